/*
 * Result codes for infrared replies: success when a value came back, failure otherwise.
 */
package com.jaltavo.smartlib.constant;

public class ConstMsgCode {
	/** 正常结果 */
	public static final int InfraredResultSuccess = 0;
	/** 执行失败 */
	public static final int InfraredResultFail = 1;
}
