/*
 * Shared constants: service action and bundle keys, log tags, broadcast actions and extras for
 * device traffic and scan replies, timer periods, and one-byte codes for device-specific commands.
 */
package com.jaltavo.smartlib.constant;

public class ConstParam {

	public static final String REQUEST_ACTION = "com.jaltavo.smartlib.ACTION_COMMAND_SERVICE";

	public static final String INNER_CMD_PARAM_NAME = "CMD";

	/**
	 * Bundle key under which the request JSON arrives; the matching reply key is
	 * INFRARED_BIZ_RESPONSE_KEY.
	 */
	public static final String INFRARED_BIZ_INCOMMING_KEY = "RequestData";

	/** 表地址补足12位用的前缀 */
	public static final String ADDRESS_PREFIX = "0";

	/**
	 * InfraredBizBean.sendResult puts the result JSON string under this key in the reply Message's
	 * Bundle.
	 */
	public static final String INFRARED_BIZ_RESPONSE_KEY = "ResponseData";

	public static final String DEBUG_TAG = "d:jaltavo.lib";
	public static final String INFO_TAG = "i:jaltavo.lib";
	public static final String WARN_TAG = "w:jaltavo.lib";
	/**
	 * Unlike the other three tags, this one has no level prefix; InfraredBizBean logs failed reply
	 * sends under it.
	 */
	public static final String ERROR_TAG = "jaltavo.lib";

	// 广播参数定义
	public static final String ACTION_REQUEST_CONNECT_DEVICE_LIST = "com.jaltavo.smartlib.ACTION_CONNECT_DEVICE_LIST";
	public static final String ACTION_DO_METRE_JOB      = "action.do.metre.job";
	/**
	 * The scan reply broadcast carries its details in extras named by the RESPONSE_SCAN_PARAM keys
	 * below.
	 */
	public static final String RESPONSE_SCAN_BROCAST = "com.comtop.meterscanner.ACTION_SEND_SCAN_SERVICE";
	/** 回传广播:名称 */
	public static final String RESPONSE_SCAN_PARAM_APP_NAME = "appName";
	/** 回传广播:服务action */
	public static final String RESPONSE_SCAN_PARAM_SERVICE_ACTION = "serviceAction";
	/** 回传广播:协议版本号 */
	public static final String RESPONSE_SCAN_PARAM_PROTOCOL_VERSION = "protocolVersion";
	/** 回传广播:应用包名 */
	public static final String RESPONSE_SCAN_PARAM_PACKAGE_NAME = "packageName";

	/** 和设备控制器进行交互的广播id */
	public static final String ACTION_JALTAVO_DEVICE_REQ = "com.jaltavo.device.command";
	/** 断开设备的广播id */
	public static final String ACTION_JALTAVO_DEVICE_REQ_DISCONNECT = "com.jaltavo.device.disconnect";
	/** 设备应答的广播id */
	public static final String ACTION_JALTAVO_DEVICE_ACK = "com.jaltavo.device.ack";
	/**
	 * Device data is broadcast under one action per data kind, named by the last part of the
	 * action.
	 */
	public static final String ACTION_JALTAVO_DEVICE_DATA_ELEC = "action.broadcast.jaltavo.data.elec";
	public static final String ACTION_JALTAVO_DEVICE_DATA_RFID = "action.broadcast.jaltavo.data.rfid";
	public static final String ACTION_JALTAVO_DEVICE_DATA_BARCODE = "action.broadcast.jaltavo.data.barcode";
	public static final String ACTION_JALTAVO_DEVICE_DATA_OTHER = "action.broadcast.jaltavo.data.other";
	/** 本应用的签名权限:设备的指令、断开和数据广播只收持有它的发送者发出的 */
	public static final String PERMISSION_JALTAVO_DEVICE = "com.lanmerel.otg.permission.DEVICE";

	/** 获取服务信息的指令 */
	public static final String CMD_GET_SERVICE_INFO = "GET_SERVICE_INFO";
	/** 蓝牙服务的action */
	public static final String ACTION_JALTAVO_BLUETOOTH_SERVICE = "com.jaltavo.bluetooth.service.idcard";
	/** 蓝牙启动的广播持久广播名称 */
	public static final String ACTION_BROADCAST_PERSISTENT_BROADCAST = "com.jaltavo.bluetooth.smartlink.idcard";
	/** 蓝牙断开后，重连的等待时间 */
	public static final int BT_RELINK_TIME = 5;
	
	/** 指令定时清理的周期.注：本时间必须大于TIME_WORK_PERIOD的值 */
	public static final long TIME_CLEAR_CHECK = 6400;
	/** 时间周期工作检查用的周期 */
	public static final long TIME_WORK_PERIOD = 2900;
	
	// 设备特定的指令
	/** 编辑卡*/
	public static final int COMMAND_EPC_EDIT = 0X10;
	/** 编辑卡两次确认*/
	public static final int COMMAND_EPC_EDIT_2 = 0X11;
	/** 返回设备的版本信息 */
	public static final int COMMAND_DEVICE_VERSION = 0X12;
	/** SIM1 */
	public static final int COMMAND_SIM1 = 0X13;
	/** SIM2 */
	public static final int COMMAND_SIM2 = 0X14;
	/** 选择rfid*/
	public static final int COMMAND_CHOICE_RFID = 0x15;
	/** 选择条码*/
	public static final int COMMAND_CHOICE_BARCODE  = 0x16;
	/** 选择红外*/
	public static final int COMMAND_CHOICE_HONG_WAI = 0X17;
}
