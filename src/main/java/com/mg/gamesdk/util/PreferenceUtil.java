package com.mg.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * des SharedPreferences存取
 */

public class PreferenceUtil {

    private static final String SP_NAME = "mg_gamesdk";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
