/*
 * Exercises the shared helpers inside one activity: DialogUtil's two- and one-button dialogs,
 * ToastUtils, InputMethodUtil's show and hide, and PrefUtils reading the "data" preferences file.
 */
package com.jaltavo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaltavo.common.InputMethodUtil;
import com.lanmerel.otg.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The helpers other code calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dialogsToastsInputAndPreferences() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        // One listener serves every button and records the which value, so the order of clicks can
        // be checked at the end.
        DialogInterface.OnClickListener record = (dialog, which) -> clicked.add(which);

        DialogUtil.showDialog(activity, "title", "message", "yes", record, "no", record);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button must also dismiss the dialog, not only call the listener.
        assertFalse(dialog.isShowing());
        DialogUtil.showDialogOneButton(activity, "title", "message", "ok", record);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Negative from the first dialog, then positive from the second, in that order.
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicked);

        ToastUtils.showToast(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        EditText field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodUtil.show(activity, field);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        InputMethodUtil.hide(activity, field);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // commit writes synchronously, so PrefUtils sees the value at once. The two-argument read
        // finds it in "data", while the three-argument read naming "other" must return null for
        // the same key.
        activity.getSharedPreferences("data", 0).edit().putString("btaddress", "addr").commit();
        assertEquals("addr", PrefUtils.getString(activity, "btaddress"));
        assertEquals(null, PrefUtils.getString(activity, "other", "btaddress"));
    }
}
