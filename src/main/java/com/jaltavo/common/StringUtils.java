/*
 * Converts a hex digit string to bytes, two characters per byte; an odd last character is ignored
 * and any non-hex character counts as 0.
 */
package com.jaltavo.common;

public class StringUtils
{

	/**
	 * 字符串转换成为16进制(无需Unicode编码)
	 */
	public static byte[] parseHexStrToHex(String str)
	{

		byte[] ret = new byte[str.length() / 2];
		for (int i = 0; i < ret.length; i++)
		{
			char ch1 = str.charAt(2 * i);
			char ch2 = str.charAt(2 * i + 1);
			byte b1 = getByteValue(ch1);
			byte b2 = getByteValue(ch2);
			// For example "1F" gives 1*16+15 = 31, and "FF" gives 255, which is stored as -1.
			ret[i] = (byte) (b1 * 16 + b2);
		}
		return ret;
	}

	private static byte getByteValue(char ch)
	{
			if (ch >= '0' && ch <= '9')
				return (byte) (ch - '0');
			else if (ch >= 'a' && ch <= 'f')
				return (byte) (ch - 'a' + 10);
			else if (ch >= 'A' && ch <= 'F')
				return (byte) (ch - 'A' + 10);
		return 0;
	}
}
