/*
 * Drives one infrared request from start to reply. The constructor looks up the translater for the
 * request and copies the request's id, cmd, txdz and count into the result. The caller then loops:
 * send getCmdToSend(), call sendedCallback(), and repeat until isCmdFinished() is true; these
 * three calls share cmdToSendIndex. Device replies are checked with isExpected() and stored with
 * setValue(). sendResult() then rewrites that value and posts it as JSON to the requester's
 * Messenger.
 */
package com.jaltavo.smartlib.bean;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.jaltavo.smartlib.constant.ConstMsgCode;
import com.jaltavo.smartlib.constant.ConstMsgType;
import com.jaltavo.smartlib.constant.ConstParam;

public class InfraredBizBean {

	private InfraredCmdRequestBean oriRequestBean = null;

	private InfraredCmdTranslater translatedBean = null;

	private InfraredResultBean resultBean = null;

	private String value = null;

	private Messenger messenger = null;

	/**
	 * Position in cmdsToSend of the next command to send; only sendedCallback moves it forward.
	 */
	private int cmdToSendIndex = 0;

	/**
	 * 构造函数
	 * 
	 * @param oriCmdBean
	 * @param messenger
	 */
	public InfraredBizBean(InfraredCmdRequestBean oriCmdBean, Messenger messenger) {

		this.messenger = messenger;

		// 保存原始的通讯数据bean
		oriRequestBean = oriCmdBean;

		// 获取指令转换定义bean
		translatedBean = InfraredCmdDefineBean.getTranslater(oriCmdBean);

		// The result carries the request fields back unchanged, so the requester can match even a
		// failed reply to its id.
		resultBean = new InfraredResultBean();
		resultBean.cmd = oriCmdBean.getCmd();
		resultBean.id = oriCmdBean.getId();
		resultBean.txdz = oriCmdBean.getTxdz();
		resultBean.count = oriCmdBean.getParamCount();

		// 初始化发送用指令
		cmdToSendIndex = 0;
	}

	/**
	 * 获取真正要向硬件发带的指令数组
	 * 
	 * @return
	 */
	private String[] getCmds() {
		if (translatedBean != null && translatedBean.cmdsToSend != null) {
			return translatedBean.cmdsToSend;
		}
		return null;
	}

	/**
	 * 获取真正要向硬件发带的指令
	 * 
	 * @return
	 */
	public String getCmdToSend() {
		String[] cmds = getCmds();
		if (cmds != null) {
			// Once every command has been sent, the index is past the end and null is returned,
			// the same as when there is no translater.
			if (cmdToSendIndex < cmds.length) {
				return cmds[cmdToSendIndex];
			}
		}
		return null;
	}

	/**
	 * 返回通讯数据的发送地址
	 * 
	 * @return
	 */
	public String getTxdz() {
		if (oriRequestBean == null) {
			return null;
		}
		String txdz = oriRequestBean.getTxdz();
		// An empty address is treated as absent, so callers only need a null check.
		if (TextUtils.isEmpty(txdz)) {
			return null;
		}

		return txdz;
	}

	/**
	 * 判断参数的内容是否符合本业务的预期
	 * 
	 * @param content
	 * @return
	 */
	public boolean isExpected(String content) {
		// AXF/AXG指令的返回值同时含有XF和day时直接视为符合预期
		if ("AXF".equalsIgnoreCase(oriRequestBean.getCmd()) && content.contains("XF") && content.contains("day")) {
			return true;
		}

		if ("AXG".equalsIgnoreCase(oriRequestBean.getCmd()) && content.contains("XF") && content.contains("day")) {
			return true;
		}

		// With no translater or no expected keys, every reply is accepted.
		if (translatedBean != null && translatedBean.expectedPrefix != null) {
			// 不含-的返回值中，:的个数必须与期望前缀的个数一致
			boolean isNumConst = content.contains("-");
			// A reply without '-' must have exactly one ':' per expected key. For example, "A:1
			// B:2" splits into three parts, which gives 2, so it passes only with two keys. A
			// reply containing '-' skips this count and only needs to contain each key.
			if (!isNumConst) {
				String[] paramSplits = content.split(":");
				int countReturnedInfraredParams = paramSplits.length - 1;
				if (countReturnedInfraredParams != translatedBean.expectedPrefix.length) {
					return false;
				}
			}

			for (String key : translatedBean.expectedPrefix) {
				if (!content.contains(key)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 设置本次消息的返回值
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 发送完毕后的回调
	 */
	public void sendedCallback() {
		cmdToSendIndex++;
	}

	/**
	 * 是否需要继续发送指令
	 * 
	 * @return true: 完成全部发送动作；false：需要继续发送
	 */
	public boolean isCmdFinished() {
		// Also true when there is no translater or command list, so a send loop stops at once.
		return translatedBean == null || translatedBean.cmdsToSend == null
				|| cmdToSendIndex >= translatedBean.cmdsToSend.length;
	}

	/**
	 * 发送本次指令的发送结果给请求者
	 * 
	 * @return 0: 正常结果，1: 无返回值，-1: 发送消息时出现异常
	 */
	public int sendResult() {

		if (!TextUtils.isEmpty(value)) {
			String newValue = value;
			// 对AXF指令单独处理
			if ("AXF".equalsIgnoreCase(oriRequestBean.getCmd()) && newValue.contains("XF") && newValue.contains("day")) {
				// splits[0] is the text before the first "day:". For example, "XF:000123.45
				// day:01" becomes "XF0:000123.45" followed by four zero-filled fields.
				String[] splits = newValue.split("day:");
				if (splits != null) {
					newValue = splits[0].trim();
				}
				newValue = newValue.replace("XF:", "XF0:");
				newValue += " XF1:000000.00 XF2:000000.00 XF3:000000.00 XF4:000000.00";
			}
			if ("AXG".equalsIgnoreCase(oriRequestBean.getCmd()) && newValue.contains("XF") && newValue.contains("day")) {
				// Keeps the text from "day:" onward and relabels it, so "XF:1 day:05" becomes
				// "XG:05".
				int index = newValue.indexOf("day:");
				String newStr = newValue.substring(index).trim();
				newValue = newStr.replace("day:", "XG:");
			}
			// 按替换表成对转换返回值
			if (translatedBean.replaceMap != null) {
				// Pairs are read at indexes i and i+1, so the map must have an even length. A null
				// or empty target removes the source text.
				for (int i = 0; i < translatedBean.replaceMap.length; i += 2) {
					String replaceTo = translatedBean.replaceMap[i + 1];
					if (TextUtils.isEmpty(replaceTo)) {
						replaceTo = "";
					}
					newValue = newValue.replace(translatedBean.replaceMap[i], replaceTo);
				}
			}
			// Spaces become commas last, so the replacements above still match the device's
			// space-separated text.
			newValue = newValue.replace(' ', ',');
			resultBean.value = newValue;
			resultBean.code = ConstMsgCode.InfraredResultSuccess;
		} else {
			// An empty or unset reply counts as failure, and the result's value is left unset.
			resultBean.code = ConstMsgCode.InfraredResultFail;
		}

		// Returns the result code, or -1 if the send throws. With no messenger, the code is still
		// returned.
		int ret = resultBean.code;
		if (messenger != null) {
			Message msg = Message.obtain(null, ConstMsgType.MSG_TYPE_INFRARED);
			Bundle data = new Bundle();
			data.putString(ConstParam.INFRARED_BIZ_RESPONSE_KEY, resultBean.toJsonString());
			msg.setData(data);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
				Log.e(ConstParam.ERROR_TAG, "" + e.getMessage());
				ret = -1;
			}
		}

		return ret;
	}

	/**
	 * 获取本次指令被请求的内部参数个数
	 * 
	 * @return
	 */
	public int getParamCount() {
		return oriRequestBean != null ? oriRequestBean.getParamCount() : 0;
	}

	/**
	 * 返回用前缀补足到12位的发送地址
	 * 
	 * @return
	 */
	public String getPackAddress() {
		String ret = oriRequestBean.getTxdz();
		if (ret == null) {
			ret = "";
		}

		// Left-pads with the prefix to length 12, so "1234" becomes "000000001234". A null address
		// becomes twelve prefix characters; longer addresses are unchanged.
		while (ret.length() < 12) {
			ret = ConstParam.ADDRESS_PREFIX + ret;
		}

		return ret;
	}
}
