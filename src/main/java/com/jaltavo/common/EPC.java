/*
 * Recognises two fixed reply frames by exact length and byte values: the 5-byte one returns 1, the
 * 6-byte one returns 2, and anything else returns 0.
 */
package com.jaltavo.common;

/**
 * EPC数据操作
 * 
 */
public class EPC {

	/**
	 * 验证并解析返回数据
	 */
	public int checkEpcEdit(byte buffer[], int dataLen){
		if((dataLen==5)&&(buffer[0]==(byte)0x0b)&&(buffer[1]==(byte)0x00)&&(buffer[2]==(byte)0x00)&&(buffer[3]==(byte)0x0b)&&(buffer[4]==(byte)0x0a)){
			return 1;
		}else if((dataLen==6)&&(buffer[0]==(byte)0x0b)&&(buffer[1]==(byte)0x00)&&(buffer[2]==(byte)0x01)&&(buffer[3]==(byte)0x02)&&(buffer[4]==(byte)0x0e)&&(buffer[5]==(byte)0x0a)){
			return 2;
		}
		return 0;
	}

}
