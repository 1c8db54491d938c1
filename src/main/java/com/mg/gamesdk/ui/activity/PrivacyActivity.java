/*
 * Gates entry to the host's main screen behind privacy consent and an optional phone-state
 * permission request. If the "MG_CLOUD_SERVICE" config value is non-empty, every step is skipped
 * and jump() runs at once. Otherwise a blank white screen is shown, then PrivacyDialog appears
 * unless consent was already stored under SP_KEY. After consent, requestPermission() may show
 * HostPermissionDialog and then the system prompt. Each path ends in jump(), which starts the
 * class named by "MG_JUMP_MAIN" and finishes this activity. Two preference flags carry state
 * across launches: consent given, and permission already requested once.
 */
package com.mg.gamesdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mg.gamesdk.util.PermissionUtil;
import com.mg.gamesdk.util.PreferenceUtil;
import com.mg.gamesdk.util.XmlUtil;

/**
 * des 隐私政策
 */

public class PrivacyActivity extends Activity {

    /**
     * Preference flag set to true once the user confirms PrivacyDialog; while it is true the
     * dialog is not shown again.
     */
    private final static String SP_KEY = "privacyOk";
    /**
     * Preference flag recording that the system permission prompt has been launched at least once.
     */
    private static final String DEVICES_PERMISSION_KEY = "request_device";
    private static final int DEVICES_PERMISSION_REQUEST_CODE = 1020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cloudService = XmlUtil.getStringValue(this, "MG_CLOUD_SERVICE");
        Log.d("base", "cloud_service:" + cloudService);
        if (TextUtils.isEmpty(cloudService)) {
            // A plain white full-screen view sits behind the dialogs so the window is not empty
            // while they are shown.
            FrameLayout fl = new FrameLayout(this);
            fl.setBackgroundColor(Color.parseColor("#ffffff"));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fl.setLayoutParams(lp);
            setContentView(fl);

            //判断隐私协议是否点同意
            boolean isOK = PreferenceUtil.getBoolean(this, SP_KEY);
            // Both branches end in requestPermission(), so consent is always handled before the
            // permission step.
            if (isOK) {
                //判断是否有设备权限
                requestPermission();
            } else {
                PrivacyDialog dialog = new PrivacyDialog(this);
                dialog.setOnClickConfirmListener(new PrivacyDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PreferenceUtil.putBoolean(PrivacyActivity.this, SP_KEY, true);
                        //判断是否有设备权限
                        requestPermission();
                    }
                });
                dialog.show();
            }
        } else {
            jump();
        }
    }

    /**
     * 有权限或者不再申请权限时，就直接跳转
     */
    private void requestPermission() {
        String devicesPermission = Manifest.permission.READ_PHONE_STATE;
        // Below Android M permissions are granted at install time, so there is nothing to ask and
        // the flow goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionState = (PermissionUtil.checkPermission(this, devicesPermission) == PackageManager.PERMISSION_GRANTED);
            boolean showRationale = shouldShowRequestPermissionRationale(devicesPermission);
            // Needed because shouldShowRequestPermissionRationale is false both before the first
            // request and after "don't ask again". Trace: first launch gives granted=false,
            // isRequested=false, so it asks; after one denial, isRequested=true and
            // rationale=true, so it asks again; after "don't ask again", rationale=false, so it
            // jumps.
            boolean isRequested = PreferenceUtil.getBoolean(this, DEVICES_PERMISSION_KEY, false);
            logD("permissionState==>" + permissionState);
            logD("showRationale==>" + showRationale);
            logD("isRequested==>" + isRequested);
            //没有权限且从未申请过，或者没有权限且仍可再次询问，则去申请界面
            if ((!permissionState && !isRequested) || (!permissionState && showRationale)) {
                requestPermission(devicesPermission);
            } else {
                jump();
            }
        } else {
            jump();
        }
    }

    /**
     * Shows an explanation dialog before the system prompt. Cancelling skips the prompt without
     * setting the requested flag, so the next launch asks again.
     */
    private void requestPermission(final String permission) {
        HostPermissionDialog permissionDialog = new HostPermissionDialog(this, new HostPermissionDialog.OnPermissionListener() {
            @Override
            public void onEnter() {
                // The flag is stored before the prompt opens, so it is already set even if the
                // prompt is interrupted.
                PreferenceUtil.putBoolean(PrivacyActivity.this, DEVICES_PERMISSION_KEY, true);
                requestPermissions(new String[]{permission}, DEVICES_PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onCancel() {
                jump();
            }
        });
        permissionDialog.show();
    }

    /**
     * 跳转主界面
     */
    private void jump() {
        try {
            // The target activity is resolved by class name from config at run time. If the class
            // is not found, the error is only printed and this activity stays open.
            Class<?> clazz = Class.forName(XmlUtil.getStringValue(this, "MG_JUMP_MAIN"));
            Intent intent = new Intent(PrivacyActivity.this, clazz);
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for this request code moves on, whether the permission was granted or denied.
        if (requestCode == DEVICES_PERMISSION_REQUEST_CODE) {
            jump();
        }
    }

    private void logD(String msg) {
        Log.d("privacy", msg);
    }
}
