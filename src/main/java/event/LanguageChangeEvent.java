package event;

/**
 * The user picked another language; screens apply it and are recreated to show it.
 */
public final class LanguageChangeEvent {
    public final String languageCode;
    public final String language;
    public final boolean needRecreate = true;

    public LanguageChangeEvent(String languageCode) {
        this.languageCode = languageCode;
        this.language = languageCode;
    }
}
