package com.lanmerel.otg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmerel.otg.R;
import com.jaltavo.bluetooth.JaltavoBt;
import com.jaltavo.utils.ToastUtils;

/**
 * Lets the user pick a Bluetooth device, stores its address under "btaddress" in the private
 * "data" preferences, and passes that address to JaltavoBt once the user confirms.
 */
@SuppressLint("NewApi")
public class CheckConnectActivity extends Activity implements OnClickListener {
	/**
	 * The request codes only need to differ, so onActivityResult can tell a device pick from an
	 * enable request.
	 */
	private static final int REQUEST_CONNECT_DEVICE_SECURE = 1;
	private static final int REQUEST_ENABLE_BT = 3;
	private Button btnOk, btnSetting;
	private BluetoothAdapter mBluetoothAdapter = null;
	private TextView txtbtadd;
	public JaltavoBt smartshellbtobj;

	private static final String TAG = "jaltavo";
	private static final boolean D = true;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.check_connect_activity);
		smartshellbtobj = new JaltavoBt(this);//蓝牙库调用

		// Find and set up the UI elements
		findViews();
		setListeners();

		// Get local Bluetooth adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// If the adapter is null, then Bluetooth is not supported
		if (mBluetoothAdapter == null) {
			Toast.makeText(
					this,
					"Bluetooth is not available",
					Toast.LENGTH_LONG).show();
			// Finishing inside onCreate skips onStart and onResume, so onStart never calls
			// isEnabled on a null adapter; the return stops the rest of onCreate.
			finish();
			return;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
		String btaddress = sharedata.getString("btaddress", null);
		// Keeps the layout's own text until an address has been saved.
		if (btaddress != null) {
			txtbtadd.setText(btaddress);
		}
	}

	private void findViews() {
		btnSetting = findViewById(R.id.btnSetting);
		btnOk = findViewById(R.id.btnOk);
		txtbtadd = findViewById(R.id.txtbtaddress);
	}

	private void setListeners() {
		btnSetting.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();

		// If BT is not on, request that it be enabled.
		if (!mBluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btnOk) {
			nextPage();
		} else if (v == btnSetting) {
			Intent serverIntent = new Intent(this, DeviceListActivity.class);
			startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_SECURE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (D) {
			Log.d(TAG, "onActivityResult " + resultCode);
		}
		switch (requestCode) {
			case REQUEST_CONNECT_DEVICE_SECURE:
				// When DeviceListActivity returns with a device to connect
				if (resultCode == Activity.RESULT_OK) {
					connectDevice(data, true);
				}
				break;
			// A refused enable request is only logged; the screen stays open with Bluetooth off.
			case REQUEST_ENABLE_BT:
				// When the request to enable Bluetooth returns
				if (resultCode == Activity.RESULT_OK) {
					if (D) {
						Log.d(TAG, "BT  enabled");
					}
				} else {
					// User did not enable Bluetooth or an error occurred
					if (D) {
						Log.d(TAG, "BT not enabled");
					}
				}
		}
	}

	private void connectDevice(Intent data, boolean secure) {
		// Get the device MAC address
		String address = data.getExtras()
				.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

		SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
		SharedPreferences.Editor sharedataedit = sharedata.edit();
		sharedataedit.putString("btaddress", address);
		// commit writes synchronously, so onResume, which runs right after this result, already
		// reads the new address.
		sharedataedit.commit();
	}

	private void nextPage() {
		SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
		// The "" default lets one isEmpty check cover both a missing and an empty stored address.
		String btaddress = sharedata.getString("btaddress", "");
		if (!TextUtils.isEmpty(btaddress)) {
			smartshellbtobj.SetSmartlink(true);
			smartshellbtobj.DoJob(btaddress);
			// Finishing after DoJob removes this screen from the back stack.
			finish();
		} else {
			ToastUtils.showToast(this, "尚未连接有效设备..");
		}
	}
}
