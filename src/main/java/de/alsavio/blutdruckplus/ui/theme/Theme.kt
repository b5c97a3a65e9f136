package de.alsavio.blutdruckplus.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import de.alsavio.blutdruckplus.*

@Composable
fun BlutdruckPlusTheme(content: @Composable () -> Unit) = MaterialTheme(
  colorScheme = darkColorScheme(primary = Blue, onPrimary = White, background = Black, surface = Black),
  content = content
)
