/*
 * Collects scanner bytes that arrive in chunks into one 1280-byte buffer and returns them as
 * "barcode:" plus the text once the stored bytes end in LF CR or CR LF. bardatachieve is the only
 * public entry: each call first runs checkNeedReset, which drops a partial packet whose first byte
 * was stored 10 s or more ago, then appends accepted bytes and finally tests the two-byte ending.
 * barcodePack, barnowflg, barNewPack and barStart hold the packet state between calls, and
 * barcodeBufferReset clears all of it after each result or error.
 */
package com.jaltavo.common;

import android.util.Log;

public class Barcode {
	private long barStart;
	private long barFinish;

	// 重置间隔 10s
	private final static int RESET_INTERVAL = 10000;
	// 条码 最大接收长度
	private final static int BAR_MAX_PACK_LEN = 1280;

	// 条码 接收数组
	private byte barcodePack[] = new byte[BAR_MAX_PACK_LEN];

	// 条码 当前位数
	private int barnowflg = 0;

	// 接收条码协议,新包标志位
	private boolean barNewPack = true;

	/**
	 * 条码 RESET
	 */
	private void barcodeBufferReset() {
		for (int i = 0; i < BAR_MAX_PACK_LEN; i++) {
			barcodePack[i] = 0;
		}
		barnowflg = 0;
		barNewPack = true;
		Log.w("w:jaltavo.lib", "barcode_buffer_reset !!!");
	}

	private long getTickCount() {
		return System.currentTimeMillis();
	}

	/**
	 * 条码 超时检测
	 * 
	 * @return true:重置
	 */
	private boolean checkNeedReset() {
		boolean wasReset = false;
		// Only a packet in progress is timed, because barStart is set only when a packet's first
		// byte is stored.
		if (!barNewPack) {
			barFinish = getTickCount();
			if ((barFinish - barStart) >= RESET_INTERVAL) {
				Log.w("w:jaltavo.lib", "barcode buffer is reset,wait time out");
				barcodeBufferReset();
				wasReset = true;
			}
		}
		return wasReset;
	}

	/**
	 * 条码 数据验证
	 */
	private boolean barcodeResolveData() {
		return true;
	}

	/**
	 * 条码 是否是有效字节
	 * 
	 * @param data
	 *            字节
	 * @return 是否是有效字节
	 */
	boolean barIsVisionByte(byte data) {
		// Accepts printable ASCII 0x20 to 0x7E plus LF 0x0A, CR 0x0D and 0x1D; for example 0x41
		// passes and 0x00 fails.
		return ((data >= 0x20) && (data <= 0x7e) || (data == 0x0a) || (data == 0x0d) || (data == 0x1d));
	}

	/**
	 * 条码 数据填充
	 * 
	 * @param data
	 *            字节数组
	 * @param dataLen
	 *            有效字节长度
	 * @return 成功:字节串 失败:null
	 */
	public String bardatachieve(byte data[], int dataLen) {
		String result = null;
		// 条码 超时检测
		checkNeedReset();

		// The whole chunk is refused before anything is stored, so the buffer is left as it was;
		// for example 1275 stored plus 10 new bytes exceeds 1280 and returns null.
		if ((barnowflg + dataLen) > BAR_MAX_PACK_LEN || dataLen < 0) {
			return result;
		}

		byte[] indata = data.clone();
		for (int i = 0; i < dataLen; i++) {
			Log.i("i:jaltavo.lib", "barcode_datachieve " + Integer.toHexString(indata[i] & 0xFF));
			// Before a packet starts, rejected bytes and commas are skipped silently, and the
			// first other byte starts the packet and the timer.
			if (barNewPack) {
				if (!barIsVisionByte(indata[i])) {
					continue;
				}
				if (indata[i] == ',') {
					continue;
				}
				Log.w("w:jaltavo.lib", "barcode_barnewpackage begin!!!");
				barStart = getTickCount();
				barcodePack[barnowflg] = indata[i];
				barnowflg++;
				barNewPack = false;
			} else {
				if (barIsVisionByte(indata[i])) {
					barcodePack[barnowflg] = indata[i];
					barnowflg++;
				} else {
					// Inside a packet a single rejected byte throws away everything collected so
					// far, including bytes from earlier calls.
					barcodeBufferReset();
					return result;
				}
			}
		}

		// Only the last two stored bytes are tested, after the whole chunk is copied; for example
		// 'A' 'B' LF CR gives barnowflg 4 and returns "barcode:AB".
		if ((barnowflg > 2) && (barcodePack[barnowflg - 2] == (byte) 0x0a) && (barcodePack[barnowflg - 1] == (byte) 0x0d)) {
			// data end NLCR
			barcodePack[barnowflg - 1] = 0;
			barcodePack[barnowflg - 2] = 0;

			StringBuffer sb = new StringBuffer();
			sb.append("barcode:");
			for (int i = 0; i < (barnowflg - 2); i++) {
				sb.append((char) barcodePack[i]);
			}
			// The buffer is cleared before returning so the next call starts a new packet.
			barcodeBufferReset();
			return sb.toString();
		}

		// data end CRNL
		if ((barnowflg > 2) && (barcodePack[barnowflg - 2] == (byte) 0x0d) && (barcodePack[barnowflg - 1] == (byte) 0x0a)) {

			barcodePack[barnowflg - 1] = 0;
			barcodePack[barnowflg - 2] = 0;

			StringBuffer sb = new StringBuffer();
			sb.append("barcode:");
			for (int i = 0; i < (barnowflg - 2); i++) {
				sb.append((char) barcodePack[i]);
			}
			barcodeBufferReset();
			return sb.toString();
		}

		return result;
	}

}
