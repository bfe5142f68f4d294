/*
 * Reports service availability back to a requester over an Android Messenger. Each method sends
 * one empty message whose what code means available or not available, and does nothing when the
 * messenger is null.
 */
package com.jaltavo.smartlib.bean;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.jaltavo.smartlib.constant.ConstMsgType;

public class BluetoothCmdBizBean {

	/** 向请求者回传消息用的通道 */
	private Messenger messenger = null;

	public BluetoothCmdBizBean(Messenger messenger) {
		this.messenger = messenger;
	}

	/**
	 * 告知请求者可用
	 */
	public void sendResultAvailable() {
		if (messenger != null) {
			Message msg = Message.obtain(null, ConstMsgType.MSG_TYPE_SERVICE_AVAILABLE);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				// A RemoteException is only printed, so the caller never learns that the send
				// failed.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 告知请求者不可用
	 */
	public void sendResultNotAvailable() {
		if (messenger != null) {
			Message msg = Message.obtain(null, ConstMsgType.MSG_TYPE_SERVICE_NOT_AVAILABLE);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
