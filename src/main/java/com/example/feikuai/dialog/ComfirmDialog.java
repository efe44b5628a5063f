/*
 * Abstract yes/no dialog whose subclasses supply what the two buttons do. An optional tip replaces
 * the layout's default message, and either button runs its action and then closes the dialog.
 */
package com.example.feikuai.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.feikuai.BaseActivity;
import com.lanmerio.feikuai.R;
import com.lanmerio.feikuai.databinding.ComfirmDialogBinding;

public abstract class ComfirmDialog extends BaseDialog implements View.OnClickListener {
    private ComfirmDialogBinding inflate;

    String tips;

    public String getTips() {
        return tips;
    }

    /**
     * This takes effect only if called before onCreate, because the text is copied into the view
     * there. It returns this for chaining.
     */
    public ComfirmDialog setTips(String tips){
        this.tips = tips;
        return this;
    }

    public ComfirmDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ComfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setWidthHeightPercent(80, 20);
        if(!TextUtils.isEmpty(tips)){
            inflate.tvTips.setText(tips);
        }
        inflate.btnSure.setOnClickListener(this);
        inflate.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            btnSure();
        } else if (v.getId() == R.id.btn_cancel) {
            btnCancel();
        }
        // Dismissal happens after the subclass action returns.
        dismiss();
    }

    public abstract void btnSure();

    public abstract void btnCancel();
}
