/*
 * Collects a second scanner's bytes into a 1280-byte buffer and returns "Tbarcode:" plus the text
 * once two CR bytes (0x0D 0x0D) in a row are stored. tbardatachieve first runs checkNeedReset,
 * which drops a partial packet older than 10 s, then appends bytes. Any 0xE0 or 0x02 inside a
 * packet discards the packet. On completion filterdata finds where a recognised header ends, so
 * only the bytes after it are returned. tbarcodePack, tbarnowflg, tbarNewPack and tbarStart carry
 * the state between calls, and reset clears them all.
 */
package com.jaltavo.common;

import android.util.Log;

public class Barcode2 {
	private long tbarStart;
	private long tbarFinish;

	// 重置间隔 10s
	private final static int TRESET_INTERVAL = 10000;
	// 条码 最大接收长度
	private final static int TBAR_MAX_PACKLEN = 1280;

	// 条码 接收数组
	private byte tbarcodePack[] = new byte[TBAR_MAX_PACKLEN];

	// 条码 当前位数
	private int tbarnowflg = 0;

	// 接收条码协议,新包标志位
	private boolean tbarNewPack = true;

	/**
	 * 条码 RESET
	 */
	private void reset() {
		for (int i = 0; i < TBAR_MAX_PACKLEN; i++)
			tbarcodePack[i] = 0;
		tbarnowflg = 0;
		tbarNewPack = true;
		Log.w("w:jaltavo.lib", "tbarcode_buffer_reset !!!");
	}

	/**
	 * 获取当前时间
	 * 
	 * @return 时间
	 */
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
		if (!tbarNewPack) {
			tbarFinish = getTickCount();
			// The comparison is strictly greater, so a gap of exactly 10000 ms keeps the packet.
			if (tbarFinish - tbarStart > TRESET_INTERVAL) {
				Log.i("i:jaltavo.lib", "Tbarcode buffer is reset,wait time out " + tbarFinish + " , " + tbarStart);
				reset();
				wasReset = true;
			}
		}
		return wasReset;
	}

	/**
	 * 条码 是否是有效字节
	 * 
	 * @param data
	 *            字节
	 * @return 是否是有效字节
	 */
	boolean baris2dvisionbyte(byte data) {
		// Only 0xE0 and 0x02 are refused; every other value, control bytes included, is stored.
		if ((data == (byte) 0xE0) || (data == (byte) 0x02)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 数据过滤
	 * 
	 * @return 过滤字节
	 */
	private int filterdata() {
		// Returns the index just past the last matched header, or 0 when none matches, so the
		// caller copies from the start.
		int filterflg = 0;
		if (1 <= tbarnowflg) {

			// Two headers are matched: a 6-byte one starting 0x04 0xD0 and a 7-byte one starting
			// 0x05 0xD1. On a match, i jumps to the header's last byte, so a later match overrides
			// an earlier one.
			for (int i = 0; i < tbarnowflg; i++) {
				// 跳过协议头,记录其后的起始位置
				if ((tbarcodePack[i] == 0x04) && (tbarcodePack[i + 1] == (byte) 0xd0) && (tbarcodePack[i + 2] == 0x00) && (tbarcodePack[i + 3] == 0x00)
						&& (tbarcodePack[i + 4] == (byte) 0xff) && (tbarcodePack[i + 5] == 0x2c)) {
					i += 5;
					filterflg = i + 1;
				}
				if ((tbarcodePack[i] == 0x05) && (tbarcodePack[i + 1] == (byte) 0xd1) && (tbarcodePack[i + 2] == 0x00) && (tbarcodePack[i + 3] == 0x00)
						&& (tbarcodePack[i + 4] == 0x01) && (tbarcodePack[i + 5] == (byte) 0xff) && (tbarcodePack[i + 6] == 0x29)) {
					i += 6;
					filterflg = i + 1;
				}
			}
			return filterflg;
		} else {
			return 0;
		}

	}

	/**
	 * 条码2 数据填充
	 * 
	 * @param data
	 *            字节数组
	 * @param dataLen
	 *            有效字节长度
	 * @return 成功:字节串 失败:null
	 */
	public String tbardatachieve(byte data[], int dataLen) {
		String result = null;
		// 条码 超时检测
		checkNeedReset();

		if ((tbarnowflg + dataLen) > TBAR_MAX_PACKLEN || dataLen < 0) {
			return result;
		}

		byte[] indata = data.clone();
		for (int i = 0; i < dataLen; i++) {
			Log.d("d:jaltavo.lib", "Tbarcode_datachieve " + Integer.toHexString(indata[i]));
			if (tbarNewPack) {
				// At packet start, commas (0x2C) are also skipped. Refused bytes are ignored here
				// instead of causing a reset.
				if (baris2dvisionbyte(indata[i]) && indata[i] != 0x2c && indata[i] != (byte) 0xe0) {
					Log.i("i:jaltavo.lib", "Tbarcode_tbarnewpackage begin!!!");
					tbarStart = getTickCount();
					tbarcodePack[tbarnowflg] = indata[i];
					tbarnowflg++;
					tbarNewPack = false;
					if ((tbarnowflg > 2) && (tbarcodePack[tbarnowflg - 2] == 0xd) && (tbarcodePack[tbarnowflg - 1] == 0xd)) {
						break;
					}
				}
			} else {

				if (baris2dvisionbyte(indata[i])) {
					tbarcodePack[tbarnowflg] = indata[i];
					tbarnowflg++;
					// Copying stops at the first CR CR pair, so any remaining bytes in the chunk
					// are dropped.
					if ((tbarnowflg > 2) && (tbarcodePack[tbarnowflg - 2] == 0xd) && (tbarcodePack[tbarnowflg - 1] == 0xd)) {
						break;
					}
				} else {
					reset();
					return result;
				}
			}
		}

		StringBuffer sb = new StringBuffer();
		// For example 04 D0 00 00 FF 2C '1' '2' 0D 0D gives tbarnowflg 10 and filterdata 6, so
		// indices 6 to 7 produce "Tbarcode:12".
		if ((tbarnowflg > 2) && (tbarcodePack[tbarnowflg - 2] == 0xd) && (tbarcodePack[tbarnowflg - 1] == 0xd)) {
			tbarcodePack[tbarnowflg - 1] = 0;
			tbarcodePack[tbarnowflg - 2] = 0;

			sb.append("Tbarcode:");
			int jpos = filterdata();
			for (int i = jpos; i < (tbarnowflg - 2); i++) {
				// Masking with 0xFF maps each byte to a char 0 to 255, so high bytes do not become
				// negative values.
				sb.append((char) (tbarcodePack[i] & 0xFF));
			}
			reset();
			return sb.toString();
		}

		return result;
	}
}
