/*
 * Hosts the watch UI by getting a WearViewModel through viewModels() and drawing WearScreen with
 * it inside the Wear MaterialTheme.
 */
package io.github.galvotra.profinetplusplus.wear

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.wear.compose.material.MaterialTheme

class ProfinetWearActivity : ComponentActivity() {

    /**
     * Created lazily on first access, and the same instance is kept across configuration changes.
     */
    private val viewModel: WearViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                WearScreen(viewModel)
            }
        }
    }
}
