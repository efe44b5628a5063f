/*
 * Abstract dialog with accept and refuse buttons that cannot be cancelled; subclasses supply the
 * handler for each button.
 */
package com.example.feikuai.dialog;

import com.example.feikuai.BaseActivity;
import com.lanmerio.feikuai.databinding.PermissionDialogBinding;

public abstract class PermissionDialog extends BaseDialog {
    PermissionDialogBinding binding;
    public PermissionDialog(BaseActivity baseActivity) {
        super(baseActivity);
        // The view is built in the constructor, so it is ready before the dialog is shown.
        binding = PermissionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWidthHeightPercent(90, 50);
        setCancelable(false);
        binding.btn1.setOnClickListener(v -> {
            // Each button dismisses first and then calls the subclass hook.
            dismiss();
            ok();
        });
        binding.btn2.setOnClickListener(v -> {
            dismiss();
            refuse();
        });
    }

    public abstract void ok();
    public abstract void refuse();
}
