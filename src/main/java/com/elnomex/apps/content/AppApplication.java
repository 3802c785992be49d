/*
 * Application class that hands its AppContextHolder base a fixed log tag through getLogTag and
 * exposes the holder's static context through the static getAppContext.
 */
package com.elnomex.apps.content;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import ui.base.AppContextHolder;

public final class AppApplication extends AppContextHolder {

    @NotNull
    public final String logTag = "Acme_AppApplication";

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

    public AppApplication() {
    }

    @NotNull
    public static final Context getAppContext() {
        return AppContextHolder.getContext();
    }
}
