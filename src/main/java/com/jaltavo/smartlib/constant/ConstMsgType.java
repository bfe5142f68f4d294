package com.jaltavo.smartlib.constant;

/**
 * Values 0x01 to 0x03 are Message types sent to requesters. Values 1001 to 1003 are timer types,
 * kept in a separate range.
 */
public class ConstMsgType {
	/** 来自红外头的消息 */
	public static final int MSG_TYPE_INFRARED = 0x01;

	/** to inform the service was available */
	public static final int MSG_TYPE_SERVICE_AVAILABLE = 0x02;

	/** to inform the service was not available */
	public static final int MSG_TYPE_SERVICE_NOT_AVAILABLE = 0x03;

	// 以下为计时器计时类型
	/** 蓝牙链接情况定时监测 */
	public static final int MSG_TYPE_PERIOD_CHECK = 1001;
	/** 指令定时清理 */
	public static final int MSG_TYPE_TASK_CLEAR = 1003;
	/** 周期工作 */
	public static final int MSG_TYPE_PERIOD_WORK = 1002;
}
