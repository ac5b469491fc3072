/*
 * Carries BluetoothProtocol's frames over an RFCOMM socket. connect checks the address, turns on
 * the adapter and builds the socket, falling back to a reflective call if that fails. It then
 * connects the socket on a helper thread with a polled timeout and starts ReaderThread.
 * ReaderThread adds each read to the shared receiveBuffer under the protocol's write lock and sets
 * responseCode when checkFrame finds a finished frame, which ends the wait in sendCommand.
 * disconnect and the reader's failure path both clear the streams, the socket and state, so the
 * next connect starts from scratch.
 */
package com.telvetor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothChannel extends BluetoothProtocol {
	public volatile int state = 0;
	private BluetoothSocket socket = null;
	private OutputStream outputStream = null;
	private InputStream inputStream = null;
	
	// 读线程
	ReaderThread reader = null;
	
	// 连接蓝牙套接字
	private boolean connectSocket() {
		state = 0;
		new Thread() {
            public void run() {
            	try {
        			socket.connect();
        			state = 1;
        		} catch (Exception e) {
        			state = -1;
        		}
            }
        }.start();
		// Polls every 150 ms and counts polls while state is still 0, leaving once i reaches 101.
		// A connect that never finishes therefore gives up after about 101 × 150 ms ≈ 15 s, while
		// a thrown connect (-1) ends the loop at the next poll.
		int i=0;
		do {
			SystemClock.sleep(150);
			if (0 == state)
				i++;
			else
				break;
		} while (i <= 100);
		// 连接失败或超时
		if (state != 1) {
			try {
				socket.close();
			} catch (Exception e) {
			}
			return false;
		}
		try {
			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	// 创建蓝牙套接字
	private boolean openSocket(String address) {
		adapter.cancelDiscovery();
		BluetoothDevice device = adapter.getRemoteDevice(address);
		// Records only whether the device is bonded, not whether a socket is open;
		// ConnectionManager reads this flag after connecting.
		connected = (device.getBondState() == BluetoothDevice.BOND_BONDED);
		try {
			socket = device.createInsecureRfcommSocketToServiceRecord(BluetoothUuids.INSECURE_SPP_UUID);
		} catch (Exception e) {
			// 尝试反射创建RfcommSocket
			return createSocketReflective(device);
		}
		return true;
	}

	private boolean createSocketReflective(BluetoothDevice device) {
		// 反射调用隐藏方法createRfcommSocket
		try {
			Method method = device.getClass().getMethod("createRfcommSocket",
					new Class[] {int.class});
			try {
				socket = (BluetoothSocket) method.invoke(device, 1);
				return true;
			} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
			}
		} catch (NoSuchMethodException e) {
		}
		return false;
	}

	// 发送数据，每次最多100字节
	protected boolean writeData(byte[] data) {
		try {
			// Sends full 100-byte pieces with a 10 ms pause after each, then the remainder. For
			// example, 250 bytes go out as 0–99, 100–199, then 50 bytes from offset 200, while
			// exactly 200 bytes go out as one piece plus a final 100. An empty array writes
			// nothing and returns true. Any exception, including a null stream after disconnect,
			// returns false.
			int offset = 0;
			int i = 0;
			while (offset < data.length) {
				if (data.length - offset > 100) {
					byte[] tmp = new byte[100];
					System.arraycopy(data, offset, tmp, 0, tmp.length);
					outputStream.write(tmp, 0, tmp.length);
					SystemClock.sleep(10);
					i++;
					offset = i * 100;
				} else {
					byte[] tmp = new byte[data.length - offset];
					System.arraycopy(data, offset, tmp, 0, tmp.length);
					outputStream.write(tmp, 0, tmp.length);
					break;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	// 连接设备
	public boolean connect(String address) {
		photoData = null;
		if ((null == address) || (address == "")
				|| (!BluetoothAdapter.checkBluetoothAddress(address)))
			return false;

		this.address = address;
		// 替换地址前缀
		if (address.indexOf("00:0E:0B") == 0) {
			// Only the dialled address changes, and the field above keeps the caller's form.
			// substring(8) keeps the last three octets with their leading colon, so
			// "00:0E:0B:11:22:33" becomes "00:0E:0E:11:22:33".
			address = "00:0E:0E" + address.substring(8);
		}

		// 打开蓝牙
		if (!enableAdapter())
			return false;

		// 创建套接字
		if (!openSocket(address))
			return false;
		// 连接套接字
		if (!connectSocket())
			return false;
		// 开启读线程
		reader = new ReaderThread();
		reader.start();
		return true;
	}

	// 断开设备
	public void disconnect() {
		// 发送停止请求
		byte[] bytes = new byte[] { (byte) 0xAA, (byte) 0xAA, (byte) 0xAA,
				(byte) 0x96, (byte) 0x69, (byte) 0x00, (byte) 0x05,
				(byte) 0x70, (byte) 0x03, (byte) 0x41, (byte) 0x54, (byte) 0x63, };
		writeData(bytes);

		// 关闭套接字
		lock.writeLock().lock();
		// Runs under the write lock so that the reader's exception path, which nulls the same
		// fields, cannot interleave with it.
		if (null != socket) {
			try {
				if (null != outputStream) {
					outputStream.close();
				}
				if (null != inputStream) {
					inputStream.close();
				}
				socket.close();
			} catch (Exception e) {
			}
		}
		outputStream = null;
		inputStream = null;
		socket = null;
		photoData = null;
		state = 0;
		lock.writeLock().unlock();
	}

	public boolean enableAdapter() {
		adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
			return false;
		if (!adapter.isEnabled()) {
			adapter.enable();
		}
		return true;
	}

	public class ReaderThread extends StoppableThread {
		int bufferSize = 4096;
		public ReaderThread() {
		}
		public void readChunk() {
			try {
				byte[] chunk = new byte[bufferSize];
				// Blocks for up to 4096 bytes, then appends under the write lock. A result of 0 or
				// -1, or a chunk larger than the free space, resets receivedLength to 0 and drops
				// partial data. For example, with 2900 bytes held, a 200-byte chunk exceeds the
				// 100 bytes left and empties the buffer.
				int chunkLength = inputStream.read(chunk, 0, bufferSize);
				lock.writeLock().lock();
				if (chunkLength > 0 && chunkLength <= receiveBuffer.length - receivedLength) {
					// 拷贝数据	
					System.arraycopy(chunk, 0, receiveBuffer, receivedLength, chunkLength);
					receivedLength += chunkLength;
				} else {
					// 重置
					receivedLength = 0;
				}
				// Result 0 leaves responseCode alone, so awaitResponse keeps polling. A complete
				// frame gives byte 9 read as unsigned, and a checksum error gives 0x41.
				switch (checkFrame()) {
				case 1: // 帧完整
					responseCode = ((int) receiveBuffer[9]) & 0x00FF;
					break;
				case 3: // 校验和错误
					responseCode = 0x41;
					break;
				}
				lock.writeLock().unlock();
			} catch (Exception e) {
				lock.writeLock().lock();
				responseCode = -1;	// 将会终止等待响应
				// Closing the socket in disconnect, or a dropped link, makes the blocked read throw,
				// which ends the thread through this path.
				reader = null;
				outputStream = null;
				inputStream = null;
				socket = null;
				state = 0;
				lock.writeLock().unlock();
				requestStop();
			}
		}
		/**
		 * The loop ends only through requestStop in readChunk's catch block or through an
		 * interrupt, and the listener then hears false.
		 */
		public void run() {
			notifyListener(true);
			while (!isStopped())
				readChunk();
			notifyListener(false);
		}
	}
}
