/*
 * Reacts to a language picked in a spinner by comparing the chosen entry's Android code with the
 * stored language, ignoring case. When they differ, it publishes a LanguageChangeEvent on a shared
 * event bus. The list must be in the same order as the spinner's items, because the selected
 * position indexes it directly.
 */
package app.ui.setting;

import android.view.View;
import android.widget.AdapterView;

import com.elnomex.apps.data.model.LangInfo;
import com.elnomex.apps.ui.login.LoginFragment;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import prefs.AppPrefs;

import event.EventBus;
import event.LanguageChangeEvent;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LoginFragment fragment;
    public final List<LangInfo> languages;

    @Override
    public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
        String currentLanguage = AppPrefs.getLanguage();
        LangInfo info = this.languages.get(position);
        info.getCodeAndroid();
        // Only publish a change when the selected language differs from the stored one
        if (!StringsKt.equals(currentLanguage, info.getCodeAndroid(), true)) {
            info.getCodeAndroid();
            String code = info.getCodeAndroid();
            // A null code is sent as an empty string, so the event always carries a non-null
            // value.
            LanguageChangeEvent event = new LanguageChangeEvent(code == null ? "" : code);
            EventBus.bus.onNext(event);
        }

    }

    @Override
    public void onNothingSelected(@Nullable AdapterView<?> parent) {
    }

    public LanguageSpinnerListener(List<LangInfo> languages, LoginFragment fragment) {
        this.languages = languages;
        this.fragment = fragment;
    }
}
