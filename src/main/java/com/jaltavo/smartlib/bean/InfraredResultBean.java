/*
 * Holds the outcome of one infrared request and turns it into the JSON string that is sent back to
 * the requester.
 */
package com.jaltavo.smartlib.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红外调用结果bean。包含从设备那里取回的bean
 */
public class InfraredResultBean {
	/** 本次调用相关的id */
	public String id;
	/** 调用结果代码(see {@link com.jaltavo.smartlib.constant.ConstMsgCode}) */
	public int code;
	/** 指令内部用的参数个数 */
	public int count;
	/** 本次调用用的发射地址 */
	public String txdz;
	/** 本次调用的内部指令 */
	public String cmd;
	/** 属性返回值 */
	public String value;

	/**
	 * 生成本bean对应的json表现形式
	 * 
	 * @return
	 */
	public String toJsonString() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("id", id);
			jsonObj.put("code", code);
			jsonObj.put("txdz", txdz);
			jsonObj.put("cmd", cmd);
			// On Android, JSONObject.put with a null value removes the key, so a failed result has
			// no "value" entry.
			jsonObj.put("value", value);
			jsonObj.put("count", count);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObj.toString();
	}
}
