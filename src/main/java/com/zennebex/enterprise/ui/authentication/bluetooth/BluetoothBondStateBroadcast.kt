/*
 * Listens for Bluetooth bond-state and pairing-request broadcasts and turns them into
 * BluetoothBondStateListener calls. register attaches a new receiver to an activity for both
 * actions. The owner then sets a listener and calls pairWith, which records the target address and
 * starts bonding. Bond-state changes are posted to the main thread from AppExecutors. Pairing
 * requests get a PIN only when they come from the address last passed to pairWith.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zennebex.commlibrary.executor.AppExecutors
import com.zennebex.enterprise.util.BluetoothDeviceHelper

class BluetoothBondStateBroadcast : BroadcastReceiver() {

    /**
     * Holds a single listener, so a later setOnBluetoothBondStateChangeListener call replaces the
     * earlier one. While it is null, bond-state events are dropped.
     */
    private var listener: BluetoothBondStateListener? = null
    /**
     * Holds the address from the latest pairWith call. While it is null, every pairing request is
     * left alone. It is never cleared, so later requests from that same address are still
     * answered.
     */
    private var pendingBondAddress: String? = null
    /**
     * Built on first use, which is the first bond-state broadcast.
     */
    private val lazyExecutor by lazy { AppExecutors() }
    private fun getExecutor(): AppExecutors {
        return lazyExecutor
    }

    /**
     * Each dispatch method reads the field once into a local, so the null check and the call see
     * the same listener even if the field is replaced in between.
     */
    private fun dispatchPairing(device: BluetoothDevice) {
        val listener = this.listener
        if (listener != null) {
            listener.onPairing(device)
        }
    }

    private fun dispatchPaired(device: BluetoothDevice) {
        val listener = this.listener
        if (listener != null) {
            listener.onPaired(device)
        }
    }

    private fun dispatchPairingFailed(device: BluetoothDevice) {
        val listener = this.listener
        if (listener != null) {
            listener.onPairingFailed(device)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device = intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // The state is the one carried by the broadcast itself. BONDING, BONDED
                // and NONE map to the three listener calls; any other state is ignored.
                when (intent!!.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                    BluetoothDevice.BOND_BONDING -> {
                        // Posting to the main thread lets listeners touch views. The listener is
                        // read when the task runs, not when the broadcast arrives.
                        getExecutor().mainThread.execute { dispatchPairing(device) }
                    }
                    BluetoothDevice.BOND_BONDED -> {
                        getExecutor().mainThread.execute { dispatchPaired(device) }
                    }
                    BluetoothDevice.BOND_NONE -> {
                        getExecutor().mainThread.execute { dispatchPairingFailed(device) }
                    }
                }
            }
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                val device = intent!!.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val expectedAddress = pendingBondAddress
                // Example: after pairWith on a device with address A, a request from address B
                // returns here and is left to the system as usual. The same happens for any
                // request that arrives before the first pairWith.
                if (device == null || expectedAddress == null || device.address != expectedAddress) {
                    return
                }
                //屏蔽广播（通知）
                this.abortBroadcast()
                //进行配对
                BluetoothDeviceHelper.setPin(device, "1234")
            }
        }
    }

    fun setOnBluetoothBondStateChangeListener(listener: BluetoothBondStateListener) {
        this.listener = listener
    }

    /**
     * The address is recorded before bonding starts, so the pairing request that the bond triggers
     * passes the check in onReceive.
     */
    fun pairWith(device: BluetoothDevice) {
        pendingBondAddress = device.address
        BluetoothDeviceHelper.createBond(device)
    }

    companion object {
        /**
         * The returned receiver stays registered with the activity until the caller unregisters
         * it, as BluetoothPairingFragment does in onDestroy.
         */
        fun register(activity: Activity): BluetoothBondStateBroadcast {
            val intentFilter = IntentFilter()
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            val broadcast = BluetoothBondStateBroadcast()
            activity.registerReceiver(broadcast, intentFilter)
            return broadcast
        }
    }

}
