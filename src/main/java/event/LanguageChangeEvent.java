package event;

/**
 * The user picked another language; screens apply it in place (a recreated screen's view models
 * keep requests bound to the destroyed one).
 */
public final class LanguageChangeEvent {
    public final String languageCode;
    /**
     * Holds the same code as languageCode.
     */
    public final String language;
    /**
     * Always false: screens apply the change in place.
     */
    public final boolean needRecreate = false;

    public LanguageChangeEvent(String languageCode) {
        this.languageCode = languageCode;
        this.language = languageCode;
    }
}
