package io.github.galvotra.profinetplusplus.wear

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text

// Labels must be BoxScope — Button/OutlinedButton content parameters are BoxScope composables
internal val ToggleLabel: @Composable BoxScope.() -> Unit = { Text("Umschalten", fontSize = 11.sp) }
