/*
 * Reassembles reader frames that start with 0x01 into a 128-byte buffer. It returns "rfid:" plus
 * the payload as hex or, for a two-byte payload beginning 0xFF or 0xFE, the word "key".
 * rfiddatachieve drops a partial frame after 10 s or more, appends the chunk, then calls
 * rfidResolveData. That method requires byte 1 to be 0x01, reads byte 2 as the payload length and
 * the payload from byte 3, and needs the last stored byte to be 0x02. The result text passes
 * between the two methods through the sb field, and "key" results are debounced to one per 100 ms.
 */
package com.jaltavo.common;

import android.util.Log;

/**
 * Rfid读卡解析
 * 
 */
public class Rfid {

	private long rfidStart;
	private long rfidFinish;

	// 重置间隔 10s
	private final static int RESET_INTERVAL = 10000;
	// rfid 最大接收长度
	private final static int RFID_MAX_PACK_LEN = 128;

	// rfid 接收数组
	private byte rfidPack[] = new byte[RFID_MAX_PACK_LEN];

	// rfid 当前位数
	private int rfidNowFlg = 0;

	// 接收RFID协议,新包标志位
	private boolean rfidNewPack = true;

	// 按键时间,用于去抖
	private long keylast = 0;
	private long keynow = 0;

	/**
	 * Filled by rfidResolveData and read by rfiddatachieve after the buffer has been reset.
	 */
	StringBuffer sb = new StringBuffer();

	/**
	 * Rfid RESET
	 */
	private void reset() {
		for (int i = 0; i < RFID_MAX_PACK_LEN; i++) {
			rfidPack[i] = 0;
		}
		rfidNowFlg = 0;
		rfidNewPack = true;
		Log.w("w:jaltavo.lib", "rfid_buffer_reset !!!");
	}

	private long getTimeTick() {
		return System.currentTimeMillis();
	}

	/**
	 * Rfid 超时检测
	 * 
	 * @return true:重置
	 */
	private boolean checkReset() {
		boolean wasReset = false;
		if (!rfidNewPack) {
			rfidFinish = getTimeTick();
			if ((rfidFinish - rfidStart) >= RESET_INTERVAL) {
				Log.w("w:jaltavo.lib", "rfid buffer is reset,wait time out");
				reset();
				wasReset = true;
			}
		}
		return wasReset;
	}

	/**
	 * Rfid 数据验证
	 * 
	 * @return true:完整数据包
	 */
	private boolean rfidResolveData() {
		boolean result = false;
		if (rfidNowFlg < 5) {
			Log.i("i:jaltavo.lib", "rfid_resolvedata() return byte<5");
			return result;
		} else {
			// Byte 0 is always the 0x01 start byte; byte 1 must also be 0x01 or the frame is
			// discarded.
			if (rfidPack[1] != 0x01) {
				reset();
			} else {
				if (rfidPack[2] <= 0) {
					reset();
				} else {
					// For example 01 01 02 FF 00 02 has 6 bytes, which meets length + 4, and gives
					// "key"; 01 01 04 0A 1B 2C 3D 02 gives "rfid:0a1b2c3d".
					if (rfidNowFlg >= rfidPack[2] + 4 && rfidPack[rfidNowFlg - 1] == 0x02) {

						if ((rfidPack[2] == 0x02) && ((rfidPack[3] == (byte) 0xff) || (rfidPack[3] == (byte) 0xfe))) {
							sb = new StringBuffer();
							sb.append("key");
						} else {
							sb = new StringBuffer();
							sb.append("rfid:");
							for (int i = 0; i < rfidPack[2]; i++) {
								if ((rfidPack[3 + i] & 0xFF) < 0x10) {
									sb.append("0");
									sb.append(Integer.toHexString(rfidPack[3 + i] & 0xFF));
								} else {
									sb.append(Integer.toHexString(rfidPack[3 + i] & 0xFF));
								}

							}
						}
						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * 是否是有效字节
	 * 
	 * @param data
	 *            字节
	 * @return 是否是有效字节
	 */
	private boolean isVisionByte(byte data) {
		return ((data >= 0x20) && (data <= 0x7e) || (data == 0x0a) || (data == 0x0d));
	}

	/**
	 * Rfid 数据填充
	 * 
	 * @param data
	 *            字节数组
	 * @param dataLen
	 *            有效字节长度
	 * @return 成功:字节串 失败:null
	 */
	public String rfiddatachieve(byte data[], int dataLen) {

		// rfid 超时检测
		checkReset();

		// An oversized chunk is refused whole and the stored bytes are kept.
		if (rfidNowFlg + dataLen > RFID_MAX_PACK_LEN) {
			return null;
		}
		if (dataLen < 0) {
			return null;
		}

		byte[] indata = data.clone();
		for (int i = 0; i < dataLen; i++) {
			Log.i("i:jaltavo.lib", "rfid_datachieve " + Integer.toHexString(indata[i]));
			if (rfidNewPack) {
				// Bytes before the first 0x01 are dropped.
				if (indata[i] == 0x01) {
					Log.i("i:jaltavo.lib", "rfid_rfidnewpackage begin!!!");
					rfidStart = getTimeTick();
					rfidPack[rfidNowFlg] = indata[i];
					rfidNowFlg++;
					rfidNewPack = false;
				}
			} else {
				rfidPack[rfidNowFlg] = indata[i];
				rfidNowFlg++;
			}
		}

		String result = null;
		if (rfidResolveData()) {
			Log.i("i:jaltavo.lib", "rfid_get whole package!!!");
			// 重置
			reset();
			// reset clears only the byte buffer, so sb still holds the text built by
			// rfidResolveData.
			if (("key").equals(sb.substring(0, 3))) {
				// 按键去抖 100ms
				keynow = getTimeTick();
				// keylast moves only when a key is accepted, so a key within 100 ms of the last
				// accepted one returns null.
				if (keynow - keylast > 100) {
					keylast = keynow;
					result = sb.toString();
				}
				return result;
			} else {
				result = sb.toString();
			}
		}

		return result;
	}

}
