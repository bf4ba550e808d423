/*
 * Phone UI in Compose that shows the app's name in a Material 3 theme picked from the view model's
 * themeMode flow. Because the flow is collected as state, the screen recomposes in the new colours
 * whenever a new mode is stored.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.ThemeMode
import io.github.galvotra.profinetplusplus.R

/** The phone app's main screen: titled with the app's label, in the stored theme mode. */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val themeMode by viewModel.themeMode.collectAsState()
    // DARK and LIGHT force the scheme. SYSTEM follows the device's night mode, so the same screen
    // turns dark under a night configuration.
    val dark = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        // Surface fills the screen, so its background colour covers the whole window, and the
        // tests read that colour as brightness.
        Surface(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(24.dp),
            )
        }
    }
}
