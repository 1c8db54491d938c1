package com.mg.gamesdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mg.gamesdk.util.ResourceUtil;

/**
 * des 申请设备权限前的说明弹窗
 */

public class HostPermissionDialog extends AlertDialog {

    private OnPermissionListener onPermissionListener;

    public HostPermissionDialog(Context context, OnPermissionListener onPermissionListener) {
        super(context);
        this.onPermissionListener = onPermissionListener;
        // Like PrivacyDialog, only its two buttons close it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getContext(), "mg_host_plugin_dialog_permision_tip"));
        getView("tv_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPermissionListener.onCancel();
            }
        });
        getView("tv_enter").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPermissionListener.onEnter();
            }
        });
    }

    public View getView(String res) {
        return super.findViewById(ResourceUtil.getId(getContext(), res));
    }

    public interface OnPermissionListener {
        void onEnter();

        void onCancel();
    }
}
