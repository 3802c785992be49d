package language;

import com.elnomex.apps.data.model.LangInfo;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPrefs;

/**
 * The languages the app offers (built in: the login screen shows them before any code list is
 * fetched), and the one chosen.
 */
public final class LanguageUtil {
    /**
     * Both getters return this list itself, not a copy; a change made by a caller is seen
     * everywhere.
     */
    private static final List<LangInfo> languages = new ArrayList<>();

    static {
        // Order counts: index 0 is the default in getSelectedIndex and AppPrefs.getLanguage.
        languages.add(language("en", "English", "en", "en_US"));
        languages.add(language("ko", "한국어", "ko", "ko_KR"));
    }

    private LanguageUtil() {
    }

    private static LangInfo language(String code, String name, String codeAndroid, String i18nCode) {
        LangInfo info = new LangInfo();
        info.setCode(code);
        info.setCodeName(name);
        info.setCodeAndroid(codeAndroid);
        info.setI18nCode(i18nCode);
        return info;
    }

    public static List<LangInfo> getLangList() {
        return languages;
    }

    public static List<LangInfo> getLanguages() {
        return languages;
    }

    /** The position of the stored language, else 0. */
    public static int getSelectedIndex() {
        // Never null: AppPrefs falls back to the first language's Android code.
        String language = AppPrefs.getLanguage();
        for (int i = 0; i < languages.size(); i++) {
            // Matched on the Android code. Example: stored "ko" gives index 1, so getLanguage "ko"
            // and getI18nCode "ko_KR"; stored "fr" gives 0 and "en_US".
            if (language.equals(languages.get(i).getCodeAndroid())) {
                return i;
            }
        }
        return 0;
    }

    public static String getLanguage() {
        return languages.get(getSelectedIndex()).getCode();
    }

    public static String getI18nCode() {
        return languages.get(getSelectedIndex()).getI18nCode();
    }
}
