/*
 * A thumbnail editor variant that shows a bottom divider view only while at least one image is
 * held. onInit looks up the bottom_line view and stores it in mBottomLine. addImage first lets the
 * base class add the image, then sets that view's visibility from the base class's imageUris
 * count. onInit must have run before any addImage call, or addImage throws an
 * uninitialized-property exception.
 */
package com.elnomex.apps.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.thumbnail.ThumbnailEditor;

import com.elnomex.notification.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import io.reactivex.rxjava3.functions.Action;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditorThumbnailsView extends ThumbnailEditor {

    @NotNull
    public final String logTag;
    /**
     * Assigned only in onInit and null until then; addImage treats a null value as an error rather
     * than skipping the update.
     */
    public View mBottomLine;

    public EditorThumbnailsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.logTag = "Acme_EditorThumbnailsView";
    }

    @Override // app.thumbnail.ThumbnailEditor
    public void addImage(@NotNull String uri, @Nullable Action action) {
        super.addImage(uri, action);
        View view = this.mBottomLine;
        if (view != null) {
            // For example, 1 uri held makes the line VISIBLE, and 0 makes it INVISIBLE, which
            // keeps its space in the layout.
            view.setVisibility(imageUris.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Reached when onInit has not yet assigned the view; this call throws, so the throw
            // null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("bottom_line");
            throw null;
        }
    }

    @Override // app.thumbnail.ThumbnailEditor
    public int getContainerLayoutId() {
        return R.layout.widget_thumbnails_h_view;
    }

    @Override // app.thumbnail.ThumbnailEditor
    public int getThumbLayoutId() {
        return R.layout.widget_inc_thumbnail_editor;
    }

    @Override // app.thumbnail.ThumbnailEditor
    public void onInit() {
        View view = findViewById(R.id.bottom_line);
        // Fails fast if the container layout has no bottom_line view, so mBottomLine is never
        // stored as null.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.bottom_line)");
        this.mBottomLine = view;
    }

    @Override // common.HasLogTag
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
