/*
 * Creates one app-wide SharedPreferences file and one Gson instance when the process starts, and
 * hands both out through static getters; both return null until Application.onCreate has run.
 */
package com.talbebex.lqb;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class App extends Application {

    private static SharedPreferences sp;
    private static Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("lqb", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static SharedPreferences getSp() {
        return sp;
    }

    public static Gson getGson() {
        return gson;
    }
}
