package com.mg.gamesdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mg.gamesdk.util.ResourceUtil;
import com.mg.gamesdk.util.XmlUtil;

/**
 * Shows one web page in a WebView. The URL comes from the "web_url" extra, and the privacy policy
 * page for "MG_GAME_ID" is used when the extra is absent or empty. The back view closes the
 * activity.
 */
public class WebViewActivity extends Activity {

    private WebView webview;

    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = ResourceUtil.getLayoutId(this, "activity_mg_webview");
        setContentView(layoutId);
        webview = (WebView) getView("wv_sw_webview");
        getView("iv_sw_back").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("web_url");
        }
        // A default WebViewClient keeps link navigation inside this WebView instead of passing it
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Covers both a missing extras bundle and an empty "web_url" value.
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = "https://sdk-api.example/?ct=jump&ac=privacy&game_id=" + XmlUtil.getStringValue(this, "MG_GAME_ID");
        }
        webview.loadUrl(webUrl);
    }

    public View getView(String res) {
        return super.findViewById(ResourceUtil.getId(this, res));
    }
}
