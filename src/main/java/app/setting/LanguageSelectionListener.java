/*
 * A spinner listener that, on each selection, loads AppPrefs and fetches the LangInfo at the
 * selected position from the host's list. Clearing the selection does nothing.
 */
package app.setting;

import android.view.View;
import android.widget.AdapterView;

import com.elnomex.apps.data.model.LangInfo;

import org.jetbrains.annotations.Nullable;

import prefs.AppPrefs;

public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SettingFragment host;

    @Override public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
        AppPrefs.load();
        // The position indexes the host list directly, so that list must keep the same order as
        // the adapter's items.
        LangInfo info = host.getLangList().get(position);
        info.getCodeAndroid();
    }
    
    public LanguageSelectionListener(SettingFragment host) {
        this.host = host;
    }
    
    @Override public void onNothingSelected(@Nullable AdapterView<?> parent) {}
}
