package com.telvetor;

/**
 * ConnectionManager implements this to learn when BluetoothChannel's reader thread starts or
 * stops.
 */
public interface ConnectionListener {
	/**
	 * 读线程启动或停止时的回调
	 * @param result true：读线程已启动，false：读线程已停止
	 */
	public void onResult(boolean result);
}
