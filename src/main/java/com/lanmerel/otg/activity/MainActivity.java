/*
 * Lets the user choose a Bluetooth device and stores its address under "btaddress" in the private
 * "data" preferences. The device is picked through DeviceListActivity, whose result arrives in
 * onActivityResult and is saved by connectDevice. onResume then shows the stored address. onStart
 * asks for Bluetooth to be switched on when it is off. The OK button runs nextPage, which reads
 * the address through PrefUtils and either reports back to the caller or opens InterfaceActivity.
 */
package com.lanmerel.otg.activity;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmerel.otg.R;
import com.lanmerel.otg.util.PrefUtils;

public class MainActivity  extends Activity implements OnClickListener {
	/**
	 * Request codes tell onActivityResult which launched activity is returning.
	 */
	private static final int REQUEST_CONNECT_DEVICE_SECURE = 1;
	private static final int REQUEST_ENABLE_BT = 3;
	private Button btnOk,btnSetting;
	private BluetoothAdapter mBluetoothAdapter = null;
	private TextView txtbtadd;

    private static final String TAG = "jaltavo";
    private static final boolean D = true;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);        
        setContentView(R.layout.mainactivity);

        //sync header
        initViews();

        // Find and set up the UI elements
        findViews();
        setListeners();
       
        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
    }

    /**
     * Fills the shared header with the app title and a back control that only finishes this
     * activity.
     */
    private void initViews() {
        TextView title = findViewById(R.id.menu_title);
        TextView backDesc = findViewById(R.id.menu_left_desc);
        title.setText(R.string.app_name);
        backDesc.setText(R.string.back);

        ImageView backView = findViewById(R.id.menu_left);
        backView.setImageResource(R.drawable.item_back_selector);

        View btnBack = findViewById(R.id.btnMenuLeft);
        btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.this.finish();
			}
		});
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Rereads the address on each resume so a device picked in DeviceListActivity appears on
    	// return; a null value means none was stored, and the label keeps its layout text.
    	SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
		String btaddress = sharedata.getString("btaddress", null);
		if (btaddress != null) {
			txtbtadd.setText(btaddress);
		}
    }
    private void findViews() {
    	btnSetting=findViewById(R.id.btnSetting);
    	btnOk=findViewById(R.id.btnOk);
    	txtbtadd=findViewById(R.id.txtbtaddress);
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
		if(v==btnOk){
			nextPage();
		}else if(v==btnSetting){
            Intent serverIntent = new Intent(this, DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_SECURE);
		}
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the device list changes state; the enable-Bluetooth result just
        // logs.
        if(D) Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
        case REQUEST_CONNECT_DEVICE_SECURE:
            // When DeviceListActivity returns with a device to connect
            if (resultCode == Activity.RESULT_OK) {
                connectDevice(data, true);
            }
            break;
        case REQUEST_ENABLE_BT:
            // When the request to enable Bluetooth returns
            if (resultCode == Activity.RESULT_OK) {
                if(D) Log.d(TAG, "BT  enabled");
            } else {
                // User did not enable Bluetooth or an error occurred
                if(D) Log.d(TAG, "BT not enabled");
            }
        }
    }
    
    /**
     * Reads the address from the EXTRA_DEVICE_ADDRESS extra and commits it at once, so the
     * onResume that follows the result can display it.
     */
    private void connectDevice(Intent data, boolean secure) {
        // Get the device MAC address
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
         
    	SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor sharedataedit = sharedata.edit();
        sharedataedit.putString("btaddress", address);	     
        sharedataedit.commit();
    }
    
    /**
     * An empty or missing address shows a toast and keeps the screen open. When the starting
     * intent carries "reload" as true, this returns RESULT_OK to the caller instead of opening
     * InterfaceActivity. Both success paths finish this activity so it leaves the back stack.
     */
    private void nextPage() {
	    String btaddress = PrefUtils.getString(this, "btaddress");
        if (TextUtils.isEmpty(btaddress)) {
		    Toast.makeText(getBaseContext(), "未设置配对蓝牙设备", Toast.LENGTH_SHORT).show();
        } else {
            if (getIntent() != null && getIntent().getBooleanExtra("reload", false)) {
                this.setResult(RESULT_OK);
                this.finish();
            } else {
	            Intent intent = new Intent(this, InterfaceActivity.class);
	            startActivity(intent);
	            this.finish();
            }
        }
    }
}
