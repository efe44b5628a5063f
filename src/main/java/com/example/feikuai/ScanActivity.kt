/*
 * Lists Bluetooth LE devices in two lists: those that BluetoothUtils reports as connected, and
 * those found by a scan whose advertised bytes contain a given hex marker. The scan callback
 * registered in onCreate fills devList. A one-thread scheduler calls notifyConnectedList every
 * second to copy the connected list, and both paths hand their view updates to the UI thread.
 * Tapping a row reuses or creates a BleControl for that device, keeps it in currentBleControl and
 * opens MainActivity. EventBus connection events are acted on only when their address matches
 * currentBleControl, and onDestroy stops the scheduler and the scan.
 */
package com.example.feikuai

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.feikuai.bean.BleControl
import com.example.feikuai.events.BaseEvent
import com.example.feikuai.events.ConnectEvent
import com.example.feikuai.events.ConnectFailEvent
import com.example.feikuai.utils.BluetoothDeviceUtils
import com.example.feikuai.utils.BluetoothUtils
import com.example.feikuai.utils.DialogUtils
import com.example.feikuai.utils.HexUtil
import com.lanmerio.feikuai.R
import com.lanmerio.feikuai.databinding.ActivityScanBinding
import com.lanmerio.feikuai.databinding.DevItemBinding
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScanActivity : BaseActivity<ActivityScanBinding>() {
    /**
     * Set when a row is tapped. onEvent compares its address to drop events for other devices, and
     * go2MainActivity passes the address on.
     */
    var currentBleControl: BleControl? = null
    /**
     * Handle of the periodic refresh, kept so roundRefreshUI can cancel an earlier schedule before
     * starting another.
     */
    var scheduledFuture: ScheduledFuture<*>? = null
    val delay: Handler by lazy {
        Handler()
    }

    override fun creatViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener {
            // Back opens MainActivity without an address and closes this screen.
            startActivity(MainActivity::class.java)
            finish()
        }

        binding.tvRescan.setOnClickListener {
            if (isNoFastClick(200))
                scanDev()
        }

        binding.btnRecord.setOnClickListener {
            if (isNoFastClick(200))
                startActivity(RecordActivity::class.java)
        }

        binding.tvTitle.text = getString(R.string.已绑定设备)
        // The scan callback is registered and both adapters are set before scanDev, so the first
        // results and notify calls have adapters to update.
        initNeeded()
        initList()
        scanDev()
        roundRefreshUI()
    }

    val devList by lazy {
        arrayListOf<BluetoothDevice>()
    }

    val connectedList by lazy {
        arrayListOf<BluetoothDevice>()
    }

    val scheduledThreadPool: ScheduledExecutorService by lazy {
        Executors.newScheduledThreadPool(1)
    }

    fun roundRefreshUI() {
        // Cancelling first means a repeated call never leaves two refresh tasks running. The new
        // task first runs 1000 ms after the call and then every 1000 ms on the pool's single
        // thread.
        scheduledFuture?.cancel(true)
        scheduledFuture = scheduledThreadPool.scheduleAtFixedRate(
            command, 1000, 1000, TimeUnit.MILLISECONDS
        )
    }

    override fun onResume() {
        super.onResume()
        // Both lists are redrawn when the screen comes back, before the next scheduled tick.
        notifyConnectedList()
        notifyScanvList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: BaseEvent) {
        Log.e(TAG, "onEvent: ${e::class.java.simpleName}:${Gson().toJson(e)}")
        val address = currentBleControl?.address
        Log.e(TAG, "onEvent:2 ${e::class.java.simpleName}:${Gson().toJson(e)}")
        // String?.equals handles null, so if no control is chosen and the event has no address,
        // both are null and the event is still handled; any other mismatch drops it.
        if (!address.equals(e.address)) {
            return
        }
        when (e) {
            is ConnectEvent -> {
                // A connect event that reports a disconnect shows a toast. In either case the
                // loading dialog is hidden.
                if (!e.isConnect) {
                    toastText(getString(R.string.蓝牙设备已断开连接))
                }
                DialogUtils.hidLoading()
            }

            is ConnectFailEvent -> {
                toastText(getString(R.string.连接失败))
                DialogUtils.hidLoading()
            }
        }
    }

    // Refreshes the connected device list periodically
    var command = Runnable {
        notifyConnectedList()
    }

    fun go2MainActivity() {
        Log.e(TAG, "go2MainActivity: ")
        var address = currentBleControl?.address
        var intent = Intent(self, MainActivity::class.java)
        // The address travels in the intent's type field, not as an extra, and it is null if no
        // row was tapped.
        intent.type = address
        startActivity(intent)
    }

    fun notifyScanvList() {
        runOnUiThread {
            binding.rvScanList.adapter?.notifyDataSetChanged()
            // The empty placeholder shows only when an adapter exists and has zero rows. With no
            // adapter yet, it stays hidden.
            if (binding.rvScanList.adapter != null && binding.rvScanList.adapter!!.itemCount == 0) {
                binding.scanEmpty.root.visibility = View.VISIBLE
            } else {
                binding.scanEmpty.root.visibility = View.GONE
            }
        }
    }

    fun notifyConnectedList() {
        // Fetched on the calling thread. Each call replaces connectedList wholesale with whatever
        // this returns.
        val connected = BluetoothUtils.getSelf().connectedBluetoothList
        // May be called from the scheduler thread, so the list that the adapter reads and the
        // view work are changed on the UI thread.
        runOnUiThread {
            connectedList.clear()
            connectedList.addAll(connected)
            binding.rvConnectedList.adapter?.notifyDataSetChanged()
            if (binding.rvConnectedList.adapter != null && binding.rvConnectedList.adapter!!.itemCount == 0) {
                binding.connectedEmpty.root.visibility = View.VISIBLE
            } else {
                binding.connectedEmpty.root.visibility = View.GONE
            }
        }
    }

    private fun initNeeded() {
        // Registers scanCallBack with the shared BluetoothUtils instance, and results from
        // scanBleBluetooth arrive through it.
        BluetoothUtils.getSelf().initClassBluetoothScanCallBack(self, scanCallBack);
    }

    fun scanDev() {
        // Old rows are cleared and redrawn at once, before the scan starts; startScan clears again
        // when the scan begins.
        devList.clear()
        notifyScanvList()
        BluetoothUtils.getSelf().scanBleBluetooth()
    }

    val scanCallBack: BluetoothUtils.ScanBluetoothCallBack by lazy {
        object : BluetoothUtils.ScanBluetoothCallBack {
            override fun startScan() {
                devList.clear()
                notifyScanvList()
            }

            override fun findBluetoothDevice(device: BluetoothDevice?, bytes: ByteArray) {
                if (device != null) {
                    // The advertised bytes become a hex string and the marker is searched for as
                    // text, so it can match at any character offset, not only on whole bytes.
                    var deviceMessage = HexUtil.formatHexString(bytes);
                    if (!deviceMessage.contains("9527")) {//不是我们的设备
                        return
                    }
                    // Dedupes by address, so repeated advertisements from one device add a single
                    // row while the list still refreshes each time.
                    val filter = devList.filter { it?.address == device.address }
                    if (filter.isNullOrEmpty()) {
                        devList.add(device)
                    }
                    notifyScanvList()
                }
            }


            /**
             * This overload has no advertised bytes and applies no marker filter. Any non-null
             * device is added once per address.
             */
            override fun findBluetoothDevice(device: BluetoothDevice?) {
                if (device != null) {
                    val filter = devList.firstOrNull { it?.address == device.address }
                    if (filter == null) {
                        devList.add(device)
                    }
                    notifyScanvList()
                }
            }

            override fun scanFinish() {
            }
        }
    }

    private fun initList() {

        binding.rvConnectedList.layoutManager = LinearLayoutManager(self)
        // Both adapters bind the same dev_item layout and differ only in the list they read:
        // connectedList here, devList below.
        binding.rvConnectedList.adapter = object : RecyclerView.Adapter<DevViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevViewHolder {
                val view = LayoutInflater.from(self).inflate(R.layout.dev_item, parent, false)
                return DevViewHolder(view)
            }

            override fun getItemCount(): Int {
                return connectedList.size
            }

            override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
                val device = connectedList.get(position)
                holder.bind.tvName.text = device.name
                holder.bind.tvAddress.text = device.address
                // The tag carries the device to DevViewHolder.onClick, which casts it back. Each
                // bind resets it, so a recycled row points at its current device.
                holder.bind.root.tag = device

            }

        }

        binding.rvScanList.layoutManager = LinearLayoutManager(self)
        binding.rvScanList.adapter = object : RecyclerView.Adapter<DevViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevViewHolder {
                val view = LayoutInflater.from(self).inflate(R.layout.dev_item, parent, false)
                return DevViewHolder(view)
            }

            override fun getItemCount(): Int {
                return devList.size
            }

            override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
                val device = devList.get(position)
                holder.bind.tvName.text = device.name
                holder.bind.tvAddress.text = device.address
                holder.bind.root.tag = device

            }

        }
    }

    inner class DevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val bind by lazy {
            DevItemBinding.bind(itemView)
        }

        init {
            // The listener is set once per holder, not on each bind, so the clicked device has to
            // come from the tag.
            bind.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The click guard uses 3000 ms, longer than the 200 ms the buttons use.
            if (isNoFastClick(3000)) {
                Log.e(TAG, "onClick: ")
                // Only clicks on the view with id root are handled, which is the item root that
                // the listener is attached to.
                if (v?.id == R.id.root) {
                    val device = v.tag as BluetoothDevice
                    // An existing BleControl for this address is reused. Otherwise a new one is
                    // created and registered with addConnect, so a later tap on the same device
                    // finds it here.
                    var controlByAddress = BluetoothDeviceUtils.getControlByAddress(device.address)
                    if (controlByAddress != null) {
                        Log.e(TAG, "onClick: 已经连接的设备，直接跳转了~~~")
                        currentBleControl = controlByAddress
                    } else {
                        currentBleControl = BleControl(device, self)
                        BluetoothDeviceUtils.addConnect(currentBleControl!!)
                    }
                    go2MainActivity()
                }

            }
        }
    }

    override fun initEventBus(): Boolean {
        return true;
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow stops the periodic refresh task, and the BLE scan is stopped as well.
        scheduledThreadPool.shutdownNow()
        BluetoothUtils.getSelf().stopScanBleBluetooth()
    }
}
