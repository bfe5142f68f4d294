package com.jaltavo.smartlib.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红外调用请求实体类
 */
public class InfraredCmdRequestBean {

	private static final String PARAM_ID = "id";
	private static final String PARAM_TXDZ = "txdz";
	private static final String PARAM_CMD = "cmd";
	private static final String PARAM_COUNT = "count";
	private static final String PARAM_CFLAG = "cflag";

	/** 请求标识 */
	private String id;
	/** 发射地址 */
	private String txdz;
	/** 通讯指令内容 */
	private String cmd;

	/** 获取指令的内部数据参数有几个 */
	private int count;
	/** 通讯类型 */
	private int cflag;

	/**
	 * Private, so instances come only from createFromJsonObj.
	 */
	private InfraredCmdRequestBean(String id, String txdz, String cmd, int count, int cflag) {
		setId(id);
		setTxdz(txdz);
		setCmd(cmd);
		this.count = count;
		this.cflag = cflag;
	}

	/**
	 * 
	 * 从jsonobj中创建一个InfraredCmdRequestBean
	 * 
	 * @param jsonObj
	 * @return
	 */
	public static InfraredCmdRequestBean createFromJsonObj(JSONObject jsonObj) {
		// Missing or JSON-null fields keep their defaults: empty strings, count 0 and cflag 7.
		// Returns null if a present field cannot be read, such as a non-numeric count.
		InfraredCmdRequestBean ret = null;
		String id = "";
		String txdz = "";
		String cmd = "";
		int count = 0;
		int cflag = 7;
		try {
			if (!jsonObj.isNull(PARAM_ID)) {
				id = jsonObj.getString(PARAM_ID);
			}
			if (!jsonObj.isNull(PARAM_TXDZ)) {
				txdz = jsonObj.getString(PARAM_TXDZ);
			}
			if (!jsonObj.isNull(PARAM_CMD)) {
				cmd = jsonObj.getString(PARAM_CMD);
			}
			if (!jsonObj.isNull(PARAM_COUNT)) {
				count = jsonObj.getInt(PARAM_COUNT);
			}
			if (!jsonObj.isNull(PARAM_CFLAG)) {
				cflag = jsonObj.getInt(PARAM_CFLAG);
			}
			ret = new InfraredCmdRequestBean(id, txdz, cmd, count, cflag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the txdz
	 */
	public String getTxdz() {
		return txdz;
	}

	/**
	 * @param txdz
	 *            the txdz to set
	 */
	public void setTxdz(String txdz) {
		this.txdz = txdz;
	}

	/**
	 * @return the cmd
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * @param cmd
	 *            the cmd to set
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * @return the count
	 */
	public int getParamCount() {
		return count;
	}

	/**
	 * @return the cflag
	 */
	public int getCflag() {
		return cflag;
	}

	/**
	 * @param cflag
	 *            the cflag to set
	 */
	public void setCflag(int cflag) {
		this.cflag = cflag;
	}

}
