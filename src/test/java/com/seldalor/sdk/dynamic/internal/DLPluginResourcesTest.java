package com.seldalor.sdk.dynamic.internal;

import static org.junit.Assert.assertEquals;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.seldalor.sdk.dynamic.utils.Reflection;
import com.valteno.sqjlds.jrtt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DLPluginResourcesTest {

    private static final String PLUGIN_PACKAGE = "com.valteno.sqjlds.jrtt";

    /** As a host loads a plug-in: the APK that the build packages stands in for one. */
    private static DLPluginResources load(Configuration config) {
        Resources host = RuntimeEnvironment.getApplication().getResources();
        AssetManager assets = Reflection.on(AssetManager.class).constructor().newInstance();
        Reflection.with(assets).method("addAssetPath", String.class)
                .call(new File("target/resources.ap_").getAbsolutePath());
        return new DLPluginResources(assets, host.getDisplayMetrics(), config, PLUGIN_PACKAGE, host);
    }

    @Test
    public void identifierFallsBackToPluginPackage() {
        DLPluginResources plugin = load(new Configuration());
        assertEquals(R.layout.dialog_mg_privacy, plugin.getIdentifier("dialog_mg_privacy", "layout", "com.example.host"));
        assertEquals(R.id.tv_sp_content, plugin.getIdentifier("tv_sp_content", "id", PLUGIN_PACKAGE));
        assertEquals(0, plugin.getIdentifier("no_such_layout", "layout", "com.example.host"));
    }

    @Test
    public void configurationFollowsHost() {
        Configuration own = new Configuration();
        own.orientation = Configuration.ORIENTATION_LANDSCAPE;
        DLPluginResources plugin = load(own);
        RuntimeEnvironment.setQualifiers("port");
        assertEquals(Configuration.ORIENTATION_PORTRAIT, plugin.getConfiguration().orientation);
        RuntimeEnvironment.setQualifiers("fr-land");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, plugin.getConfiguration().orientation);
        assertEquals("fr", plugin.getConfiguration().getLocales().get(0).getLanguage());
    }
}
