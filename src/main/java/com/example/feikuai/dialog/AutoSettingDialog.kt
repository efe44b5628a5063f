/*
 * Dialog that sends mode and setting commands to a Bluetooth control. Callers pass the current
 * ganying and guansuo values through the chained setters before show(), and onCreate then marks
 * the matching button in each of two three-button groups. Each mode button selects itself within
 * its group and writes its own fixed command to the control found by the hosting activity's intent
 * type. The PIN and name forms check their input locally, then send AT text commands through
 * writeHidData.
 */
package com.example.feikuai.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.example.feikuai.BaseActivity
import com.example.feikuai.utils.BluetoothDeviceUtils
import com.example.feikuai.utils.HexUtil
import com.lanmerio.feikuai.R
import com.lanmerio.feikuai.databinding.AutoSettingDialogBinding
import android.content.Intent
import android.provider.Settings

class AutoSettingDialog(context: BaseActivity<*>) : BaseDialog(context) {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    val autoSettingDialogBinding: AutoSettingDialogBinding by lazy {
        AutoSettingDialogBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The values 1 to 3 select btnCheck1 to btnCheck3. Any other value, including the default 0,
     * leaves the first group unselected.
     */
    var ganying: Int = 0
    fun setGanyin(ganyin: Int): AutoSettingDialog {
        this.ganying = ganyin
        return this
    }

    var daoling: Int? = 0
    fun setDaoling(daoling: Int?) = apply { this.daoling = daoling }
    /**
     * The values 1 to 3 select btnCheck4 to btnCheck6. A null or any other value leaves the second
     * group unselected.
     */
    var guansuo: Int? = 0
    fun setGuansuo(guansuo: Int?) = apply { this.guansuo = guansuo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(autoSettingDialogBinding.root)
        autoSettingDialogBinding.titleLayout.tvTitle.text = "感应模式"
        initListener()

        Log.e(TAG, "onCreate:ganying ${ganying}")
        // Only the selection state is restored here, and no command is written when the dialog
        // opens.
        when (ganying) {
            1 -> {
                check(autoSettingDialogBinding.btnCheck1)
            }
            2 -> {
                check(autoSettingDialogBinding.btnCheck2)
            }
            3 -> {
                check(autoSettingDialogBinding.btnCheck3)
            }
        }
        when (guansuo) {
            1 -> {
                check2(autoSettingDialogBinding.btnCheck4)
            }
            2 -> {
                check2(autoSettingDialogBinding.btnCheck5)
            }
            3 -> {
                check2(autoSettingDialogBinding.btnCheck6)
            }
        }
    }

    private fun initListener() {
        autoSettingDialogBinding.titleLayout.btnBack.setOnClickListener { dismiss() }
        autoSettingDialogBinding.btnCheck1.setOnClickListener {
            check(it)
            // The control is looked up again on every click using baseActivity.intent.type. When
            // the lookup gives null, the selection still changes but nothing is sent.
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A04015FFF"))
        }
        autoSettingDialogBinding.btnCheck2.setOnClickListener {
            check(it)
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A040260FF"))
        }
        autoSettingDialogBinding.btnCheck3.setOnClickListener {
            check(it)
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A040361FF"))
        }
        autoSettingDialogBinding.btnCheck4.setOnClickListener {
            check2(it)
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A070162FF"))
        }
        autoSettingDialogBinding.btnCheck5.setOnClickListener {
            check2(it)
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A070263FF"))
        }
        autoSettingDialogBinding.btnCheck6.setOnClickListener {
            check2(it)
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            control?.writeData(HexUtil.hexStringToBytes("5A070364FF"))
        }
        autoSettingDialogBinding.pwmLayout.btnSure.setOnClickListener {
            val s1 = autoSettingDialogBinding.pwmLayout.et1.text.toString()
            val s2 = autoSettingDialogBinding.pwmLayout.et2.text.toString()
            // Both fields must be non-empty and equal. For example, "1234" and "1243" stop here
            // with a toast before any lookup or write.
            if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                baseActivity.toastText(context.getString(R.string.密码不可为空))
                return@setOnClickListener
            }
            if (s1 != s2) {
                baseActivity.toastText(context.getString(R.string.两次密码不一致))
                return@setOnClickListener
            }
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            Log.e(TAG, "initListener: ${control}")
            if (control != null) {
                // The PIN is sent as "AT+PIN=" followed by the digits and CRLF. The dismiss
                // listener then opens the system Bluetooth settings whichever confirm button
                // closes the dialog, so the user can re-pair with the new PIN.
                val format = "AT+PIN=$s1\r\n".toByteArray()
                control.writeHidData(format)

                object : ComfirmDialog(baseActivity) {
                    override fun btnSure() {

                    }

                    override fun btnCancel() {}
                }.setTips(context.getString(R.string.密码已修改成功请您将所有已连接过的手机取消配对后用新密码在次连接启动车辆)).apply {
                    setOnDismissListener {
                        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                        baseActivity.startActivity(intent)
                    }
                }.show()
            }
        }
        autoSettingDialogBinding.nameLayout.btnSure.setOnClickListener {
            val name = autoSettingDialogBinding.nameLayout.et1.text.toString()
            if (TextUtils.isEmpty(name)) {
                baseActivity.toastText(baseActivity.getString(R.string.蓝牙名称不可为空))
                return@setOnClickListener
            }
            val control = BluetoothDeviceUtils.getControlByAddress(baseActivity.intent.type)
            if (control != null) {
                val format = "AT+NAME=$name\r\n".toByteArray()
                // The 20-byte limit covers the whole encoded command, including "AT+NAME=" (8
                // bytes) and CRLF (2 bytes), which leaves 10 bytes for the name. A 10-letter ASCII
                // name comes to exactly 20 and passes. The bytes are UTF-8, so a non-ASCII
                // character can take up to 3 of those bytes.
                if (format.size > 20) {
                    baseActivity.toastText(context.getString(R.string.名字长度超过最大限制))
                    return@setOnClickListener
                }
                control.writeHidData(format)
                baseActivity.toastText(context.getString(R.string.已发送))
            }
        }
        // This button only shows a toast and writes nothing to the device.
        autoSettingDialogBinding.btnAllSure.setOnClickListener {
            Log.e(TAG, "initListener: 操作成功啊！！~~~~")
            baseActivity.toastText(context.getString(R.string.操作成功))
        }
    }

    /**
     * Clears the first group and then selects the given view, so at most one of btnCheck1 to
     * btnCheck3 stays selected when the view is one of them.
     */
    fun check(view: View) {
        autoSettingDialogBinding.btnCheck1.isSelected = false
        autoSettingDialogBinding.btnCheck2.isSelected = false
        autoSettingDialogBinding.btnCheck3.isSelected = false
        view.isSelected = true
    }

    /**
     * Works like check for the second group, leaving at most one of btnCheck4 to btnCheck6
     * selected.
     */
    fun check2(view: View) {
        autoSettingDialogBinding.btnCheck4.isSelected = false
        autoSettingDialogBinding.btnCheck5.isSelected = false
        autoSettingDialogBinding.btnCheck6.isSelected = false
        view.isSelected = true
    }

}
