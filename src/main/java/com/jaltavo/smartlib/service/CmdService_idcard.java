/*
 * Bound service that queues meter commands sent by clients through a Messenger, sends them one at
 * a time over a Bluetooth link, and matches replies that arrive as broadcasts back to the queued
 * requests. Message what 1 carries a JSON array under "RequestData". Each item becomes an
 * InfraredBizBean tied to the sender's replyTo and is appended to requestList. A self-rescheduling
 * MSG_REQUEST_SEND_INFRARED loop sends the first unfinished request every TIME_WORK_PERIOD, while
 * a reply broadcast answers and drops the head of the list and restarts the loop at once.
 * requestList is shared by the handler and the receiver and guarded by lockObj; binding tries to
 * connect and unbinding disconnects.
 */
package com.jaltavo.smartlib.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.jaltavo.bluetooth.BluetoothBiz;
import com.jaltavo.bluetooth.BluetoothConnectService;
import com.jaltavo.smartlib.bean.InfraredBizBean;
import com.jaltavo.smartlib.bean.InfraredCmdRequestBean;
import com.jaltavo.smartlib.constant.ConstParam;
import com.jaltavo.smartlib.constant.ConstSdkInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmdService_idcard extends Service {
	/**
	 * Pending requests in arrival order. The list is created on the first request and never set
	 * back to null, so null means nothing has been queued yet.
	 */
	ArrayList<InfraredBizBean> requestList = null;
	/**
	 * True while the send loop is scheduled. A new batch of requests starts the loop only when
	 * this is false, so two send cycles never run interleaved.
	 */
	private boolean isWorking = false;

	private BluetoothBiz bluetooth;

	/**
	 * Guards requestList between the handler and the broadcast receiver. It is assigned in
	 * onCreate, before the receiver is registered.
	 */
	private Object lockObj;

	/**
	 * Sends every remaining request back to its client through sendResult, with whatever value it
	 * holds, then empties the list. It runs once TIME_CLEAR_CHECK passes with no command sent.
	 */
	private void clearRequest() {
		synchronized (lockObj) {
			if (requestList != null) {
				for (InfraredBizBean req_tmp : requestList) {
					req_tmp.sendResult();
				}
				requestList.clear();
			}
		}

	}

	/**
	 * Returns the first request whose command is not finished, or null when the list is empty or
	 * every request is done; null is what ends the send loop.
	 */
	protected InfraredBizBean getNextCmdObj() {
		synchronized (lockObj) {
			if (requestList != null)
				for (InfraredBizBean bean_tmp : requestList) {
					if (!bean_tmp.isCmdFinished()) {
						return bean_tmp;
					}
				}
		}
		return null;
	}

	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Requests arrive as what 1, and the two loop messages use 1002 and 1003, so the three
			// codes never collide.
			switch (msg.what) {
			case 1:
				if (msg.getData() == null) {
					Log.e("jaltavo.lib", "msg.obj==null,No Cmd Found!");
				} else {
					String cmds = msg.getData().getString("RequestData");
					try {
						// A string that is not a JSON array lands in the catch below. Items parsed
						// before a failing element stay queued.
						JSONArray ary_cmds = new JSONArray(cmds);
						for (int i = 0; i < ary_cmds.length(); i++) {
							JSONObject cmd_item = ary_cmds.getJSONObject(i);
							InfraredCmdRequestBean request_item = InfraredCmdRequestBean
									.createFromJsonObj(cmd_item);
							// Each request keeps the client's replyTo Messenger, so its result can
							// later be sent back to that same client.
							InfraredBizBean biz_data = new InfraredBizBean(
									request_item, msg.replyTo);
							if (requestList == null) {
								requestList = new ArrayList<InfraredBizBean>();
							}
							synchronized (lockObj) {
								requestList.add(biz_data);
							}
						}
						if (!isWorking) {
							this.sendMessage(Message.obtain(this,
									MSG_REQUEST_SEND_INFRARED));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Log.e("jaltavo.lib", "msg.obj=" + msg.obj
								+ " . Not a Json Array!");
					}

				}
				break;
			case MSG_REQUEST_SEND_INFRARED:
				isWorking = true;
				// try to send next valid infrared cmd from the request list
				InfraredBizBean next_cmd = getNextCmdObj();
				if (next_cmd != null) {
					sendInfraredCmd(next_cmd);
					// Removing pending sends before rescheduling keeps at most one send message
					// queued, so a restart triggered by a reply does not double the rate.
					removeMessages(MSG_REQUEST_SEND_INFRARED);
					sendMessageDelayed(
							Message.obtain(this, MSG_REQUEST_SEND_INFRARED),
							ConstParam.TIME_WORK_PERIOD);
					// The clear timer is pushed back on every send, so the list is flushed only
					// after TIME_CLEAR_CHECK passes with nothing sent.
					removeMessages(MSG_CLEAR_REQUEST_LIST);
					sendMessageDelayed(
							Message.obtain(this, MSG_CLEAR_REQUEST_LIST), ConstParam.TIME_CLEAR_CHECK);
				} else {
					// all cmds have been sent.
					isWorking = false;
				}
				break;

			case MSG_CLEAR_REQUEST_LIST:
				clearRequest();
				break;
			}
		}
	};
	final private static int MSG_REQUEST_SEND_INFRARED = 1002;
	private static final int MSG_CLEAR_REQUEST_LIST = 1003;

	private final Messenger mMessenger = new Messenger(msgHandler);

	private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("action.broadcast.jaltavo.data.elec".equals(action)) {
				int signType = intent.getIntExtra("kind", 0);
				// Only broadcasts whose "kind" extra is 3 are handled. The default of 0 means a
				// broadcast without the extra is ignored too.
				if (signType != 3) {
					// 不是本组件的数据
					return;
				}
				String receivedResult = intent
						.getStringExtra("jaltavo_data");
				if (!receivedResult.contains(":")) {
					// data format incorrect
					return;
				} else {
					// skip the "add:" prefix and the 12 characters that follow it
					if (receivedResult.startsWith("add:")
							&& receivedResult.length() > "add:".length() + 12) {
						// Worked example: "add:" followed by 12 characters and then " 1234" is 21
						// characters, which is more than 16, so substring(16) gives " 1234" and
						// trim leaves "1234". A string of exactly 16 characters is kept whole.
						receivedResult = receivedResult
								.substring("add:".length() + 12).trim();
					}
					if (TextUtils.isEmpty(receivedResult)) {
						// data incorrect
						return;
					}
				}
				// A reply that arrives before anything was ever queued is dropped.
				synchronized (lockObj) {
					if (requestList == null) {
						return;
					}
					int i_cmd = 0;
					// Requests are scanned from the head. Each one before the match is answered
					// without a value, the match is answered with the received value, and the scan
					// stops. With [A, B, C] and B matching, A and B get results and i_cmd is 2.
					// With no match, every entry is answered and counted.
					for (InfraredBizBean req_tmp : requestList) {
						if (req_tmp.isExpected(receivedResult)) {
							req_tmp.setValue(receivedResult);
							req_tmp.sendResult();
							i_cmd++;
							break;
						} else {
							req_tmp.sendResult();
							i_cmd++;
						}
					}
					if (i_cmd > 0) {
						// 将所有已收到返回值的指令从指令列表中删除
						for (; i_cmd > 0; i_cmd--) {
							// Removing from the highest index down keeps the lower indices valid.
							// With i_cmd 2 this removes index 1 and then index 0, leaving [C].
							requestList.remove(i_cmd - 1);
						}
					}
					// A reply restarts the send loop at once instead of waiting out
					// TIME_WORK_PERIOD, so the next request goes out as soon as the one before it
					// is answered.
					msgHandler.removeMessages(MSG_REQUEST_SEND_INFRARED);
					msgHandler.sendEmptyMessage(MSG_REQUEST_SEND_INFRARED);
				}
			} else if ("com.jaltavo.device.disconnect".equals(action)) {
				if (bluetooth != null) {
					bluetooth.disconnect();
				}
			}
		}

	};

	/**
	 * Returns -1 for a null or finished request or one with no command text, -2 when getTxdz is
	 * null, and 0 otherwise. On the 0 path the pack address, command and getParamCount are handed
	 * to bluetooth.sendMeter when bluetooth exists.
	 */
	private int sendInfraredCmd(InfraredBizBean biz_data) {
		int result = -1;
		if (biz_data == null || biz_data.isCmdFinished()) {

		} else {
			String sendData = biz_data.getCmdToSend();
			if (sendData == null) {
				biz_data.sendedCallback();
			} else {
				String ctrl_item = biz_data.getTxdz();
				if (ctrl_item == null) {
					biz_data.sendedCallback();
					result = -2;
				} else {
					String devNo = biz_data.getPackAddress();
					if (bluetooth != null) {
						Log.d("d:jaltavo.lib", "" + sendData);
						bluetooth.sendMeter(devNo, sendData,biz_data.getParamCount());
						biz_data.sendedCallback();
					}
					result = 0;
				}
			}
		}
		return result;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("d:jaltavo.lib", "sdk service create");
		// The Bluetooth helper shares this service's lifecycle: it is created here and destroyed
		// in onDestroy.
		bluetooth = new BluetoothBiz(this);
		bluetooth.onCreate();
		lockObj = new Object();
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("action.broadcast.jaltavo.data.elec");
		myIntentFilter.addAction("com.jaltavo.device.ack");
		myIntentFilter.addAction("action.do.metre.job");
		myIntentFilter.addAction("com.jaltavo.device.disconnect"); // 断开连接
		// Registering with a permission limits which senders' broadcasts can reach myReceiver.
		registerReceiver(myReceiver, myIntentFilter, ConstParam.PERMISSION_JALTAVO_DEVICE, null);

	}

	@Override
	public void onDestroy() {
		if (bluetooth != null) {
			bluetooth.onDestroy();
		}

		if (myReceiver != null) {
			unregisterReceiver(myReceiver);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind tries to reach a device before handing out the Messenger. The client gets the
		// binder even when the connection attempt fails.
		tryConnectDevice();
		return mMessenger.getBinder();
	}

	private void tryConnectDevice() {
		if (!isConnected()) {
			int ret = bluetooth.connectLastAvailableDevice();
			// A nonzero return from connectLastAvailableDevice opens the device list activity.
			// FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to launch
			// into.
			if (ret != 0) {
				// 不能连接到可用的设备，则启动设备列表
				Log.e("wjh", "start device list on bind");
				Intent intent = new Intent();
				intent.setAction("com.jaltavo.smartlib.ACTION_CONNECT_DEVICE_LIST");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// 解除绑定以后 断开连接
		disconnectConnection();
		// Returning true makes the system call onRebind on a later bind, which reconnects the
		// device that was dropped here.
		return true;
	};

	@Override
	public void onRebind(Intent intent) {
		tryConnectDevice();
		super.onRebind(intent);

	};

	/**
	 * 断开到设备的连接
	 */
	private void disconnectConnection() {
		if (bluetooth != null) {
			bluetooth.disconnect();
			Log.e("wjh", "unbind disconnected");
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flag, int startId) {
		// START_STICKY lets the system restart the service, and on a restart intent can be null,
		// hence the check below.
		int ret = START_STICKY;
		if (intent != null) {
			String action = intent.getAction();
			if ("com.jaltavo.bluetooth.service.idcard".equalsIgnoreCase(action)) {
				bluetooth.onStartCommand(intent, flag, startId);
			} else if ("com.jaltavo.smartlib.ACTION_COMMAND_SERVICE"
					.equalsIgnoreCase(action)) {
				String cmd = intent.getStringExtra("CMD");
				if ("GET_SERVICE_INFO".equalsIgnoreCase(cmd)) {
					// 返回服务信息
					getServiceInfo();
				}
			}
		}

		return ret;
	}

	/**
	 * 返回服务信息
	 */
	private void getServiceInfo() {
		// Broadcasts this service's package, name, protocol version and command action. This
		// answers the GET_SERVICE_INFO command that ScanBroadcastReceiver starts.
		Intent intent = new Intent(
				"com.comtop.meterscanner.ACTION_SEND_SCAN_SERVICE");
		intent.putExtra("packageName", this.getPackageName());
		intent.putExtra("appName", "智贝壳");
		intent.putExtra("protocolVersion", ConstSdkInfo.PROTOCOL_VERSION);
		intent.putExtra("serviceAction",
				"com.jaltavo.smartlib.ACTION_COMMAND_SERVICE");
		sendBroadcast(intent);
	}
	/**
	 * Connection state comes from the static btService shared through BluetoothBiz. The result is
	 * false when btService has not been created and true only in STATE_CONNECTED.
	 */
	public boolean isConnected(){
		if (BluetoothBiz.btService == null)
			return false;
		// 判断是否连接到了设备
		if (BluetoothConnectService.STATE_CONNECTED == BluetoothBiz.btService.getState()){
			return true;
		}
		return false;
	}
}
