package com.jaltavo.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaltavo.common.Barcode;
import com.jaltavo.common.Barcode2;
import com.jaltavo.common.Device;
import com.jaltavo.common.EPC;
import com.jaltavo.common.Rfid;
import com.jaltavo.common.SIM;
import com.jaltavo.smartlib.constant.ConstParam;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 读卡头的蓝牙串口连接: 连接、发送指令帧、按最后一次指令的类型解析应答并广播结果
 */
public class BluetoothConnectService {

	private static final String TAG = "BluetoothConnectService";

	// 串口服务的UUID
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	// 指令帧起始/结束字节
	private static final byte CHAR_STX = 0x0A;
	private static final byte CHAR_ETX = 0x0B;

	private static final String BARCODE_PREFIX = "barcode:";

	private final Context mContext;
	private volatile int mState = BluetoothBiz.STATE_DISCONN;
	// 最后一次指令的类型,决定应答的解析方式
	private volatile int mType = 1;
	private LinkThread mLinkThread;

	private final Barcode barcode = new Barcode();
	private final Barcode2 barcode2 = new Barcode2();
	private final Barcode meterText = new Barcode();
	private final Rfid rfid = new Rfid();
	private final Device device = new Device();
	private final SIM sim = new SIM();
	private final EPC epc = new EPC();

	public BluetoothConnectService(Context context) {
		mContext = context;
	}

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		Log.d(TAG, "setState " + mState + " -> " + state);
		mState = state;
	}

	public synchronized void connect(BluetoothDevice device, boolean secure) {
		stop();
		setState(STATE_CONNECTING);
		mLinkThread = new LinkThread(device, secure);
		mLinkThread.start();
	}

	public void connectionLost() {
		Log.w(TAG, "connection lost");
		stop();
	}

	public synchronized void stop() {
		if (mLinkThread != null) {
			mLinkThread.cancel();
			mLinkThread = null;
		}
		setState(BluetoothBiz.STATE_DISCONN);
	}

	public void write(byte[] cmd, int type) {
		BluetoothSocket socket;
		synchronized (this) {
			if (mState != STATE_CONNECTED || mLinkThread == null) {
				Log.e(TAG, "write: not connected");
				return;
			}
			socket = mLinkThread.socket;
		}
		mType = type;
		try {
			socket.getOutputStream().write(cmd);
		} catch (IOException e) {
			Log.e(TAG, "write failed", e);
		}
	}

	public void meter(String address, String order) {
		write(frame(0x02, (address + order).getBytes(StandardCharsets.US_ASCII)), 2);
	}

	public void meter(String address, String order, int count) {
		byte[] text = (address + order).getBytes(StandardCharsets.US_ASCII);
		byte[] data = Arrays.copyOf(text, text.length + 1);
		data[text.length] = (byte) count;
		write(frame(0x02, data), 2);
	}

	public void esamunlock(String address) {
		write(frame(0x05, address.getBytes(StandardCharsets.US_ASCII)), 3);
	}

	// STX, 命令码, 数据长度, 数据, 校验和, ETX
	private static byte[] frame(int code, byte[] data) {
		ByteArrayBuffer bb = new ByteArrayBuffer(data.length + 5);
		bb.append(CHAR_STX);
		bb.append(code);
		bb.append((byte) data.length);
		bb.append(data, 0, data.length);
		int crc = 0;
		for (byte tmpb : bb.toByteArray()) {
			crc = crc + tmpb;
		}
		bb.append((byte) (crc % 256));
		bb.append(CHAR_ETX);
		return bb.toByteArray();
	}

	private void received(byte[] data, int len) {
		String action;
		String result;
		switch (mType) {
		case 2:
		case ConstParam.COMMAND_CHOICE_HONG_WAI:
			action = ConstParam.ACTION_JALTAVO_DEVICE_DATA_ELEC;
			result = meterText.bardatachieve(data, len);
			if (result != null) {
				result = result.substring(BARCODE_PREFIX.length());
			}
			break;
		case ConstParam.COMMAND_CHOICE_RFID:
			action = ConstParam.ACTION_JALTAVO_DEVICE_DATA_RFID;
			result = rfid.rfiddatachieve(data, len);
			break;
		case ConstParam.COMMAND_EPC_EDIT:
		case ConstParam.COMMAND_EPC_EDIT_2:
			action = ConstParam.ACTION_JALTAVO_DEVICE_ACK;
			int ret = epc.checkEpcEdit(data, len);
			result = ret != 0 ? String.valueOf(ret) : null;
			break;
		case 3:
			action = ConstParam.ACTION_JALTAVO_DEVICE_ACK;
			result = device.mydevicedatachieve(data, len);
			break;
		case ConstParam.COMMAND_DEVICE_VERSION:
			action = ConstParam.ACTION_JALTAVO_DEVICE_DATA_OTHER;
			result = device.mydevicedatachieve(data, len);
			break;
		case ConstParam.COMMAND_SIM1:
		case ConstParam.COMMAND_SIM2:
			action = ConstParam.ACTION_JALTAVO_DEVICE_DATA_OTHER;
			result = sim.mydevicedatachieve(data, len);
			break;
		default:
			action = ConstParam.ACTION_JALTAVO_DEVICE_DATA_BARCODE;
			result = barcode.bardatachieve(data, len);
			if (result == null) {
				result = barcode2.tbardatachieve(data, len);
			}
		}
		if (result != null) {
			Intent intent = new Intent(action);
			intent.putExtra("jaltavo_data", result);
			if (ConstParam.ACTION_JALTAVO_DEVICE_DATA_ELEC.equals(action)) {
				intent.putExtra("kind", 3);
			}
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * 连接设备,连接后读取应答
	 */
	private class LinkThread extends Thread {
		private final BluetoothSocket socket;

		LinkThread(BluetoothDevice device, boolean secure) {
			BluetoothSocket tmp = null;
			try {
				tmp = secure ? device.createRfcommSocketToServiceRecord(SPP_UUID)
						: device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
			} catch (IOException e) {
				Log.e(TAG, "create socket failed", e);
			}
			socket = tmp;
		}

		public void run() {
			try {
				socket.connect();
				InputStream in = socket.getInputStream();
				synchronized (BluetoothConnectService.this) {
					if (mLinkThread != this) {
						return;
					}
					setState(STATE_CONNECTED);
				}
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) >= 0) {
					received(buffer, len);
				}
			} catch (Exception e) {
				Log.e(TAG, "link ended", e);
			}
			synchronized (BluetoothConnectService.this) {
				if (mLinkThread == this) {
					connectionLost();
				}
			}
		}

		void cancel() {
			interrupt();
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "close failed", e);
			}
		}
	}
}
