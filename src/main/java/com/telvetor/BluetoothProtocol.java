/*
 * Holds the framing and request/response logic that sits on top of a subclass's writeData.
 * sendCommand clears the receive state, writes a frame built by FrameUtil, then polls
 * responseCode. The subclass's reader sets responseCode after checkFrame runs on the bytes it
 * stored. receiveBuffer, receivedLength, frameLength and responseCode are shared between the
 * calling thread and the reader and are changed under lock.
 */
package com.telvetor;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BluetoothProtocol {
	// 蓝牙适配器
	protected BluetoothAdapter adapter;
	// 目标设备是否已配对
	public boolean connected = false;
	// 当前连接的物理地址
	protected String address = "";
	// 响应码
	protected int responseCode = 0;
	// 接收字节数
	protected int receivedLength = 0;
	// 数据区的字节长度
	protected int frameLength = 0;
	// 接收缓冲区
	protected byte[] receiveBuffer = new byte[3000];
	// 个人信息
	public IdCardInfo cardInfo = null;
	// 侦听器
	protected ConnectionListener listener = null;
	// 接收缓冲区锁
	protected ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	protected int sequenceNumber = 0;
	// 待发送命令的附加数据区
	protected byte[] pendingCommand = null;
	// 照片缓冲区
	protected byte[] photoData = null;
	
	private byte[] sessionKey = new byte[16];

	// 可停止的线程
	public class StoppableThread extends Thread {
		public boolean stopped = false;
		public StoppableThread() {}
		public boolean isStopped() {
			// Thread.interrupted clears the interrupt flag as it reads it, so stopped is the
			// lasting signal.
			return Thread.interrupted() || stopped;
		}
		public void requestStop() {
			Thread.interrupted();
			stopped = true;
		}
	}

	// 写数据
	protected abstract boolean writeData(byte[] data);

	// 通知侦听器
	protected void notifyListener(boolean result) {
		if (listener != null)
			listener.onResult(result);
	}

	// 检查接收的数据是否构成帧：0 不完整，1 完整，3 校验和错误
	int checkFrame() {
		// 长度不足
		if (receivedLength < 5) {
			frameLength = 0;
			return 0;
		}
		// 获取长度
		if (frameLength == 0 && receivedLength >= 7) {
			// 是否是通信报文
			if (!FrameUtil.isValid(receiveBuffer)) {
				clearBuffer();
				return 0;
			}
			// 获取数据区长度
			frameLength = (receiveBuffer[6] & 0x00FF)
					+ ((receiveBuffer[5] & 0x00FF) << 8);
			// 帧超出接收缓冲区
			if (7 + frameLength > receiveBuffer.length) {
				// The data length is big-endian in bytes 5 and 6. For example, 0x01 then 0x04
				// gives 260, and 7 + 260 fits in 3000 bytes. Any length above 2993 cannot fit, so
				// the frame is discarded.
				clearBuffer();
				return 0;
			}
		}
		// 数据区 + 校验和（2）
		if (receivedLength - 7 < frameLength)
			return 0;
		// 验证校验码
		if (0 != FrameUtil.verifyChecksum(receiveBuffer, 5, 2 + frameLength))
			return 3;
		return 1;
	}

	// 清空接收缓冲区并复位状态
	protected void clearBuffer() {
		lock.writeLock().lock();
		receivedLength = 0;
		frameLength = 0;
		responseCode = 0;
		for (int j = 0; j < receiveBuffer.length; j++)
			receiveBuffer[j] = 0;
		lock.writeLock().unlock();
	}

	// 读取身份证信息，返回响应码
	public int readIdCard() {
		photoData = null;
		int response = sendCommand(33, 2500);
		if (response != 144)
			return response;
		cardInfo = FrameUtil.parseIdCard(receiveBuffer, 16, true);
		photoData = cardInfo.wlt;
		return response;
	}

	// 发送命令并等待响应
	protected int sendCommand(int command, int timeout) {
		// Clearing first also zeroes responseCode; a code left over from the previous command
		// would end awaitResponse at once.
		clearBuffer();
		byte[] data = FrameUtil.buildCommand(command, pendingCommand);
		pendingCommand = null;
		if (!writeData(data))
			return -1;
		return awaitResponse(timeout);
	}

	// 等待响应
	private int awaitResponse(int timeout) {
		// Checks every 100 ms, so even a fast reply costs at least 100 ms. It returns 0 when
		// nothing arrives before the timeout and -1 when the reader failed.
		long startTime = SystemClock.uptimeMillis();
		while ((SystemClock.uptimeMillis() - startTime) < timeout) {
			SystemClock.sleep(100);
			if (0 != responseCode)
				break;
		}
		return responseCode;
	}

	public void setListener(ConnectionListener listener) {
		this.listener = listener;
	}
}
