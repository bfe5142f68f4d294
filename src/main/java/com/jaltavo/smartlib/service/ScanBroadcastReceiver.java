/*
 * Turns any broadcast it receives into a GET_SERVICE_INFO command started on this app's own
 * command service, which answers by broadcasting its service information.
 */
package com.jaltavo.smartlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent("com.jaltavo.smartlib.ACTION_COMMAND_SERVICE");
		service.putExtra("CMD", "GET_SERVICE_INFO");
		service.setPackage(context.getPackageName());
		context.startService(service);

	}

}
