package com.seldalor.sdk.dynamic.internal;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

public class DLPluginResources extends Resources {

    private Resources mBaseResources;
    private String pluginPackage;

    public DLPluginResources(AssetManager assets, DisplayMetrics metrics, Configuration config,
                             String pluginPackage,Resources resources) {
        super(assets, metrics, config);

        this.pluginPackage = pluginPackage;
        this.mBaseResources = resources;
    }

    /**
     * A name that resolves to 0 in the requested package is retried against the plugin package, so
     * lookups with the host package name still find plugin resources.
     */
    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int result = super.getIdentifier(name, defType, defPackage);
        if (result == 0) {
            result = super.getIdentifier(name, defType, pluginPackage);
        }
        return result;

    }

    /**
     * Prefers the base resources' configuration so locale, orientation and similar settings follow
     * the host. The constructor's config is used only when that returns null. The base resources
     * must not be null.
     */
    @Override
    public Configuration getConfiguration() {
        Configuration configuration = mBaseResources.getConfiguration();

        if (configuration != null) {

            return configuration;
        }

        return super.getConfiguration();
    }

    @Override
    public String getResourceName(int resid) throws NotFoundException {
        return super.getResourceName(resid);
    }

    @NonNull
    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {

        return super.getLayout(id);
    }

    @Override
    public Drawable getDrawable(int id, @Nullable Theme theme) throws NotFoundException {
        return super.getDrawable(id, theme);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        return super.getDrawable(id);
    }

    @Nullable
    @Override
    public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        return super.getDrawableForDensity(id, density, theme);
    }

    @Nullable
    @Override
    public Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
        return super.getDrawableForDensity(id, density);
    }

    @Override
    public int getColor(int id, @Nullable Theme theme) throws NotFoundException {
        return super.getColor(id, theme);
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        return super.getColor(id);
    }
}
