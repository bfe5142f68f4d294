/*
 * Shows short toasts from any thread by posting to the activity's UI thread. Each new toast
 * replaces the previous one, so messages do not queue up behind each other. mToast holds the toast
 * currently shown, and toast is a reusable long toast built by getToast.
 */
package com.jaltavo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {


    static Toast toast = null;
    private static Toast mToast = null;

    /**
     * Builds one Toast the first time, using the view of a blank makeText toast, and on later
     * calls only updates its text. The first context passed in is the one it keeps.
     */
    private static Toast getToast(Context context, String showMsg) {
        if (toast == null) {
            Toast tmpToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast = new Toast(context);
            toast.setView(tmpToast.getView());

        }
        toast.setText(showMsg);
        return toast;
    }

    public static final void showToast(final Activity act, final int msgId) {
        // Returns silently for a null or finishing activity, so nothing is shown on a screen that
        // is closing.
        if (act == null || act.isFinishing()) return;
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Cancelling the previous toast makes the new message appear at once instead of
                // after the earlier one times out.
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(act, msgId,
                        Toast.LENGTH_SHORT);
                mToast.show();
            }
        });

    }

    public static final void showToast(final Activity act, final String msg) {
        if (act == null || act.isFinishing()) return;
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(act, msg,
                        Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }
}
