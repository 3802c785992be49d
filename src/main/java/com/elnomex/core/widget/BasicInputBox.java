/*
 * Concrete input box that supplies its layout and log tag to BaseInputBox and keeps the base focus
 * handling, with its listener and view setup hooks left empty. getViewById memoizes findViewById
 * results by id.
 */
package com.elnomex.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.thumbnail.BaseInputBox;

import com.elnomex.notification.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasicInputBox extends BaseInputBox {

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // LOG //

    @NotNull
    public final String logTag = "Brightwell_BasicInputBox";

    public BasicInputBox(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_base_input_box;
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onFocusChanged(@Nullable View view, boolean hasFocus) {
        super.onFocusChanged(view, hasFocus);
    }

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }

    @Nullable
    public View getViewById(int id) {
        // A lookup checks the cache first. On a miss it falls back to findViewById and stores only
        // a non-null result, so an id that is absent now is searched for again on the next call.
        View view = viewCache.get(id);

        if (view == null) {
            view = findViewById(id);

            if (view != null) {
                viewCache.put(id, view);
            }
            else {
                view = null;
            }
        }

        return view;
    }
}
