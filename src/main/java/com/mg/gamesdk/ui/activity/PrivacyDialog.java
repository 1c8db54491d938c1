/*
 * Non-cancelable consent dialog that shows the fixed notice text with two tappable highlighted
 * phrases. Each phrase opens WebViewActivity with a page URL built from "MG_GAME_ID". Confirm
 * dismisses the dialog and calls the stored listener. Cancel dismisses it and passes the same
 * listener to PrivacyAgainDialog. The layout and views are looked up by resource name at run time
 * through ResourceUtil.
 */
package com.mg.gamesdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.mg.gamesdk.util.ResourceUtil;
import com.mg.gamesdk.util.XmlUtil;
import com.mg.gamesdk.widget.csstextview.CSSTextView;

public class PrivacyDialog extends AlertDialog {

    /**
     * Must contain the exact phrases 《用户协议》 and 《隐私政策》; the spans set up in onCreate are attached
     * by matching this text.
     */
    private String content = "亲爱的用户，感谢您体验本游戏！如您已详细阅读并同意《用户协议》、《隐私政策》，请您点击“同意”开始使用我们的服务；如您拒绝点击“不同意”将会退出关闭游戏。\n" +
            "为了提供完整的游戏体验我们会向您申请必要的权限。权限包括：为了提供完整的游戏游戏体验我们会向您申请必要的权限。权限包括：存储权限：目的为了实现账号、图片的缓存和使用。图片保存及分享\n" +
            "电话权限：目的为验证用户身份、实现手机号码\n" +
            "登录功能\n" +
            "设备信息：读取Android-ID、硬件序列号、IMEI、手机号、OAID、MAC地址信息目的为了保护账号安全";
    private CSSTextView contentTv;

    private PrivacyDialog.OnClickConfirmListener onClickConfirmListener;

    public PrivacyDialog(Context context) {
        super(context);
        // Back press and outside touches cannot close the dialog, so the user must pick one of its
        // two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = ResourceUtil.getLayoutId(getContext(), "dialog_mg_privacy");
        setContentView(layoutId);
        contentTv = (CSSTextView) getView("tv_sp_content");
        getView("tv_sp_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener field is read at click time, so a confirm in the follow-up dialog
                // can still reach the caller's callback.
                PrivacyAgainDialog againDialog = new PrivacyAgainDialog(getContext(), onClickConfirmListener);
                againDialog.show();
            }
        });
        getView("tv_sp_confirm").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a listener, confirming only closes the dialog.
                if(onClickConfirmListener!=null){
                    onClickConfirmListener.onConfirm();
                }
            }
        });
        contentTv.setText(content);
        // A transparent highlight stops a tinted background from flashing over a span when it is
        // tapped.
        contentTv.setHighlightColor(Color.parseColor("#00000000"));
        // Colors the matched phrase and makes it clickable; the handler opens the agreement page
        // for this game's id.
        contentTv.setTextArrColor("《用户协议》", Color.parseColor("#FFFF8800"), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String text) {
                Context context = getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("web_url", "https://sdk-api.example/?ct=jump&ac=agreement&game_id=" + XmlUtil.getStringValue(context, "MG_GAME_ID"));
                context.startActivity(intent);
            }
        });
        // Same as above for the privacy policy phrase, with ac=privacy in the query.
        contentTv.setTextArrColor("《隐私政策》", Color.parseColor("#FFFF8800"), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String text) {
                Context context = getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("web_url", "https://sdk-api.example/?ct=jump&ac=privacy&game_id=" + XmlUtil.getStringValue(context, "MG_GAME_ID"));
                context.startActivity(intent);
            }
        });

    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Resolves the view id by its resource name in the current package, so layouts are matched by
     * name rather than by compiled constants.
     */
    public View getView(String res) {
        return super.findViewById(ResourceUtil.getId(getContext(), res));
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickConfirmListener{
        void onConfirm();
    }
}
