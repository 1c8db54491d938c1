package com.mg.gamesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mg.gamesdk.util.PreferenceUtil;
import com.mg.sdkhost.R;
import com.valteno.sqjlds.jrtt.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(int id) {
        dialog().findViewById(id).performClick();
    }

    static ClickableSpan link(String text) {
        TextView content = dialog().findViewById(R.id.tv_sp_content);
        Spanned spanned = (Spanned) content.getText();
        int start = spanned.toString().indexOf(text);
        ClickableSpan[] spans = spanned.getSpans(start, start + text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }

    private boolean pref(String key) {
        return PreferenceUtil.getBoolean(app, key);
    }

    private void setPref(String key) {
        PreferenceUtil.putBoolean(app, key, true);
    }

    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    private static void assertHandedOver(PrivacyActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void assertStaysOpen(PrivacyActivity activity) {
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsPrivacyDialog() {
        launch();
        Dialog dialog = dialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView content = dialog.findViewById(R.id.tv_sp_content);
        assertTrue(content.getText().toString().startsWith("亲爱的用户"));
        for (String text : new String[]{"《用户协议》", "《隐私政策》"}) {
            TextPaint paint = new TextPaint();
            link(text).updateDrawState(paint);
            assertEquals(0xFFFF8800, paint.getColor());
        }
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.tv_sp_cancel)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_sp_confirm)).getText().toString());
    }

    @Test
    public void agreeThenEnterRequestsPermissionAndHandsOverEvenWhenDenied() {
        PrivacyActivity activity = launch();
        click(R.id.tv_sp_confirm);
        assertTrue(pref("privacyOk"));
        assertTrue(dialog() instanceof HostPermissionDialog);
        assertFalse(shadowOf(dialog()).isCancelable());
        assertStaysOpen(activity);

        click(R.id.tv_enter);
        assertTrue(pref("request_device"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1020, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertStaysOpen(activity);

        activity.onRequestPermissionsResult(1020, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertHandedOver(activity);
    }

    @Test
    public void laterLaunchGoesStraightToPermissionTipWhoseCancelHandsOver() {
        setPref("privacyOk");
        PrivacyActivity activity = launch();
        assertTrue(dialog() instanceof HostPermissionDialog);
        click(R.id.tv_cancel);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertHandedOver(activity);
    }

    @Test
    public void grantedPermissionHandsOverWithoutTip() {
        setPref("privacyOk");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertHandedOver(launch());
        assertNull(dialog());
    }

    @Test
    public void requestedBeforeHandsOverUnlessRationaleIsShown() {
        setPref("privacyOk");
        setPref("request_device");
        assertHandedOver(launch());
        assertNull(dialog());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        PrivacyActivity activity = launch();
        assertTrue(dialog() instanceof HostPermissionDialog);
        assertStaysOpen(activity);
    }

    @Test
    public void disagreeThenAgreeGoesOnToPermissionStep() {
        PrivacyActivity activity = launch();
        Dialog first = dialog();
        click(R.id.tv_sp_cancel);
        assertFalse(first.isShowing());
        assertTrue(dialog() instanceof PrivacyAgainDialog);
        assertFalse(shadowOf(dialog()).isCancelable());
        assertFalse(activity.isFinishing());

        click(R.id.tv_sp_confirm);
        assertTrue(pref("privacyOk"));
        assertTrue(dialog() instanceof HostPermissionDialog);
    }

    @Test
    public void disagreeTwiceExitsWithoutConsent() {
        PrivacyActivity activity = launch();
        click(R.id.tv_sp_cancel);
        click(R.id.tv_sp_cancel);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(pref("privacyOk"));
    }

    @Test
    public void cloudServiceHandsOverAtOnce() {
        metaData().putString("MG_CLOUD_SERVICE", "1");
        assertHandedOver(launch());
        assertNull(dialog());
    }

    @Test
    public void wrongJumpMainLeavesPrivacyActivityOpen() {
        setPref("privacyOk");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        metaData().putString("MG_JUMP_MAIN", "com.example.NoSuchActivity");
        assertStaysOpen(launch());
        metaData().remove("MG_JUMP_MAIN");
        assertStaysOpen(launch());
    }
}
