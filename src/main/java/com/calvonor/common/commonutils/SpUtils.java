/*
 * Static SharedPreferences helpers over two private files: the main one for strings, ints and
 * booleans, and a separate _ext file for booleans only. Each call fetches the file through the
 * application context held by BaseApplication, so that must be set first. Every write uses commit,
 * which writes synchronously before returning. clearData empties only the main file, so values
 * stored with the Ext methods survive it.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvonor.common.baseapp.BaseApplication;

/**
 * sp工具包
 */

public class SpUtils {
    private static final String FILE_NAME = "zrb-business";
    private static final String FILE_NAME_EXT = FILE_NAME+"_ext";

    /*************************************************************************************************************/
    public static void putBooleanExt(String key, boolean flag) {
        // Writes to the _ext file; a key here is separate from the same key in the main file.
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME_EXT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, flag);
        // commit blocks until the write finishes, unlike apply; its boolean result is ignored.
        edit.commit();
    }

    public static boolean getBooleanExt(String key, boolean defaultValue) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME_EXT, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /*************************************************************************************************************/
    public static void putBoolean(String key, boolean flag) {
        // Main file; a boolean stored here and one with the same key from putBooleanExt are two
        // separate values.
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, flag);
        edit.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 保存字符串
     *
     * @param flag
     */
    public static void putString(String key, String flag) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, flag);
        edit.commit();
    }

    public static String getString(String key) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key gives the empty string, not null, so callers should test isEmpty rather
        // than null.
        return sp.getString(key, "");
    }

    public static void putInt(String key, int flag) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, flag);
        edit.commit();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defValue comes back only when the key is absent.
        return sp.getInt(key, defValue);
    }

    /**
     * 清空保存的数据
     */
    public static void clearData() {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
}
