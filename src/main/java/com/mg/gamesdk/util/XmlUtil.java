package com.mg.gamesdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * des 读取AndroidManifest.xml中的meta-data
 */

public class XmlUtil {

    /**
     * The meta-data value as a String, numbers included (Android returns MG_GAME_ID as an Integer).
     * An absent key gives "".
     */
    public static String getStringValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
