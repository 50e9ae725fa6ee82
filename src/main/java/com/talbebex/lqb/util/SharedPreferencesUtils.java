/*
 * Static wrapper around the app-wide SharedPreferences from App.getSp(). Getters read directly
 * from it with fixed defaults, and every setter writes through one cached Editor and commits at
 * once.
 */
package com.talbebex.lqb.util;

import android.content.SharedPreferences;

import com.talbebex.lqb.App;

import java.util.Map;

public class SharedPreferencesUtils {

    /**
     * Created lazily on the first write and reused afterwards, so all puts and clearAll share one
     * Editor.
     */
    private static SharedPreferences.Editor mEditor;



    //获取存储类实例
    private static SharedPreferences.Editor getSharedPreferencesEditor() {
        if(mEditor==null)
            mEditor = App.getSp().edit();
        return mEditor;
    }

    //存string类型数据
    public static void putStringValue(String key, String value) {
        // commit writes synchronously on the calling thread, so the value can be read as soon as
        // this returns.
        getSharedPreferencesEditor().putString(key, value).commit();
    }

    //取出string类型数据
    public static String getStringValue(String key) {
        // A missing key gives the default, just as the other getters return 0 for int, float and
        // long and false for boolean, so callers cannot tell an unset key from a stored default.
        return App.getSp().getString(key,"");
    }

    //存int类型数据
    public static void putIntValue(String key, int value) {
        getSharedPreferencesEditor().putInt(key, value).commit();
    }

    //取出int类型数据
    public static int getIntValue(String key) {
        return App.getSp().getInt(key, 0);
    }

    //存float类型数据
    public static void putFloatValue(String key, float value) {
        getSharedPreferencesEditor().putFloat(key, value).commit();
    }

    //取出float类型数据
    public static float getFloatValue(String key) {
        return App.getSp().getFloat(key, 0);
    }

    //存boolean类型数据
    public static void putBooleanValue(String key, boolean value) {
        getSharedPreferencesEditor().putBoolean(key, value).commit();
    }

    //取出boolean类型数据
    public static boolean getBooleanValue(String key) {
        return App.getSp().getBoolean(key, false);
    }

    //存long类型数据
    public static void putLongValue(String key, long value) {
        getSharedPreferencesEditor().putLong(key, value).commit();
    }

    //取出long类型数据
    public static long getLongValue(String key) {
        return App.getSp().getLong(key, 0);
    }

    //清除sp中所有的数据
    public static void clearAll() {
        // Removes every key the app stored, not only login data; SettingFragment's exit button
        // relies on this.
        getSharedPreferencesEditor().clear().commit();
    }

    public static Map<String, ?> getAll() {
        return App.getSp().getAll();
    }
}
