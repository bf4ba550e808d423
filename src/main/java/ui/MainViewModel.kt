package ui

import androidx.lifecycle.ViewModel
import common.AppSettings
import common.ThemeMode
import kotlinx.coroutines.flow.StateFlow

class MainViewModel : ViewModel() {
    /** The stored theme mode that the main screen follows. */
    val themeMode: StateFlow<ThemeMode> = AppSettings.themeMode
}
