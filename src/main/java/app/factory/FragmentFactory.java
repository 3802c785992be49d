/*
 * Turns a screen name into a new fragment for a host that then fills in the arguments Bundle it
 * gets back. Three names map to their screens, and any other name falls back to a plain Fragment
 * showing the unknown-screen layout.
 */
package app.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.board.answer.BoardDetailFragment;
import app.setting.SettingFragment;

import com.elnomex.apps.ui.main.ImageViewerFragment;
import com.elnomex.notification.R;

/**
 * Makes a screen from its name, with an empty arguments Bundle for the caller to fill.
 */
public final class FragmentFactory {
    private FragmentFactory() {
    }

    public static Fragment create(String name) {
        Fragment fragment;
        // Names are compared exactly, case included, and a null name matches none, so it gets the
        // fallback.
        if ("BoardDetailFragment".equals(name)) {
            fragment = new BoardDetailFragment();
        } else if ("SettingFragment".equals(name)) {
            fragment = new SettingFragment();
        } else if ("ImageViewerFragment".equals(name)) {
            fragment = new ImageViewerFragment();
        } else {
            fragment = new Fragment(R.layout.fragment_unknown);
        }
        // Every branch gets an empty Bundle, so callers can write into getArguments() without a
        // null check.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
