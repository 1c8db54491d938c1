package com.mg.gamesdk.ui.activity;

import static com.mg.gamesdk.ui.activity.PrivacyActivityTest.dialog;
import static com.mg.gamesdk.ui.activity.PrivacyActivityTest.launch;
import static com.mg.gamesdk.ui.activity.PrivacyActivityTest.link;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.mg.sdkhost.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String PAGE = "https://sdk-api.example/?ct=jump&ac=";

    private static String loadedUrl(Intent intent) {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.wv_sw_webview)).getLastLoadedUrl();
    }

    private static void assertLinkOpens(String text, String url) {
        PrivacyActivity activity = launch();
        link(text).onClick(dialog().findViewById(R.id.tv_sp_content));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("web_url"));
        assertEquals(url, loadedUrl(intent));
    }

    @Test
    public void agreementLinkOpensAgreementPage() {
        assertLinkOpens("《用户协议》", PAGE + "agreement&game_id=1001");
    }

    @Test
    public void privacyLinkOpensPrivacyPage() {
        assertLinkOpens("《隐私政策》", PAGE + "privacy&game_id=1001");
    }

    @Test
    public void missingOrEmptyUrlLoadsPrivacyPage() {
        assertEquals(PAGE + "privacy&game_id=1001", loadedUrl(new Intent()));
        assertEquals(PAGE + "privacy&game_id=1001", loadedUrl(new Intent().putExtra("web_url", "")));
    }

    @Test
    public void backControlShowsArtAndClosesPage() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ImageView back = activity.findViewById(R.id.iv_sw_back);
        assertEquals(R.drawable.mg_ic_back_black, shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals("返回", back.getContentDescription().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
