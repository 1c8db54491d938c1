package com.mg.gamesdk.util;

import android.content.Context;
import android.os.Process;

/**
 * des 权限检查
 */

public class PermissionUtil {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
