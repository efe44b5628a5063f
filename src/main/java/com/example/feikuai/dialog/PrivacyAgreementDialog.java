/*
 * Dialog for the service agreement and privacy policy that cannot be cancelled. Two underlined
 * links open a web view page chosen by the intent type, and two buttons report the user's choice.
 * Every click first passes a state code to callback: 0 and 1 for the links, 2 and 3 for the
 * buttons.
 */
package com.example.feikuai.dialog;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.example.feikuai.BaseActivity;
import com.example.feikuai.WebviewActivity;
import com.lanmerio.feikuai.databinding.PrivacyAgreementDialogBinding;

public abstract class PrivacyAgreementDialog extends BaseDialog {
    PrivacyAgreementDialogBinding binding;

    public PrivacyAgreementDialog(BaseActivity baseActivity) {
        super(baseActivity);
        binding = PrivacyAgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWidthHeightPercent(81, 39);
        setCancelable(false);

        SpannableString spannableString = new SpannableString("服务协议");
        // The span runs from index 0 to 4, the whole four-character label, so all of it is
        // underlined.
        spannableString.setSpan(new UnderlineSpan(),0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.btnTv1.setText(spannableString);


        SpannableString spannableString2 = new SpannableString("隐私政策");
        spannableString2.setSpan(new UnderlineSpan(),0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.btnTv2.setText(spannableString2);


        binding.btnTv1.setOnClickListener(v -> {
            callback(0);
            Intent intent = new Intent(baseActivity, WebviewActivity.class);
            // The intent type selects the page, 0 here and 1 for the second link. The dialog stays
            // open behind the page.
            intent.setType("0");
            baseActivity.startActivity(intent);
        });

        binding.btnTv2.setOnClickListener(v -> {
            callback(1);
            Intent intent = new Intent(baseActivity, WebviewActivity.class);
            intent.setType("1");
            baseActivity.startActivity(intent);
        });

        binding.tvBtn1.setOnClickListener(v -> {
            // Only this button closes the dialog. State 3 leaves it open, so any closing is up to
            // the callback.
            callback(2);
            dismiss();
        });

        binding.tvBtn2.setOnClickListener(v -> {
            callback(3);
        });
    }

    public abstract void callback(int state);
}
