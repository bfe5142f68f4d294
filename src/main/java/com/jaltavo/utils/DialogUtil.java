/*
 * Static helpers that build and show an AlertDialog with a title, a message and buttons, taken
 * from resource IDs or plain strings. Every button wrapper dismisses the dialog first and then
 * forwards the click to the caller's listener, so a null listener simply closes the dialog. The
 * three showDialog overloads add a positive and a negative button, and showDialogOneButton adds
 * only the positive one. Each call builds a new dialog and shows it at once, so the context passed
 * in must be able to host a window.
 */
package com.jaltavo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    /**
     * Title, message and both button labels are string resource IDs here. The dialog and which
     * values passed on are the ones the system hands to the wrapper.
     */
    public static void showDialog(Context context, int title, int msgId, int sureId, final DialogInterface.OnClickListener sureAction, int negId, final DialogInterface.OnClickListener negAClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgId);
        builder.setTitle(title);
        builder.setPositiveButton(sureId,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Because dismiss runs before the callback, the listener runs with the
                        // dialog already closing, whichever button was pressed.
                        dialog.dismiss();
                        if (null != sureAction)
                            sureAction.onClick(dialog, which);

                    }
                });
        builder.setNegativeButton(negId,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != negAClickListener)
                            negAClickListener.onClick(dialog, which);
                    }
                });
        // A new dialog is created and shown on every call, so repeated calls stack separate
        // dialogs instead of reusing one.
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Same as the resource-only version, except that the message is a literal string, for text
     * built at run time.
     */
    public static void showDialog(Context context, int title, String msg, int sureId, final DialogInterface.OnClickListener sureAction, int negId, final DialogInterface.OnClickListener negAClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(sureId,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != sureAction)
                            sureAction.onClick(dialog, which);

                    }
                });
        builder.setNegativeButton(negId,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != negAClickListener)
                            negAClickListener.onClick(dialog, which);
                    }
                });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * All text is passed as strings, so none of it needs to exist as a resource.
     */
    public static void showDialog(Context context, String strTitle, String msg, String strSure, final DialogInterface.OnClickListener sureAction, String strNeg, final DialogInterface.OnClickListener negAClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle(strTitle);
        builder.setPositiveButton(strSure,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != sureAction)
                            sureAction.onClick(dialog, which);

                    }
                });
        builder.setNegativeButton(strNeg,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != negAClickListener)
                            negAClickListener.onClick(dialog, which);
                    }
                });
        AlertDialog ad = builder.create();
        ad.show();
    }

    // 只有一个确定按钮
    public static void showDialogOneButton(Context context, int title, int msgId, int sureId, final DialogInterface.OnClickListener sureAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgId);
        builder.setTitle(title);
        // The single button dismisses the dialog and then calls sureAction when one is set.
        builder.setPositiveButton(sureId,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != sureAction)
                            sureAction.onClick(dialog, which);

                    }
                });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * String version of the one-button dialog, for text that is not in resources.
     */
    public static void showDialogOneButton(Context context, String title, String msg, String sure, final DialogInterface.OnClickListener sureAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(sure,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (null != sureAction)
                            sureAction.onClick(dialog, which);

                    }
                });
        AlertDialog ad = builder.create();
        ad.show();
    }

}
