package prefs

import app.util.JsonParser
import com.elnomex.apps.data.model.UserInfo
import language.LanguageUtil

/**
 * The signed-in user's session, read from LoginPrefs, and the chosen language.
 */
object AppPrefs {
    @JvmField
    var userInfo: UserInfo? = null

    /** Reads the stored session into userInfo. */
    @JvmStatic
    fun load() {
        // Reads the login file, not the settings file.
        userInfo = JsonParser.fromJson(LoginPrefs.getString("sp_current_loggedin_info", ""), UserInfo::class.java, true)
    }

    @JvmStatic
    fun ensureReady() = load()

    @JvmStatic
    fun loadSession() = load()

    @JvmStatic
    val isLoggedIn: Boolean
        get() {
            // Reloads on every read, so it reflects the stored session.
            load()
            // A missing or empty id counts as logged out.
            return !userInfo?.id.isNullOrEmpty()
        }

    @JvmStatic
    fun hasSession(): Boolean = userInfo != null

    /** Forgets the session in memory only; the stored one is read again by the next load. */
    @JvmStatic
    fun clearSession() {
        userInfo = null
    }

    /** Forgets the session and the tokens; the remembered user id stays. */
    @JvmStatic
    fun clearLoginInfo() {
        userInfo = null
        LoginPrefs.putString("sp_current_loggedin_info", "")
        Prefs.putString("sp_access_tokens", "")
    }

    @JvmStatic
    fun extendSession() {
        // Milliseconds since the epoch.
        LoginPrefs.prefs().edit().putLong("sp_current_loggedin_time", System.currentTimeMillis()).apply()
    }

    /** The Android language code last chosen, else the first built-in language. */
    @JvmStatic
    fun getLanguage(): String =
        Prefs.getString("sp_latest_use_user_language", null) ?: LanguageUtil.getLangList()[0].codeAndroid!!

    @JvmStatic
    fun onLanguageChanged() {
    }

    @JvmStatic
    fun getUserId(): String? = userInfo?.id

    /**
     * Same value as getUserId.
     */
    @JvmStatic
    fun getUserUuid(): String? = userInfo?.id

    /** The refresh call sends back the tokens as stored at login. */
    @JvmStatic
    fun refreshTokenBody(): String = Prefs.getString("sp_access_tokens", "")
}
