/*
 * Defines reusable BoxScope content that shows the German cancel label "Abbrechen" at 11 sp.
 */
package io.github.galvotra.profinetplusplus.wear

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text

internal val CancelLabel: @Composable BoxScope.() -> Unit = { Text("Abbrechen", fontSize = 11.sp) }
