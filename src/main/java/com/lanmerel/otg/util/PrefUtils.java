/*
 * Reads string values from SharedPreferences, using the private file named data when no file name
 * is given.
 */
package com.lanmerel.otg.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * desc: SharePreferences工具类介绍
 */

public class PrefUtils {

    public static String getString(Context mContext, String key) {
        return getString(mContext, null, key);
    }

    /**
     * Returns null when the context is null, the key is empty, or the key is not stored.
     */
    public static String getString(Context mContext, String spname, String key) {
        String value = null;
        if (mContext != null && !TextUtils.isEmpty(key)) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    TextUtils.isEmpty(spname) ? "data" : spname,
                    Context.MODE_PRIVATE);
            value = sp.getString(key, null);
        }
        return value;
    }
}
