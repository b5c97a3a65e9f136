/*
 * Applies the saved language, creates one measurement store for this onCreate call, and shows the
 * Compose interface with that store, inside the app theme on a full-screen black surface.
 */
package de.alsavio.blutdruckplus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import de.alsavio.blutdruckplus.ui.theme.BlutdruckPlusTheme

/**
 * Hauptaktivität: lädt die gespeicherte Sprache und zeigt die App-Oberfläche
 * mit den gespeicherten Messwerten.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it sets is in place before the activity builds
        // anything.
        applySavedLanguage(this)
        super.onCreate(savedInstanceState)
        val speicher = MesswertSpeicher(applicationContext)
        setContent {
            BlutdruckPlusTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = Black) {
                    BlutdruckPlusApp(speicher = speicher)
                }
            }
        }
    }
}
