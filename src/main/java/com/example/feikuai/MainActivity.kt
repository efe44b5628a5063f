/*
 * Main screen that drives one Bluetooth LE device through a BleControl: it connects, asks the
 * device for its state and name, and shows the notified state bytes on selectable buttons.
 * EventBus events, delivered on the main thread, move the flow along. A new connection replaces
 * bleControl and reruns myCreat. An opened notification triggers checkName or checkMsg, and a
 * NotifyEvent is parsed into data, which resetStatus paints onto the screen. Button clicks write
 * fixed hex commands, while a single-thread scheduler retries bonded devices every 2 seconds until
 * bleControl is connected.
 */
package com.example.feikuai

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import com.example.feikuai.bean.BleControl
import com.example.feikuai.dialog.AutoSettingDialog
import com.example.feikuai.dialog.ComfirmDialog
import com.example.feikuai.dialog.PermissionDialog
import com.example.feikuai.dialog.PrivacyAgreementDialog
import com.example.feikuai.events.BaseEvent
import com.example.feikuai.events.BlueAdapterOnOffEvent
import com.example.feikuai.events.ConnectEvent
import com.example.feikuai.events.NameEvent
import com.example.feikuai.events.NewConnectedEvent
import com.example.feikuai.events.NotifyEvent
import com.example.feikuai.events.OpenNotifyEvent
import com.example.feikuai.utils.BluetoothDeviceUtils
import com.example.feikuai.utils.BluetoothUtils
import com.example.feikuai.utils.HexUtil
import com.example.feikuai.utils.LocationUtils
import com.example.feikuai.utils.SaveUtils
import com.lanmerio.feikuai.R
import com.lanmerio.feikuai.databinding.ActivityMainBinding
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity:BaseActivity<ActivityMainBinding>() {
    override fun creatViewBinding() = ActivityMainBinding.inflate(layoutInflater)
    @Subscribe(threadMode = ThreadMode.MAIN)//接收事件
    fun onEvent(any:BlueAdapterOnOffEvent) {
        if (any.isOpen){
            autoConnect()
        } else {
            Log.e(TAG, "onEvent: 断开连接啊")
            bleControl?.disconnect()
        }
    }
    /**
     * Created on first use; every caller in this class is on the main thread, so posted tasks run
     * there, and onDestroy drops any still pending.
     */
    val delay:Handler by lazy {Handler()}
    /**
     * Repaints from bleControl and data; runOnUiThread lets it be called from any thread, and when
     * data is null only the connection status changes.
     */
    fun resetStatus(){
        runOnUiThread {
            Log.e(TAG, "resetStatus: ${Gson().toJson(data)}")
            // llStatus's selected state is the connection flag that the click handlers and the
            // location callback read later.
            binding.llStatus.isSelected = bleControl?.isConnect == true
            binding.tvStatus.setText(if (binding.llStatus.isSelected) R.string.蓝牙已连接 else R.string.蓝牙未连接)
            data?.let {
                // Indexes 1 to 6 are read with no size check; shorter notifications never reach
                // data. daoling and guansuo change only when the payload is longer than 7 or 8
                // bytes.
                binding.controlLayout.btnOn.isSelected = it[4] == 1
                // Exactly one of btnOn and btnOff ends up selected: index 4 equal to 1 picks
                // btnOn, and any other value picks btnOff.
                binding.controlLayout.btnOff.isSelected = it[4] != 1

                binding.funlayout.btn1.isSelected = it[1] == 1
                binding.funlayout.btn5.isSelected = it[2] == 1

                // Index 3 equal to 0 selects btn2, and any other value selects btn4; while btn2 is
                // selected, the on/off buttons refuse clicks.
                binding.funlayout.btn2.isSelected = it[3] == 0
                binding.funlayout.btn4.isSelected = it[3] != 0

                binding.funlayout.btn3.isSelected = it[6] == 1


                Log.e(TAG, "resetStatus:it[4]= ${it[4]}", )
                // ganying is always overwritten here, so once data exists it is non-null and btn6
                // can open its dialog.
                ganying = it[5]
                if (it.size > 7){
                    // This reads index 6, the same entry that drives btn3 above.
                    daoling = it[6]
                }
                if (it.size>8){
                    guansuo = it[7]
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(any: BaseEvent) {
        if (any is NewConnectedEvent){
            Log.e(TAG, "onEvent: 收到新的连接" )
            if (bleControl?.address == any.bleControl.address){
                Log.e(TAG, "onEvent: 是当前的设备！！无需多做操作" )
                return
            }
            bleControl = any.bleControl
            // Stores the new address in the intent's type, the same field onCreate reads the
            // address from.
            intent.setType(bleControl?.address)
            // Posting through delay lets onDestroy cancel this myCreat if the screen closes within
            // the second.
            delay.postDelayed({myCreat()},1000)
        } else if (bleControl != null && bleControl?.address == any.address) {
            Log.e(TAG, "onEvent: ${any.javaClass.simpleName}:${Gson().toJson(any)}")
            when (any) {
                is ConnectEvent -> {
                    Log.e(TAG, "onEvent: 连接改变了")
                    resetStatus()
                }
                is OpenNotifyEvent -> {
                    if (any.isOk){
                        // The service UUIDs are compared case-insensitively. Opening notify on
                        // this one only asks for the name; any other service marks isNotify, so
                        // onResume and the dialog dismissal can re-query, and then runs checkMsg.
                        if (any.serviceUUID.uppercase() == "970fafad-f144-357f-7888-d5754aa78401".uppercase()) {
                            checkName()
                        } else {
                            isNotify = true
                            checkMsg()
                        }
                    }
                }
                is NotifyEvent -> {
                    // Notifications whose hex form starts with "455252", or that are too short
                    // for resetStatus's seven entries, are dropped, so data and the UI keep their
                    // previous state.
                    val hex = HexUtil.formatHexString(any.data)
                    if (hex.startsWith("455252") || any.data.size < 7){
                        return
                    }
                    val l = hex.length
                    // data gets one slot per received byte, and the loop fills the next slot from
                    // each two-character pair, so a hex string of "0A1F" gives [10, 31].
                    data = IntArray(any.data.size)
                    Log.e(TAG, "onEvent: hex=${hex};l=${l}")
                    var i = 0
                    for (index in 0 until l step(2)) {
                        data?.set(i,hex.substring(index,index+2).toInt(16))
                        i++
                    }
                    resetStatus()
                }
                is NameEvent -> {
                    binding.tvName.setText(any.name)
                }
            }
        }
    }
    /**
     * Last accepted notification, one value per byte; it stays null until the first one arrives
     * and is replaced whole each time.
     */
    var data:IntArray? = null
    /**
     * Device being shown and controlled; while it is null, the reconnect loop treats every bonded
     * device as another device.
     */
    var bleControl: BleControl? = null
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to initPermission.
     */
    val PERMISSION_REQUESTCODE = 12
    /**
     * These three start at 0 and are handed to AutoSettingDialog; resetStatus refreshes them from
     * data.
     */
    var ganying:Int? = 0
    var daoling:Int? = 0
    var guansuo:Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from the control that the scan screen registered under the address in the type.
        bleControl = BluetoothDeviceUtils.getControlByAddress(intent.type)
        initClick()
        BluetoothUtils.getSelf().initClassBluetoothScanCallBack(self, null)
        // With permission recorded from an earlier run, startup goes straight to myCreat;
        // otherwise the privacy dialog runs first.
        if (SaveUtils.isPermissionOk()){
            myCreat()
            binding.tvTips.visibility = View.VISIBLE
        } else {
            object :PrivacyAgreementDialog(self){
                override fun callback(tag: Int) {
                    // Tag 2 leads to the permission dialog, tag 3 ends the process, and any other
                    // tag leaves the dialog's result unused.
                    when (tag) {
                        2 -> {
                            object :PermissionDialog(self){
                                override fun ok() {
                                    binding.tvTips.visibility = View.VISIBLE
                                    // The answer comes back through onRequestPermissionsResult
                                    // with PERMISSION_REQUESTCODE.
                                    initPermission(PERMISSION_REQUESTCODE)
                                }

                                override fun refuse() {
                                    System.exit(0)
                                }
                            }.show()
                        }
                        3 -> {
                            System.exit(0)
                        }
                        else -> {

                        }
                    }
                }
            }.show()
        }
    }
    /**
     * Kept so that autoConnect can cancel the previous schedule before starting a new one, which
     * avoids stacking several loops.
     */
    var autoConnectscheduledFuture: ScheduledFuture<*>? = null
    /**
     * One thread, so ticks never overlap; onDestroy shuts it down.
     */
    val autoConnectscheduledThreadPool: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Runs on the pool thread, not the main thread. Each tick ends at once if bleControl is
     * connected; otherwise it reconnects the current device and opens a new BleControl for each
     * other bonded device that has no registered control. Example: with bonded A (current,
     * disconnected) and B (unregistered), one tick calls connect on A and creates and connects a
     * control for B.
     */
    val autoConnectcommand = Runnable{
        Log.e(TAG, "连接了吗？: ${bleControl == null};bleControl?.isConnect=${bleControl?.isConnect}")
        bleControl?.let {
            if (it.isConnect){
                return@Runnable
            }
        }
        val bondedDevices = BluetoothUtils.getSelf().bondedDevices
        Log.e(TAG, "bondedDevices= $bondedDevices")
        bondedDevices.forEach {
            // When bleControl is null, the left side is the text "null", which matches no address,
            // so every device takes the first branch.
            if (bleControl?.address.toString().uppercase() != it.address.uppercase()){
                Log.e(TAG, "autoConnect: 开始连接：${it.name}")
                val control = BluetoothDeviceUtils.getControlByAddress(it.address)
                if (control == null){
                    // The new control is not assigned to bleControl here; in this class bleControl
                    // changes only in onCreate and on NewConnectedEvent.
                    BleControl(it,self).connect()
                } else {
                    Log.e(TAG, "autoConnect: 这个设备已经是连接状态了！是否需要覆盖到当前控制的设备就需要看情况增加代码！")
                }
            } else {
                Log.e(TAG, "autoConnect: 是当前的设备，啥都不需要做。如果已经断开，直接会连即可${it.name}")
                bleControl?.connect()
            }
        }
    }
    fun autoConnect(){ //自动重连
        Log.e(TAG, "autoConnect: 开始了啊~~")
        // cancel(false) lets a tick already running finish; the new schedule starts with no
        // initial delay and repeats every 2000 ms.
        autoConnectscheduledFuture?.cancel(false)
        autoConnectscheduledFuture = autoConnectscheduledThreadPool.scheduleAtFixedRate(autoConnectcommand,0, 2000, TimeUnit.MILLISECONDS)
    }
    fun myCreat(){
        // Cleared so that onResume does not query the state until a notify channel opens on the
        // new connection.
        isNotify = false
        bleControl?.let {
            resetStatus()
        }
        showAddresss()
        bleControl?.let {
            it.connect()
        }
        bleControl?.name?.let {
            binding.tvName.setText(it)
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e(TAG, "onRequestPermissionsResult: ")
        // A single denied entry returns early.
        if (requestCode == PERMISSION_REQUESTCODE) {
            grantResults.forEach {
                if (PackageManager.PERMISSION_GRANTED != it){
                    return
                }
            }
            // Only when nothing was denied is permission marked as done and myCreat started; a
            // denial leaves it unsaved, so the next start asks again.
            SaveUtils.setPermissionOk(true)
            myCreat()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: SaveUtils.isPermissionOk()=${SaveUtils.isPermissionOk()}" )
        // Reconnecting waits for recorded permission; the state query runs only after a non-name
        // notify channel has opened.
        if (SaveUtils.isPermissionOk()){
            autoConnect()
        }
        if (isNotify){
            checkMsg()
        }
    }
    var isNotify = false
    fun showAddresss() {
        // With location services off, only the dialog offering the settings screen is shown and
        // updates are not started; without recorded permission, nothing happens.
        if (!LocationUtils.isLocationServiceEnable(self)) {
            object : ComfirmDialog(self) {
                override fun btnCancel() {

                }

                override fun btnSure() {
                    LocationUtils.gotoLocationSetting(self)
                }
            }.setTips(getString(R.string.手机定位处于关闭状态是否前往打开手机定位)).show()
            return
        }
        if (!SaveUtils.isPermissionOk()) {
            return
        }
        LocationUtils.getSelf(self)
            .startUpdataLocation(self, object : LocationUtils.CallBack {
                override fun locationStatus(isOpen: Boolean) {//定位状态发生改变
                    if (!isOpen) {
                        toastText(getString(R.string.手机定位服务发生改变可能影响实时定位))
                    }
                }

                override fun locationStatusChanging() {
                }

                override fun location(location: Location?) {
                    location?.let {
                        val address =
                            LocationUtils.getSelf(self)
                                .convertAddress(self, it.latitude, it.longitude)
                        Log.e(
                            TAG, "location: ${
                                LocationUtils.getSelf(self)
                                    .test()
                            }"
                        )
                        // While connected, each fix is saved and shown; while disconnected, the
                        // last address saved during a connection is shown instead, so the label
                        // keeps where the device was last connected.
                        if (binding.llStatus.isSelected) {
                            SaveUtils.saveLastAddress(address)
                            binding.locateLayout.tvLocate.setText(address)
                        } else {
                            binding.locateLayout.tvLocate.setText(SaveUtils.getLastAddress())
                        }
                    }
                }

            })
    }
    fun checkMsg(){
        Log.e(TAG, "checkMsg: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // The state query goes out first, then the name query follows 50 ms later through delay.
        bleControl?.writeData(HexUtil.hexStringToBytes("5A00005AFF"))
        delay.postDelayed({
            checkName()
        },50)
    }
    fun checkName(){
        Log.e(TAG, "checkName: ")
        // The text is sent as bytes through writeHidData, not writeData, and ends with carriage
        // return and line feed.
        bleControl?.writeHidData("AT+NAME?\r\n".toByteArray())
    }
    override fun initEventBus() = true
    /**
     * Clears both on/off buttons and selects only v; the two click handlers call it before
     * choosing a command.
     */
    fun onoffClick(v:View){
        binding.controlLayout.btnOn.isSelected = false
        binding.controlLayout.btnOff.isSelected = false
        v.isSelected = true
    }
    private fun initClick(){
        binding.btnAdd.setOnClickListener { startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) } //打开系统蓝牙
        binding.btnVideo.setOnClickListener { startActivity(VideoActivity::class.java) }
        binding.privacyAgreementLayout.tvWeb0.setOnClickListener { val intent = Intent(self,WebviewActivity::class.java).setType("0");startActivity(intent) }
        binding.privacyAgreementLayout.tvWeb1.setOnClickListener { val intent = Intent(self,WebviewActivity::class.java).setType("1");startActivity(intent) }
        binding.privacyAgreementLayout.tvWeb2.setOnClickListener { val intent = Intent(self,WebviewActivity::class.java).setType("2");startActivity(intent) }
        binding.controlLayout.btnOn.setOnClickListener {
            // On and off need a connection and refuse to act while btn2 (index 3 equal to 0) is
            // selected.
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            if (binding.funlayout.btn2.isSelected){
                toastText(getString(R.string.手动模式下才可以控制该按钮))
                return@setOnClickListener
            }
            onoffClick(it)
            // After onoffClick, it.isSelected is always true, so btnOn always sends the first
            // string here.
            val hex = if (it.isSelected) "5A050160FF" else "5A05005FFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
        }
        binding.controlLayout.btnOff.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            if (binding.funlayout.btn2.isSelected){
                toastText(getString(R.string.手动模式下才可以控制该按钮))
                return@setOnClickListener
            }
            onoffClick(it)
            // Here it.isSelected is also always true after onoffClick, so btnOff always sends the
            // second string.
            val hex = if (!it.isSelected) "5A050160FF" else "5A05005FFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
        }
        binding.funlayout.btn1.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            // btn1, btn3 and btn5 flip their own state first and then send the command that
            // matches the new state.
            it.isSelected = !it.isSelected
            val hex = if (it.isSelected) "5A01015CFF" else "5A01005BFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
        }
        binding.funlayout.btn2.setOnClickListener {
            // btn2 does not check llStatus. It is always selected here, so the first string is
            // always sent, and the re-query 50 ms later lets resetStatus show what the device
            // reports.
            it.isSelected = true
            binding.funlayout.btn4.isSelected = false
            val hex = if (it.isSelected) "5A03005DFF" else "5A03015EFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
            delay.postDelayed({
                checkMsg()
            },50)
        }
        binding.funlayout.btn3.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            it.isSelected = !it.isSelected
            val hex = if (it.isSelected) "5A060161FF" else "5A060060FF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
        }
        binding.funlayout.btn4.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            // it.isSelected is always true here, so btn4 always sends the second string, then
            // re-queries like btn2.
            it.isSelected = true
            binding.funlayout.btn2.isSelected = false
            val hex = if (!it.isSelected) "5A03005DFF" else "5A03015EFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
            delay.postDelayed({
                checkMsg()
            },50)
        }
        binding.funlayout.btn5.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            it.isSelected = !it.isSelected
            val hex = if (it.isSelected) "5A02015DFF" else "5A02005CFF"
            bleControl?.writeData(HexUtil.hexStringToBytes(hex))
        }
        binding.funlayout.btn6.setOnClickListener {
            if (!binding.llStatus.isSelected){
                toastText(getString(R.string.未连接蓝牙))
                return@setOnClickListener
            }
            // The dialog opens only when ganying is non-null; closing it re-reads the device state
            // once a notify channel is open.
            ganying?.let { ganying->
                AutoSettingDialog(self)
                    .setGanyin(ganying)
                    .setDaoling(daoling)
                    .setGuansuo(guansuo)
                    .apply {
                        setOnDismissListener {
                            if (isNotify){
                                checkMsg()
                            }
                        }
                        show()
                    }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Under the executor's default policy, shutdown also stops the periodic reconnect task,
        // and clearing delay drops pending myCreat, checkMsg and checkName posts.
        autoConnectscheduledThreadPool.shutdown()
        delay.removeCallbacksAndMessages(null)
    }
}
