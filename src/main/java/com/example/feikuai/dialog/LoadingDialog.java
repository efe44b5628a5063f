/*
 * Full-screen loading dialog showing a tip text. The tip can be set through setTip before the
 * dialog is shown, or replaced through setTvTipsContent once the view exists.
 */
package com.example.feikuai.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.feikuai.BaseActivity;
import com.lanmerio.feikuai.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog {
    private String tip;

    public String getTip() {
        return tip;
    }

    /**
     * The value is only stored here and is applied when onCreate inflates the view.
     */
    public LoadingDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    private DialogLoadingBinding inflate;

    public LoadingDialog setTvTipsContent(String content) {
        // Before onCreate the binding is still null, so the call does nothing.
        if (inflate != null) inflate.tvTip.setText(content);
        return this;
    }

    public LoadingDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        // This comes after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        if(!TextUtils.isEmpty(tip)){
            inflate.tvTip.setText(tip);
        }
    }

}
