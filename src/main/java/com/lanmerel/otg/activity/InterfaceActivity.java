package com.lanmerel.otg.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jaltavo.bluetooth.JaltavoBt;
import com.jaltavo.smartlib.constant.ConstParam;
import com.lanmerel.otg.R;
import com.lanmerel.otg.util.PrefUtils;

/**
 * Operation screen: connects to the saved reader head, sends the command broadcasts of its
 * buttons and shows every data and ack broadcast of the head.
 */
public class InterfaceActivity extends Activity implements OnClickListener {
	private static final int REQUEST_RELOAD = 1;

	private TextView barcodeText;
	public JaltavoBt smartshellbtobj;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainyishu);
		barcodeText = findViewById(R.id.barcodeText);
		findViewById(R.id.scan).setOnClickListener(this);
		findViewById(R.id.rfid).setOnClickListener(this);
		findViewById(R.id.erweima).setOnClickListener(this);
		findViewById(R.id.hongwai).setOnClickListener(this);
		findViewById(R.id.clear).setOnClickListener(this);

		smartshellbtobj = new JaltavoBt(this);
		smartshellbtobj.SetSmartlink(true);
		smartshellbtobj.DoJob(PrefUtils.getString(this, "btaddress"));

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConstParam.ACTION_JALTAVO_DEVICE_DATA_ELEC);
		filter.addAction(ConstParam.ACTION_JALTAVO_DEVICE_DATA_RFID);
		filter.addAction(ConstParam.ACTION_JALTAVO_DEVICE_DATA_BARCODE);
		filter.addAction(ConstParam.ACTION_JALTAVO_DEVICE_DATA_OTHER);
		filter.addAction(ConstParam.ACTION_JALTAVO_DEVICE_ACK);
		registerReceiver(dataReceiver, filter, ConstParam.PERMISSION_JALTAVO_DEVICE, null);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(dataReceiver);
		smartshellbtobj.ExitJob();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.clear) {
			barcodeText.setText("");
		} else if (id == R.id.scan) {
			sendCommand(1);
		} else if (id == R.id.rfid) {
			sendCommand(ConstParam.COMMAND_CHOICE_RFID);
		} else if (id == R.id.erweima) {
			sendCommand(ConstParam.COMMAND_CHOICE_BARCODE);
		} else if (id == R.id.hongwai) {
			sendCommand(ConstParam.COMMAND_CHOICE_HONG_WAI);
		}
	}

	private void sendCommand(int cmd) {
		Intent intent = new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ);
		intent.putExtra("cmd", cmd);
		sendBroadcast(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.setbtconfig) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("reload", true);
			startActivityForResult(intent, REQUEST_RELOAD);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_RELOAD && resultCode == Activity.RESULT_OK) {
			smartshellbtobj.DoJob(PrefUtils.getString(this, "btaddress"));
		}
	}

	private final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			barcodeText.append(intent.getStringExtra("jaltavo_data") + "\n");
		}
	};
}
