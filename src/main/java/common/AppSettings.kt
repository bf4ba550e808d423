package common

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's settings. MainActivity points prefs at the profinet_prefs file and loads the flows
 * before anything reads them.
 */
object AppSettings {
    lateinit var prefs: SharedPreferences

    @JvmField
    val themeMode = MutableStateFlow(ThemeMode.SYSTEM)

    @JvmField
    val mqttEnabled = MutableStateFlow(false)

    /** The stored language tag, or "" when none is stored. */
    @JvmStatic
    fun getLanguage(): String = prefs.getString("language", "") ?: ""
}
