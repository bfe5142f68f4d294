/*
 * Manages one Bluetooth link to a reader device. It pairs with and connects to a saved or
 * requested address, turns app broadcasts into command frames for the shared connection service,
 * and keeps reconnecting through a repeating alarm. onCreate must run first, because it gets the
 * adapter and alarm manager, registers the receiver and tries the address saved in preferences.
 * onStartCommand can then supply a new address, and onDestroy removes the alarm, the receiver and
 * the service. Bond-state broadcasts and relink alarms both call connectDevice with thisaddress,
 * so whichever address was set last is the one every reconnect targets.
 */
package com.jaltavo.bluetooth;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jaltavo.common.StringUtils;
import com.jaltavo.smartlib.constant.ConstParam;

import java.lang.reflect.Method;

import org.apache.http.util.ByteArrayBuffer;

public class BluetoothBiz {

	private static final String TAG = "BluetoothService";

	public static final String EXTRA_DEVICE_ADDRESS = "extra_device_address";
	/**
	 * Value that btService.getState() reports when no link is up. The relink broadcast reconnects
	 * only in this state, and connectDevice sets it when the adapter is off.
	 */
	public static final int STATE_DISCONN = 4;

	// 指令帧起始/结束字节
	private static final byte CHAR_STX = 0x0A;
	private static final byte CHAR_ETX = 0x0B;

	private BluetoothAdapter mBluetoothAdapter = null;
	/**
	 * Static, so every BluetoothBiz in the process shares one connection service. sendMeter and
	 * most command branches skip their work while it is null.
	 */
	public static BluetoothConnectService btService = null;
	/**
	 * Address every reconnect uses. onStartCommand and connectLastAvailableDevice set it, and the
	 * bond and relink broadcasts read it.
	 */
	String thisaddress;

	/**
	 * When true, connectDevice schedules the repeating relink alarm after it connects a bonded
	 * device. disconnect clears it.
	 */
	boolean smartlink;

	private Context mContext;

	public BluetoothBiz(Context context) {
		mContext = context;
	}

	public void onCreate() {
		Log.d("APP", "App.iselect server oncreste");
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter, nothing is registered and no connection is tried, so onDestroy
		// unregisters only when the adapter exists.
		if (mBluetoothAdapter == null) {
			Toast.makeText(mContext, "Bluetooth is not available",
					Toast.LENGTH_LONG).show();
		} else {
			alarmManager = (AlarmManager) mContext
					.getSystemService(Context.ALARM_SERVICE);
			// 注册广播接收信号
			IntentFilter intent = new IntentFilter();
			intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			mContext.registerReceiver(bondDevices, intent);
			// 配对广播由系统蓝牙发出;指令和重连广播只收持有本应用权限的发送者
			intent = new IntentFilter();
			intent.addAction("com.jaltavo.bluetooth.smartlink.idcard");
			intent.addAction("com.jaltavo.device.command");
			mContext.registerReceiver(bondDevices, intent, ConstParam.PERMISSION_JALTAVO_DEVICE, null);
			// Reconnects to the saved address at startup, which also turns on smartlink relinking.
			connectLastAvailableDevice();
		}
	}

	/**
	 * 发送抄表数据到蓝牙设备
	 *
	 * @param address
	 *            表地址
	 * @param order
	 *            抄表指令
	 * @param count
	 *            发送次数
	 * @return int
	 */
	public int sendMeter(String address, String order, int count) {
		// 判断连接状态
		if (btService == null) {
			Log.e("jaltavo", "bluetooth not connected..!");
			return -1; // 服务未连接
		}

		// 发送到端口
		if (count > 0) {
			// A positive count picks the overload that takes a send count. Zero or a negative
			// count uses the two-argument form.
			btService.meter(address, order, count);
		} else {
			btService.meter(address, order);
		}

		// 0 only means the request reached the service, not that the meter answered.
		return 0; // 发送成功
	}

	public void onDestroy() {
		Log.e("BluetoothConnectService", "BluetoothBiz onDestory");
		// The alarm is cancelled first, so it cannot fire a reconnect broadcast after teardown.
		if (pIntent != null && alarmManager != null) {
			alarmManager.cancel(pIntent);
			Log.e("BluetoothConnectService", "BluetoothBiz onDestory cancelAlarm");
		}
		// Mirrors onCreate, which registers the receiver only when an adapter exists;
		// unregistering a receiver that was never registered throws.
		if (mBluetoothAdapter != null) {
			mContext.unregisterReceiver(bondDevices);
		}

		if (btService != null) {
			// 停止读卡器线程
			btService.stop();

			// Clearing the static field makes a later onStartCommand or connectLastAvailableDevice
			// build a fresh service.
			btService = null;
		}
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("BluetoothService", "onStartCommand:start");

		if (btService == null) {
			// Recreated here when onDestroy has cleared it.
			btService = new BluetoothConnectService(mContext);
		}

		if (intent != null) {
			thisaddress = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
			// Every start overwrites the address and the relink flag, even when the extras are
			// absent. An empty address skips connecting.
			smartlink = intent.getBooleanExtra("SMARTLINK", false);
			Log.i(TAG, "address:" + thisaddress + "smartlink:" + smartlink);
			if (!TextUtils.isEmpty(thisaddress)) {
				connectDevice(thisaddress);
			}
		}
		return 0;
	}

	/**
	 * 添加蓝牙设备的广播
	 */
	private BroadcastReceiver bondDevices = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Only BOND_BONDED acts. After connectDevice has asked for pairing, completion
				// arrives here and calls it again on the bonded path, which connects.
				switch (device.getBondState()) {
				case BluetoothDevice.BOND_NONE:
					Log.d("jaltavo", "取消配对");
					break;
				case BluetoothDevice.BOND_BONDING:
					Log.d("jaltavo", "正在配对......");
					break;
				case BluetoothDevice.BOND_BONDED:
					Log.d("jaltavo", "完成配对");
					if (!TextUtils.isEmpty(thisaddress)) {
						connectDevice(thisaddress);
					}
					break;
				}
			}
			if ("com.jaltavo.device.command".equals(action)) {
				Log.d("jaltavo", "scanbarcode.....broadcast");
				// cmd selects the frame; 0 or an unknown value sends nothing.
				int req = intent.getIntExtra("cmd", 0);
				if (req == 1) {
					// Fixed frames are prebuilt arrays enclosed by CHAR_STX and CHAR_ETX.
					byte[] cmd = new byte[] { CHAR_STX, 7, 1, 1,
							19, CHAR_ETX };
					if (btService != null) {
						btService.write(cmd, 1);
					}
				} else if (req == 2) {
					sendMeter(intent.getStringExtra("address"),
							intent.getStringExtra("order"),
							intent.getIntExtra("count", 0));
				}else if (req == 3) {
					Log.d("jaltavo ESAM unlock,address=" + intent.getStringExtra("address"), "电表信息");
					btService.esamunlock(intent.getStringExtra("address"));
				}
				else if (req == 4) {
					byte[] cmd = new byte[] { CHAR_STX, 13, 1, 0x00, 24, CHAR_ETX };
					if (btService != null) {
						btService.write(cmd, 1);
					}
				}
				else if (req == 5) {
					byte[] cmd = new byte[] { CHAR_STX, 13, 1, 1,
							25, CHAR_ETX };
					if (btService != null) {
						btService.write(cmd, 1);
					}
				} else if (req == ConstParam.COMMAND_EPC_EDIT) {
					// The frame is STX, command code, data length, data bytes, checksum, ETX. For
					// data "0102" the bytes summed are 0x0A, the code, 0x02, 0x01 and 0x02, so
					// 0x0F plus the code.
					String data = intent.getStringExtra("data");
					byte[] dataBytes = StringUtils.parseHexStrToHex(data);
					ByteArrayBuffer bb = new ByteArrayBuffer(dataBytes.length + 3 + 2);
					bb.append(CHAR_STX);//0A
					bb.append(ConstParam.COMMAND_EPC_EDIT);//命令码
					bb.append((byte) dataBytes.length);//实际数据占字节大小
					bb.append(dataBytes, 0, dataBytes.length);//实际数据
					byte[] tmpCrcBytes = bb.toByteArray();
					int crc = 0;
					for (byte tmpb : tmpCrcBytes) {
						crc = crc + tmpb;
					}
					// The byte cast on the next line keeps the low eight bits, so a negative sum
					// from signed bytes still reduces to that sum's low eight bits.
					crc = crc%256;
					bb.append((byte)crc);
					bb.append(CHAR_ETX);
					byte[] cmd = bb.toByteArray();
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_EPC_EDIT);
					}
				} else if (req == ConstParam.COMMAND_EPC_EDIT_2) {
					String data1 = intent.getStringExtra("data1");
					String data2 = intent.getStringExtra("data2");
					byte[] tmpByte1 = StringUtils.parseHexStrToHex(data1);//设备SN
					byte[] tmpByte2 = StringUtils.parseHexStrToHex(data2);//power
					ByteArrayBuffer bb = new ByteArrayBuffer(data1.length() + 4 + 1 + data2.length() + 2);
					bb.append(CHAR_STX);
					bb.append(ConstParam.COMMAND_EPC_EDIT_2);
					// The payload is two length-prefixed fields, SN then power, and this length
					// counts both fields plus their two length bytes. For SN "1234" and power "05"
					// it is 2 + 1 + 2 = 5.
					bb.append((byte)(tmpByte1.length + tmpByte2.length + 2));
					bb.append((byte)tmpByte1.length);
					bb.append(tmpByte1, 0, tmpByte1.length);
					bb.append((byte)tmpByte2.length);
					bb.append(tmpByte2, 0, tmpByte2.length);
					// Same checksum as the EPC edit frame: the low eight bits of the sum of all
					// preceding bytes.
					byte[] tmpCrcBytes = bb.toByteArray();
					int crc = 0;
					for (byte tmpb : tmpCrcBytes) {
						crc = crc + tmpb;
					}
					crc = crc%256;
					bb.append((byte)crc);
					bb.append(CHAR_ETX);
					byte[] cmd = bb.toByteArray();
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_EPC_EDIT_2);
					}
				} else if (req == ConstParam.COMMAND_DEVICE_VERSION) {
					byte[] cmd = new byte[] { CHAR_STX, 18, 1, 0x00, 29, CHAR_ETX };
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_DEVICE_VERSION);
					}
				} else if (req == ConstParam.COMMAND_SIM1) {
					// Sent exactly as the hex string gives it, with no CHAR_STX/CHAR_ETX wrapping
					// and no checksum computed here.
					byte[] data = StringUtils.parseHexStrToHex("81010003002101A716");
					ByteArrayBuffer bb = new ByteArrayBuffer(data.length);
					bb.append(data, 0, data.length);
					byte[] cmd = bb.toByteArray();
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_SIM1);
					}
				} else if (req == ConstParam.COMMAND_SIM2) {
					byte[] data = StringUtils.parseHexStrToHex("81010003002102A816");
					ByteArrayBuffer bb = new ByteArrayBuffer(data.length);
					bb.append(data, 0, data.length);
					byte[] cmd = bb.toByteArray();
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_SIM2);
					}
				} else if (req == ConstParam.COMMAND_CHOICE_RFID) {
					byte[] cmd = new byte[] { CHAR_STX, 3, 1, 0x01, 15, CHAR_ETX};
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_CHOICE_RFID);
					}
				} else if (req == ConstParam.COMMAND_CHOICE_BARCODE) {
					byte[] cmd = new byte[] { CHAR_STX, 3, 1, 0x02, 16, CHAR_ETX};
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_CHOICE_BARCODE);
					}
				} else if (req == ConstParam.COMMAND_CHOICE_HONG_WAI) {
					byte[] cmd = new byte[] { CHAR_STX, 3, 1, 0x03, 17, CHAR_ETX};
					if (btService != null) {
						btService.write(cmd, ConstParam.COMMAND_CHOICE_HONG_WAI);
					}
				}
			}
			if ("com.jaltavo.bluetooth.smartlink.idcard".equals(action)) {
				Log.d("jaltavo", "smartlink.....broadcast");
				// 连接设备，状态从没有连接转变成连接
				if (btService != null) {
					// Reconnects only when the service reports STATE_DISCONN, so alarms that fire
					// while a link is active do nothing.
					if (btService.getState() == STATE_DISCONN) {
						if (thisaddress != null) {
							connectDevice(thisaddress);
						}
					}
				}
			}
		}
	};

	/**
	 * Relink alarm intent, kept so that onDestroy and disconnect can cancel it.
	 */
	private PendingIntent pIntent;

	private AlarmManager alarmManager;

	/**
	 * Pairs first if the device is unbonded, and the connection then comes from the BOND_BONDED
	 * broadcast. A device still in BOND_BONDING takes neither branch. Needs mBluetoothAdapter from
	 * onCreate and a non-null btService.
	 */
	private void connectDevice(String address) {
		try {
			// getRemoteDevice throws on a malformed address; the outer catch only logs it.
			BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
			try {
				Method m;
				if (device.getBondState() == BluetoothDevice.BOND_NONE) {
					// createBond is called through reflection. Any failure goes to the inner
					// catch, which marks the link lost.
					m = BluetoothDevice.class.getMethod("createBond");
					Log.d("jaltavo", "未配对");
					m.invoke(device);
				} else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
					Log.d("jaltavo", "已配对设备");
					if (mBluetoothAdapter.isEnabled()) {
						Log.d("jaltavo", "设备连接");
						btService.connect(device, true);
					} else {
						// With the adapter off, the link is marked lost and disconnected, so a
						// later relink broadcast sees STATE_DISCONN and retries.
						btService.connectionLost();
						btService.setState(STATE_DISCONN);
					}
					if (smartlink) {
						Log.d("jaltavo", "smartlink.....start");
						Intent intent = new Intent(
								"com.jaltavo.bluetooth.smartlink.idcard");
						// FLAG_CANCEL_CURRENT replaces any earlier relink intent. The first alarm
						// fires at once, then again every BT_RELINK_TIME seconds.
						pIntent = PendingIntent.getBroadcast(mContext, 0,
								intent, PendingIntent.FLAG_CANCEL_CURRENT);
						alarmManager.setRepeating(
								AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), ConstParam.BT_RELINK_TIME * 1000, pIntent);
					}
				}
			} catch (Exception e) {
				btService.connectionLost();
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int connectLastAvailableDevice() {
		if (btService == null) {
			btService = new BluetoothConnectService(mContext);
		}
		// Reads the btaddress key from the data preferences file, the same file PrefUtils reads by
		// default.
		thisaddress = mContext.getApplicationContext()
				.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
				.getString("btaddress", null);
		if (!TextUtils.isEmpty(thisaddress)) {
			// A saved address turns on relinking. The return value 0 means a connect attempt
			// began, not that the link is up, and -1 means no address is saved.
			smartlink = true;
			connectDevice(thisaddress);
			return 0;
		} else {
			return -1;
		}
	}

	public void disconnect() {
		// Clearing smartlink stops later connectDevice calls from rescheduling the alarm. Unlike
		// onDestroy, this leaves btService set so it can be reused.
		smartlink = false;
		if (pIntent != null && alarmManager != null) {
			alarmManager.cancel(pIntent);
		}
		if (btService != null) {
			btService.stop();
		}
	}

}
