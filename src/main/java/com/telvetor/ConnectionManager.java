/*
 * Wraps one BluetoothChannel and registers itself as that channel's listener. It turns the reader
 * thread's start and stop calls into a broadcast, which its receiver hands to this object's own
 * listener. connect and disconnect block the caller: they null listener around the channel call,
 * then poll resultReceived every 50 ms, and restore the listener before returning. While listener
 * is null, onResult only records the result and schedules nothing. disconnect returns true at once
 * unless the channel's state is 1.
 */
package com.telvetor;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectionManager implements ConnectionListener {
	private Context context = null;
	private BluetoothChannel channel = null;
	private String address = "";
	public IdCardInfo cardInfo = null;
	// 蓝牙去抖动代码
	protected ConnectionListener listener = null;
	protected boolean pendingResult = false;
	protected java.util.Timer timer = null;
	protected TimerTask timerTask = null;
	protected boolean ready = false;
	// 是否接收到结果
	protected boolean resultReceived = false;

	public ConnectionManager(Context context) {
		this.context = context;
		channel = new BluetoothChannel();
		// 此对象将覆盖设置的侦听器
		channel.setListener(this);
	}

	// 响应
	@Override
	public void onResult(boolean result) {
		if (ready)
			broadcastResult(result);
		else {
			pendingResult = result;
			resultReceived = true;
			// onResult始终在线程中执行
			if (null != listener) {
				// 防抖动
				timer = new Timer(true);
				// A one-shot task on a daemon Timer thread, run after 20 ms, that cancels and
				// clears itself and its timer before broadcasting the stored result.
				timerTask = new TimerTask() {
					public void run() {
						// 取消计时器
						timerTask.cancel();
						timer.cancel();
						timer = null;
						timerTask = null;
						if (null != listener) {
							broadcastResult(pendingResult);
						}
					}
				};
				timer.schedule(timerTask, 20);
			}
		}
	}

	public boolean connect(String address) {
		resultReceived = false;
		if ((null == address) || (address == "")
				|| (!BluetoothAdapter.checkBluetoothAddress(address)))
			return false;
		ConnectionListener bak = listener;
		// 暂时关闭对象侦听器
		listener = null;
		if (!channel.connect(address)) {
			listener = bak;
			return false;
		}
		// 接收已就绪，直接返回
		if (ready) {
			listener = bak;
			return true;
		}
		// 等待连接结果
		for (int i = 0; i <= 300; i++) {
			SystemClock.sleep(50);
			// 已经返回结果则退出
			if (resultReceived) {
				if (channel.connected) {
					listener = bak;
					return true;
				} else {
					listener = bak;
					return true;
				}
			}
		}
		// 超时
		SystemClock.sleep(80);
		listener = bak;
		return false;
	}

	public boolean disconnect() {
		// 已经断开返回
		if (channel.state != 1)
			return true;

		ConnectionListener bak = listener;
		listener = null;
		// 断开连接
		resultReceived = false;
		channel.disconnect();

		// 接收已就绪，直接返回
		if (ready) {
			listener = bak;
			return true;
		}
		for (int i = 0; i <= 200; i++) {
			SystemClock.sleep(50);
			// 已经返回结果则退出
			if (resultReceived) {
				SystemClock.sleep(80);
				listener = bak;
				return true;
			}
		}
		SystemClock.sleep(80);
		listener = bak;
		return true;
	}

	public IdCardInfo readIdCard() {
		// 144 is the success code from BluetoothProtocol.readIdCard. Any other code, including 0
		// on a timeout, returns null and leaves cardInfo unchanged.
		if (144 != channel.readIdCard())
			return null;
		cardInfo = channel.cardInfo;
		return cardInfo;
	}

	// 广播
	public void broadcastResult(boolean result) {
		Intent intent = new Intent();
		intent.setAction("invs.blt1");
		intent.putExtra("tag", result);
		try {
			IntentFilter dynamic_filter = new IntentFilter();
			dynamic_filter.addAction("invs.blt1");
			// The receiver is registered before each send and unregisters itself once it has
			// handled the action, so each delivered broadcast reaches the listener through one
			// registration.
			context.registerReceiver(resultReceiver, dynamic_filter);
			context.sendBroadcast(intent);
		} catch (Exception e) {
		}
	}

	// 动态广播
		private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("invs.blt1".equals(action)) {
					boolean bool = intent.getBooleanExtra("tag", false);
					if (null != listener) {
						try {
							listener.onResult(bool);
						} catch (Exception e) {
						}
					}
					ConnectionManager.this.context.unregisterReceiver(ConnectionManager.this.resultReceiver);
				}
			}
		};

}
