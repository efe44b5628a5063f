/*
 * Dialog that takes a new PIN typed twice and, when both entries are non-empty and equal, writes
 * it as an AT+PIN command to the Bluetooth device whose address the hosting activity's intent
 * carries in its type field.
 */
package com.example.feikuai.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.feikuai.BaseActivity;
import com.example.feikuai.bean.BleControl;
import com.example.feikuai.utils.BluetoothDeviceUtils;
import com.lanmerio.feikuai.databinding.ChangePwdDialogBinding;

public class ChangePWDDialog extends BaseDialog {
    ChangePwdDialogBinding changePwdDialogBinding;

    public ChangePWDDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, not in the constructor, so the views and the listeners
        // added after it exist only once onCreate has run.
        changePwdDialogBinding = ChangePwdDialogBinding.inflate(getLayoutInflater());
        setContentView(changePwdDialogBinding.getRoot());
        changePwdDialogBinding.titleLayout.tvTitle.setText("修改密码");
        initListener();
    }

    private void initListener() {
        changePwdDialogBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = changePwdDialogBinding.et1.getText().toString();//新密码
                String s2 = changePwdDialogBinding.et2.getText().toString();//再次输入新密码
                // The empty check comes before the equality check, so two blank fields get the
                // empty message rather than passing as equal.
                if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                    baseActivity.toastText("密码不可为空！");
                    return;
                }
                if (!s1.equals(s2)) {
                    baseActivity.toastText("两次密码不一致");
                    return;
                }
                Intent intent = baseActivity.getIntent();
                // The intent type field is reused to hold the device address. If no control is
                // registered for it, nothing is written, but the dialog still closes.
                BleControl bleControl = BluetoothDeviceUtils.getControlByAddress(intent.getType());
                if (bleControl != null) {
                    // The command is the PIN wrapped with a CR LF ending, e.g. 1234 becomes
                    // AT+PIN=1234\r\n. It is encoded with the platform default charset.
                    byte[] bytes = ("AT+PIN=" + s1 + "\r\n").getBytes();
                    bleControl.writeHidData(bytes);
                }
                dismiss();
            }
        });
        changePwdDialogBinding.titleLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
