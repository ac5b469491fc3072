/*
 * Shows one Bluetooth reader's name, MAC and status, and takes it from a connection check through
 * pairing to starting ReadCardActivity. On creation it registers a BluetoothBondStateBroadcast and
 * an EventBus subscription, and both are released in onDestroy. Once the views exist it installs
 * the bond listener and restores the cached device, scanning for it when Bluetooth is on. Scan
 * results, BluetoothEvent posts and bond callbacks all rewrite the status text and the single
 * action button's label, enabled state and click handler. deviceMac, deviceType and workDetail are
 * the values later handed to ReadCardActivity.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.appContext
import com.zennebex.enterprise.cache.BluetoothCache
import com.zennebex.enterprise.data.entity.BluetoothEntity
import com.zennebex.enterprise.data.entity.WorkDetailEntity
import com.zennebex.enterprise.event.BluetoothEvent
import com.zennebex.enterprise.ui.base.BaseFragment
import com.zennebex.enterprise.util.BluetoothDeviceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BluetoothPairingFragment : BaseFragment() {
    /**
     * This lateinit field is set in initArguments, and registerBondStateListener and onDestroy
     * both read it.
     */
    private lateinit var bluetoothBondStateBroadcast: BluetoothBondStateBroadcast

    /**
     * Created on the first connectDevice call, using the application context rather than the
     * fragment's.
     */
    private val lazyConnectionChecker by lazy { BluetoothScanner(appContext) }
    private fun getConnectionChecker(): BluetoothScanner {
        return lazyConnectionChecker
    }

    /**
     * Each state change swaps this button's click handler, and the last assignment wins.
     */
    private var actionButton: Button? = null
    private var statusView: TextView? = null
    private var macView: TextView? = null
    private var nameView: TextView? = null
    private var workDetail: WorkDetailEntity? = null

    private var deviceName = ""
    /**
     * The values 1 and 2 take different paths in onBluetoothEvent and handleConnectResult. The
     * field stays at 1 until the cache or an event sets it.
     */
    private var deviceType = 1
    private var deviceMac = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_bluetooth_pairing
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        val activity = this.requireActivity()
        // Until registerBondStateListener runs, the receiver has no listener, so any bond events
        // that arrive before then are dropped.
        this.bluetoothBondStateBroadcast = BluetoothBondStateBroadcast.register(activity)
        EventBus.getDefault().register(this)
        if (bundle != null) {
            // as? yields null when the value is missing or of another type, so workDetail can stay
            // null and is passed on to ReadCardActivity that way.
            workDetail = bundle.getSerializable("PARAM_ENTITY") as? WorkDetailEntity
        }
    }


    /**
     * Type 1 is treated as connected at once. Any other type goes through handleConnectResult,
     * which checks the bond state for type 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetoothEvent(event: BluetoothEvent) {
        deviceType = event.type
        deviceMac = event.mac
        showDeviceInfo(event.name, event.mac)
        if (event.type == 1) {
            showSuccessStatus("设备连接成功")
            actionButton?.text = "去读卡"
            actionButton?.setOnClickListener(this::onConnectedReadClick)
        } else {
            handleConnectResult(event.type, event.device)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        val activity = this.requireActivity()
        activity.unregisterReceiver(bluetoothBondStateBroadcast)
        super.onDestroy()
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        if (view != null) {
            nameView = view.findViewById(R.id.tv_bluetooth_name)
            macView = view.findViewById(R.id.tv_bluetooth_number)
            statusView = view.findViewById(R.id.tv_bluetooth_status)
            view.findViewById<ImageView>(R.id.iv_select_bluetooth)?.setOnClickListener(this::onSelectDeviceClick)
            actionButton = view.findViewById(R.id.btn_connect)
            // The bond listener is installed before restoreCachedDevice, whose scan can lead to
            // pairWith through handleConnectResult.
            registerBondStateListener()
            restoreCachedDevice()
        }
    }

    private fun registerBondStateListener() {
        this.bluetoothBondStateBroadcast.setOnBluetoothBondStateChangeListener(object : BluetoothBondStateListener {
            override fun onPairing(device: BluetoothDevice) {
                statusView?.text = "正在配对"
                statusView?.setTextColor(Color.GRAY)
            }

            override fun onPaired(device: BluetoothDevice) {
                statusView?.text = "蓝牙配对成功"
                statusView?.setTextColor(Color.BLUE)
                onPairingSucceeded()
                // This replaces the earlier handler, so the button now opens card reading.
                actionButton?.setOnClickListener { v -> onReadCardRequested() }
            }

            override fun onPairingFailed(device: BluetoothDevice) {
                // BOND_NONE also arrives when an existing bond is removed, so this message shows
                // on any drop to no bond, not only after a failed attempt.
                statusView?.text = "蓝牙设备配对失败，请重新选择或者手动前往系统蓝牙设置界面配对"
                statusView?.setTextColor(Color.RED)
                actionButton?.isEnabled = true
                actionButton?.text = "申请配对"
                // A retry reuses the device from the failed event, so pendingBondAddress is set to
                // its address again.
                actionButton?.setOnClickListener { v ->
                    bluetoothBondStateBroadcast.pairWith(device)
                }
            }
        })
    }

    private fun restoreCachedDevice() {
        val bluetoothCache = BluetoothCache.getBluetoothEntity()
        val name = bluetoothCache.name
        val mac = bluetoothCache.mac
        // Both name and MAC are required. If either is blank, the button stays disabled until a
        // BluetoothEvent enables it.
        if (name.isNullOrBlank() || mac.isNullOrBlank()) {
            statusView?.text = "请先选择蓝牙设备"
            statusView?.setTextColor(Color.RED)
            actionButton?.isEnabled = false
            return
        }
        deviceType = bluetoothCache.type
        showDeviceInfo(name, mac)
        if (bluetoothCache.type == 2) {
            deviceName = name
        }
        actionButton?.isEnabled = true
        actionButton?.text = "连接设备"
        actionButton?.setOnClickListener { v ->
            onCachedConnectClick(bluetoothCache, v)
        }
        // When Bluetooth is off, only the toast shows. The button keeps its connect handler, so
        // the user can retry after turning Bluetooth on.
        if (checkBluetoothEnabled()) return
        // The scan searches by the cached name, not by the MAC.
        connectDevice(name, bluetoothCache.type)
    }

    private fun onCachedConnectClick(bluetoothCache: BluetoothEntity, v: View) {
        if (checkBluetoothEnabled()) return
        connectDevice(bluetoothCache.name, bluetoothCache.type)
    }

    private fun onSelectDeviceClick(v: View) {
        openDeviceList()
    }

    private fun onPairingSucceeded() {
        showReadCardButton()
    }

    private fun onReadCardRequested() {
        startReadCard()
    }

    /**
     * Returns true when there is no adapter or it is off, after showing a toast. Callers treat
     * true as a signal to stop.
     */
    private fun checkBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            ToastUtils.show(requireContext(), "请打开蓝牙")
            return true
        }
        return false
    }

    private fun connectDevice(name: String, type: Int) {
        // onStart shows a message dialog, and both result callbacks call hideLoading first. A null
        // device from onFound ends in the same connect-failure status as onNotFound.
        getConnectionChecker().startScan(name, object : BluetoothScanner.ScanCallback {
            override fun onFound(miniDevice: BluetoothDevice?) {
                hideLoading()
                if (miniDevice == null) {
                    notifyConnectFailed()
                } else {
                    dispatchDeviceConnection(type, miniDevice)
                }
            }

            override fun onStart() {
                showMessageDialog("正在测试设备连接状态")
            }

            override fun onNotFound() {
                hideLoading()
                notifyConnectFailed()
            }
        })
    }

    /**
     * For type 2, a bonded device goes straight to the read-card button. An unbonded one shows an
     * error, disables the button and calls pairWith, and the outcome comes back through the bond
     * listener. Every other type is treated as connected.
     */
    private fun handleConnectResult(connectType: Int, device: BluetoothDevice) {
        if (connectType == 2) {
            if (device.bondState == BluetoothDevice.BOND_BONDED) {
                showSuccessStatus("设备已连接")
                showReadCardButton()
                actionButton?.setOnClickListener { v -> onPairedReadClick(v) }
            } else {
                showErrorStatus("设备未配对，请先配对")
                bluetoothBondStateBroadcast.pairWith(device)
            }
        } else {
            showSuccessStatus("设备连接成功")
            showReadCardButton()
            actionButton?.setOnClickListener { v -> onReadCardClickListener(v) }
        }
    }

    private fun notifyConnectFailed() {
        showConnectFailure()
    }

    private fun dispatchDeviceConnection(connectType: Int, device: BluetoothDevice) {
        handleConnectResult(connectType, device)
    }

    private fun showConnectFailure() {
        showErrorStatus("连接失败，请检查设备是否开启，或者重新选择")
    }

    private fun onConnectedReadClick(v: View) {
        startReadCard()
    }

    private fun onPairedReadClick(v: View) {
        startReadCard()
    }

    private fun openDeviceList() {
        if (checkBluetoothEnabled()) return
        BluetoothListActivity.start(requireContext())
    }

    private fun showDeviceInfo(name: String, mac: String) {
        nameView?.text = name
        macView?.text = mac
        // This also records the MAC that startReadCard uses, so the device shown last is the one
        // that gets read.
        deviceMac = mac
    }

    private fun onReadCardClickListener(v: View) {
        startReadCard()
    }

    /**
     * The button is disabled but keeps its label and handler, so a later enable brings back the
     * earlier action.
     */
    private fun showErrorStatus(text: String) {
        statusView?.text = text
        statusView?.setTextColor(Color.RED)
        actionButton?.isEnabled = false
    }

    private fun showSuccessStatus(text: String) {
        statusView?.text = text
        statusView?.setTextColor(Color.BLUE)
        // Enables the button and points it at card reading. Callers that set their own handler
        // afterwards override this one.
        showReadCardButton()
        actionButton?.setOnClickListener { v -> onStatusReadClick(v) }
    }

    private fun onStatusReadClick(v: View) {
        startReadCard()
    }

    private fun showReadCardButton() {
        actionButton?.text = "去读卡"
        actionButton?.isEnabled = true
    }

    private fun startReadCard() {
        // Re-enables the button before leaving, so it still shows the read-card state afterwards.
        showReadCardButton()
        // Passes the last shown MAC, the current type and a workDetail that may be null.
        ReadCardActivity.start(requireActivity(), deviceMac, deviceType, workDetail)
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: WorkDetailEntity?): BluetoothPairingFragment {
            val bluetoothPairingFragment = BluetoothPairingFragment()
            if (entity != null) {
                val bundle = Bundle()
                bundle.putSerializable("PARAM_ENTITY", entity)
                bluetoothPairingFragment.arguments = bundle
            }
            return bluetoothPairingFragment
        }
    }
}
