/*
 * Messaging service whose only addition to BaseFirebaseMessagingService is returning a fixed log
 * tag from getLogTag.
 */
package com.elnomex.apps.content;

import org.jetbrains.annotations.NotNull;

import firebase.BaseFirebaseMessagingService;

public final class AppFirebaseMessagingService extends BaseFirebaseMessagingService {

    @NotNull
    public final String logTag = "Acme_AppFirebaseMessagingService";

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

    public AppFirebaseMessagingService() {
    }
}
