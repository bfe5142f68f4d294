/*
 * Recognises 17-byte SIM reply frames, either checked whole by check or reassembled from chunks by
 * mydevicedatachieve. Reassembly drops bytes before 0x81 and times out a partial frame after more
 * than 3 s. resolveData then waits for 17 bytes and requires byte 16 to be 0x16 and byte 3 to be
 * 0x0B. It returns "OK " followed by all 17 bytes as space-separated two-digit hex. mydevicenowflg
 * is static, so every SIM instance shares one fill count while each has its own buffer.
 */
package com.jaltavo.common;

import android.text.TextUtils;
import android.util.Log;

/**
 * SIM卡数据操作
 * 
 */
public class SIM {

	private long mydeviceStart;
	private long mydeviceFinish;

	// 重置间隔 3s
	private final static int RESET_INTERVAL = 3000;
	// SIM 最大接收长度
	private final int MY_DEVICE_MAX_PACK_LEN = 128;

	// SIM 接收数组
	private byte myDevicePack[] = new byte[MY_DEVICE_MAX_PACK_LEN];

	// SIM 当前位数
	static int mydevicenowflg = 0;

	// 接收SIM协议,新包标志位
	private boolean mydeviceNewPack = true;

	private long keylast = 0;
	private long keynow = 0;

	/**
	 * 验证并解析返回数据
	 */
	public int check(byte buffer[], int bufferLen) {
		// Needs exactly 17 bytes with fixed values at bytes 0 to 6 and 16; bytes 7 to 15 are not
		// checked. A match returns 1.
		if ((bufferLen != 17) || (buffer[0] != (byte) 0x81) || (buffer[1] != (byte) 0x01) || (buffer[2] != (byte) 0x00) || (buffer[3] != (byte) 0x0b)
				|| (buffer[4] != (byte) 0x00) || (buffer[5] != (byte) 0xa1) || (buffer[6] != (byte) 0x00) || (buffer[16] != (byte) 0x16)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * SIM RESET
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
	 * SIM 超时检测
	 * 
	 * @return true:重置
	 */
	private boolean checkNeedReset() {
		boolean wasReset = false;
		if (!mydeviceNewPack) {
			mydeviceFinish = getTickCount();
			if ((mydeviceFinish - mydeviceStart) > RESET_INTERVAL) {
				Log.w("w:jaltavo.lib", "sim buffer is reset,wait time out");
				reset();
				wasReset = true;
			}
		}
		return wasReset;
	}

	/**
	 * SIM 数据验证
	 * 
	 * @return 成功:字节串 失败:null
	 */
	private String resolveData() {
		String result = null;
		if(mydevicenowflg<1){
			return result;
		}
		// The fill loop stores 0x81 first, so any other byte 0 means the buffer holds no valid
		// frame and it is cleared.
		if (myDevicePack[0] != (byte) 0x81) {
			reset();
			return result;
		} else {
			if (mydevicenowflg < 17) {
				Log.w("w:jaltavo.lib", "resolvedata() return byte<17");
				return result;
			} else {
				// A wrong end byte at position 16 discards the frame and returns null.
				if (myDevicePack[16] != (byte) 0x16) {
					reset();
				} else {
					StringBuffer sb = new StringBuffer();
					// If byte 3 is not 0x0B the result is empty and the packet is dropped.
					if (myDevicePack[3] == (byte) 0x0b) {
						sb.append("OK ");
						// Only the first 17 bytes are printed. Each is preceded by a space, so the
						// text starts "OK  81 01 00 0b 00 a1 00".
						for (int i = 0; i < 17; i++) {
							String tmp = Integer.toHexString(myDevicePack[i] & 0xFF);
							if (tmp.length() == 1) {
								tmp = "0" + tmp;
							}
							sb.append(" " + tmp);
						}
					} else {
						reset();
					}
					result = sb.toString();
				}
			}
		}
		return result;
	}

	/**
	 * SIM 数据填充
	 * 
	 * @param data
	 *            字节数组
	 * @param dataLen
	 *            有效字节长度
	 * @return 成功:字节串 失败:null
	 */
	public String mydevicedatachieve(byte data[], int dataLen) {

		// SIM 超时检测
		checkNeedReset();

		if ((mydevicenowflg + dataLen) > MY_DEVICE_MAX_PACK_LEN) {
			return null;
		}
		if (dataLen < 0) {
			return null;
		}

		byte[] indata = data.clone();
		for (int i = 0; i < dataLen; i++) {
			Log.i("i:jaltavo.lib", "sim_datachieve " + Integer.toHexString(indata[i] & 0xff));
			if (mydeviceNewPack) {
				if ((indata[i] & 0xFF) == 0x81) {
					Log.w("w:jaltavo.lib", "sim_mydevicenewpackage begin!!!");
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
		// The empty string left by a byte-3 mismatch is treated like null; resolveData has already
		// reset the buffer in that case.
		if (!TextUtils.isEmpty(ret)) {
			Log.i("i:jaltavo.lib", "sim_get whole package!!!");
			reset();
			return ret;
		}

		return null;
	}
}
