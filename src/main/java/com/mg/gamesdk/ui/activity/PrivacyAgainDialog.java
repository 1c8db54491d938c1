package com.mg.gamesdk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mg.gamesdk.util.ResourceUtil;

/**
 * des 拒绝隐私政策后的再次确认弹窗
 */

public class PrivacyAgainDialog extends AlertDialog {

    private String content = "您需要同意用户协议和隐私政策后才能继续使用我们的服务。如您仍不同意，将会退出游戏。";

    private PrivacyDialog.OnClickConfirmListener onClickConfirmListener;

    public PrivacyAgainDialog(Context context, PrivacyDialog.OnClickConfirmListener onClickConfirmListener) {
        super(context);
        this.onClickConfirmListener = onClickConfirmListener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getContext(), "dialog_mg_privacy"));
        ((TextView) getView("tv_sp_content")).setText(content);
        getView("tv_sp_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 退出游戏: the launcher activity that the dialog's context wraps finishes.
                Activity activity = getActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        getView("tv_sp_confirm").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onConfirm();
                }
            }
        });
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public View getView(String res) {
        return super.findViewById(ResourceUtil.getId(getContext(), res));
    }
}
