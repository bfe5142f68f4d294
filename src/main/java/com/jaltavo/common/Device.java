/*
 * Reassembles response frames that start with 0x0B into a 128-byte buffer and turns a complete
 * frame into its payload as hex followed by " OK" or " FAIL". mydevicedatachieve times out a
 * partial frame after more than 3 s, appends the chunk, then asks resolveData whether a whole
 * frame is present. Byte 1 is the status (0x00 OK, 0x01 FAIL), byte 2 is the payload length, the
 * payload starts at byte 3, and the last stored byte must be 0x0A. mydevicenowflg is static and so
 * shared by every Device instance, while the buffer and flags belong to each instance.
 */
package com.jaltavo.common;

import android.text.TextUtils;
import android.util.Log;

/**
 * 设备数据解析
 * 
 */
public class Device {

	private long mydeviceStart;
	private long mydeviceFinish;

	// 重置间隔 3s
	private final static int RESET_INTERVAL = 3000;
	// 设备 最大接收长度
	private final int MY_DEVICE_MAX_PACK_LEN = 128;

	// 设备 接收数组
	private byte myDevicePack[] = new byte[MY_DEVICE_MAX_PACK_LEN];

	// 设备 当前位数
	static int mydevicenowflg = 0;

	// 接收设备协议,新包标志位
	private boolean mydeviceNewPack = true;

	private long keylast = 0;
	private long keynow = 0;

	/**
	 * Device RESET
	 */
	private void reset() {
		for (int i = 0; i < MY_DEVICE_MAX_PACK_LEN; i++) {
			myDevicePack[i] = 0;
		}
		mydevicenowflg = 0;
		mydeviceNewPack = true;
	}

	private long getTickCount() {
		return System.currentTimeMillis();
	}

	/**
	 * Device 超时检测
	 * 
	 * @return true:重置
	 */
	private boolean checkNeedReset() {
		boolean wasReset = false;
		if (!mydeviceNewPack) {
			mydeviceFinish = getTickCount();
			if ((mydeviceFinish - mydeviceStart) > RESET_INTERVAL) {
				Log.w("w:jaltavo.lib", "mydevice buffer is reset,wait time out");
				reset();
				wasReset = true;
			}
		}
		return wasReset;
	}

	/**
	 * Device 数据验证
	 * 
	 * @return 成功:字节串 失败:null
	 */
	private String resolveData() {
		String result = null;
		if (mydevicenowflg < 6) {
			Log.w("w:jaltavo.lib", "resolvedata() return byte<6");
			return result;
		} else {
			// Any status other than 0x00 or 0x01 discards the frame, and the method then returns
			// null.
			if (myDevicePack[1] != (byte) 0x01 && myDevicePack[1] != (byte) 0x00) {
				reset();
			} else {
				// The length byte is signed, so values of 0x80 and above read negative and are
				// refused along with zero.
				if (myDevicePack[2] <= 0) {
					reset();
				} else {
					// Needs at least length + 5 bytes ending in 0x0A; for example 0B 00 02 12 AB
					// 1E 0A has 7 bytes and yields "12ab OK".
					if (mydevicenowflg >= myDevicePack[2] + 5 && myDevicePack[mydevicenowflg - 1] == (byte) 0x0A) {
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < myDevicePack[2]; i++) {
							// Pads single hex digits so each byte always prints as two characters.
							if ((myDevicePack[3 + i] & 0xFF) < 0x10) {
								sb.append("0").append(Integer.toHexString(myDevicePack[3 + i] & 0xFF));
							} else {
								sb.append(Integer.toHexString(myDevicePack[3 + i] & 0xFF));
							}
						}
						if (myDevicePack[1] == 0x00) {
							sb.append(" OK");
						}
						if (myDevicePack[1] == 0x01) {
							sb.append(" FAIL");
						}
						return sb.toString();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Device 数据填充
	 * 
	 * @param data
	 *            字节数组
	 * @param dataLen
	 *            有效字节长度
	 * @return 成功:字节串 失败:null
	 */
	public String mydevicedatachieve(byte data[], int dataLen) {

		// Device 超时检测
		checkNeedReset();

		// An oversized chunk is refused whole and the stored bytes are kept.
		if ((mydevicenowflg+dataLen) > MY_DEVICE_MAX_PACK_LEN) {
			return null;
		}
		if (dataLen < 0) {
			return null;
		}

		byte[] indata = data.clone();
		for (int i = 0; i < dataLen; i++) {
			Log.i("i:jaltavo.lib", "mydevice_datachieve " + Integer.toHexString(indata[i] & 0xff));
			if (mydeviceNewPack) {
				// Bytes before the first 0x0B are dropped.
				if (indata[i] == (byte) 0x0b) {
					Log.w("w:jaltavo.lib", "mydevice_mydevicenewpackage begin!!!");
					mydeviceStart = getTickCount();
					myDevicePack[mydevicenowflg] = indata[i];
					mydevicenowflg++;
					mydeviceNewPack = false;
				}
			} else {
				myDevicePack[mydevicenowflg] = indata[i];
				mydevicenowflg++;
			}
		}

		String ret = resolveData();
		// Only a complete frame gives a non-empty string, so only then is the buffer reset here.
		if (!TextUtils.isEmpty(ret)) {
			Log.i("i:jaltavo.lib", "mydevice_get whole package!!!");
			reset();
			return ret;
		}

		return null;
	}
}
