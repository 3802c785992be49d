/*
 * Configures the shared thumbnail editor with its own pair of layouts and a log tag. It supplies
 * widget_thumbnails_v_view as the container and widget_inc_thumbnail_answer as each thumbnail
 * item. All adding and showing of images is inherited from ThumbnailEditor, so this widget differs
 * from EditorThumbnailsView only by these layout ids and by its tag.
 */
package com.elnomex.apps.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.thumbnail.ThumbnailEditor;

import com.elnomex.notification.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnswerThumbnailsView extends ThumbnailEditor {

    @NotNull
    public final String logTag;

    public AnswerThumbnailsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.logTag = "Acme_AnswerThumbnailsView";
    }

    @Override // app.thumbnail.ThumbnailEditor
    public int getContainerLayoutId() {
        // The base editor asks for this layout id when it builds the container the thumbnails sit
        // in.
        return R.layout.widget_thumbnails_v_view;
    }

    @Override // app.thumbnail.ThumbnailEditor
    public int getThumbLayoutId() {
        // The base editor uses this layout for every single thumbnail it adds.
        return R.layout.widget_inc_thumbnail_answer;
    }

    @Override // common.HasLogTag
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }
}
