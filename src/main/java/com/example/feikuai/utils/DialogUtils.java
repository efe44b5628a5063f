/*
 * Keeps at most one LoadingDialog app-wide. showLoading dismisses the current dialog if it is
 * showing, then builds and shows a new one on the given screen; hidLoading dismisses it. Every
 * method locks the class, so the static field is swapped by one caller at a time.
 */
package com.example.feikuai.utils;

import com.example.feikuai.BaseActivity;
import com.example.feikuai.dialog.LoadingDialog;

public class DialogUtils {
    static LoadingDialog loadingDialog;

    public synchronized static void showLoading(BaseActivity context, String tip) {

        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    // The window check and the catch keep a failed dismiss from stopping the new
                    // dialog from being shown.
                    if (loadingDialog.getWindow().getWindowManager() != null) {
                        loadingDialog.dismiss();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = new LoadingDialog(context).setTip(tip);
        loadingDialog.show();
    }

    public synchronized static void showLoading(BaseActivity context) {
        showLoading(context, "loading...");
    }

    public synchronized static void hidLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

}
