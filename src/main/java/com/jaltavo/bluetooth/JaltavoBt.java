/*
 * Starts an in-app service to connect to a device address, passing a smartlink flag, and
 * broadcasts a request to disconnect.
 */
package com.jaltavo.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JaltavoBt {
	private static final String TAG = "jaltavo";
	private boolean smartlink; 
	private Context cnx;
	
	
	public JaltavoBt(Context contxt) {
		cnx = contxt;
		smartlink = false;
	}
	
	/**
	 * A null address starts nothing. The flag is read when this runs, so call SetSmartlink first
	 * for it to apply.
	 */
	public void DoJob (String address) {
		Log.i("jaltavo", "jaltavo log dojog");
		if (address != null) {
			Intent connIntent  = new Intent();
			connIntent.setAction("com.jaltavo.bluetooth.service.idcard");
			connIntent.putExtra("extra_device_address", address);
			connIntent.putExtra("SMARTLINK", smartlink);
			// Limits the intent to this app's own package.
			connIntent.setPackage(cnx.getPackageName());
			cnx.startService(connIntent);
		}
	}
	
	public void ExitJob () {
		Log.i("jaltavo", "jaltavo log ExitJob");
		Intent connIntent = new Intent();
		connIntent.setAction("com.jaltavo.device.disconnect");
		connIntent.setPackage(cnx.getPackageName());
		// Only the app's own receivers get the disconnect broadcast; the service is not stopped
		// here.
		cnx.sendBroadcast(connIntent);
	}
	
	public void SetSmartlink(boolean ifsmartlink) {		
		smartlink = ifsmartlink;
	}
}
