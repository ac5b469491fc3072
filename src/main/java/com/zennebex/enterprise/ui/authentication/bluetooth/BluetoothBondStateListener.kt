/*
 * Callbacks for the three bond outcomes that BluetoothBondStateBroadcast forwards on the main
 * thread.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth

import android.bluetooth.BluetoothDevice

interface BluetoothBondStateListener {
    fun onPairing(device: BluetoothDevice)
    fun onPaired(device: BluetoothDevice)
    fun onPairingFailed(device: BluetoothDevice)
}
