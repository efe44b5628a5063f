package com.example.feikuai

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanmerio.feikuai.databinding.ToastLayoutBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's screens: shows the binding that creatViewBinding() makes, and keeps the
 * screen on EventBus's default bus while initEventBus() says so.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    val TAG: String = javaClass.simpleName
    val self: BaseActivity<VB> get() = this
    lateinit var binding: VB

    abstract fun creatViewBinding(): VB

    abstract fun initEventBus(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = creatViewBinding()
        setContentView(binding.root)
        if (initEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun toastText(text: String) {
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.tvContent.text = text
        val toast = Toast(this)
        toast.view = toastBinding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    private var lastClickTime: Long? = null

    /**
     * False while the previous accepted click is less than ms ago; otherwise the click is
     * accepted and true.
     */
    fun isNoFastClick(ms: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        lastClickTime?.let {
            if (now - it < ms) {
                return false
            }
        }
        lastClickTime = now
        return true
    }

    /** Asks for location and, where the SDK has them, Bluetooth scan and connect. */
    fun initPermission(requestCode: Int) {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        ActivityCompat.requestPermissions(this, permissions.toTypedArray(), requestCode)
    }
}
