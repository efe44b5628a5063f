package com.example.feikuai.dialog;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.example.feikuai.BaseActivity;
import com.lanmerio.feikuai.R;

/**
 * Base of the app's dialogs, themed with custom_dialog over the activity that shows them.
 */
public class BaseDialog extends Dialog {
    public String TAG = getClass().getSimpleName();
    public BaseActivity baseActivity;

    public BaseDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.custom_dialog);
        this.baseActivity = baseActivity;
    }

    /**
     * Sizes the window to these percentages of the screen's width and height.
     */
    public void setWidthHeightPercent(int widthPercent, int heightPercent) {
        DisplayMetrics metrics = baseActivity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = metrics.widthPixels * widthPercent / 100;
        params.height = metrics.heightPixels * heightPercent / 100;
        getWindow().setAttributes(params);
    }
}
