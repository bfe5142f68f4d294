/*
 * Static helpers that hide or show the soft keyboard through the activity's InputMethodManager.
 */
package com.jaltavo.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {
	public static void hide(Activity act, View v) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's application window token identifies the window whose keyboard is hidden.
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
	}

	public static void hide(Activity act) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		View localView = act.getCurrentFocus();
		// With no focused view there is no token to pass, so nothing is hidden.
		if (localView != null) {
			imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
		}
	}

	public static void show(Activity act, View v) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 makes a plain show request for the given view.
		imm.showSoftInput(v, 0);
	}

}
