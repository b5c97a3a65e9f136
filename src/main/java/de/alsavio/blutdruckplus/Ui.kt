/*
 * Holds shared look and locale helpers: the colour palette and screen header used by the tabs, two
 * simple shape placeholders, date formatting, and storing and applying the chosen app language.
 */
package de.alsavio.blutdruckplus

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.*
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import java.text.DateFormat
import java.util.*

val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val Blue = Color(0xFF4DA3FF)
val Secondary = Color(0xFFA8AEBA)
val CardDark = Color(0xFF1C1D24)
val HealthRed = Color(0xFFFF5A6E)

@Composable
fun Header(kicker: String, title: String) = Column {
  Text(kicker, color = Blue, fontSize = 14.sp, fontWeight = FontWeight.Bold)
  Text(title, color = White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
}

/** Platzhalter: ein roter Kreis. */
@Composable
fun HealthBadge() = Box(Modifier.size(24.dp).background(HealthRed, CircleShape))

/** Platzhalter: eine unten gerundete Tasse. */
@Composable
fun CupIcon(modifier: Modifier, color: Color) =
  Box(modifier.background(color, RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)))

/**
 * Uses the default locale at call time, so after applySavedLanguage dates follow the chosen
 * language; the date is in medium style and the time in short style.
 */
fun formatZeit(zeitpunkt: Long): String =
  DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(zeitpunkt))

/**
 * Private preferences file that holds only the language choice.
 */
private fun sprachPrefs(context: Context) = context.getSharedPreferences("blutdruckplus_sprache", Context.MODE_PRIVATE)

/** null: die Sprache des Systems. */
fun speichereSprache(context: Context, sprache: String?) = sprachPrefs(context).edit().putString("sprache", sprache).apply()

/**
 * A stored tag wins; without one, the system configuration's first locale is used. Putting null in
 * speichereSprache removes the key, so that choice falls back to the system locale here.
 */
fun applySavedLanguage(activity: Activity) {
  val locale = sprachPrefs(activity).getString("sprache", null)?.let(Locale::forLanguageTag)
    ?: Resources.getSystem().configuration.locales[0]
  // Setting the default locale also changes formatZeit and other locale-dependent formatting, not
  // just resources.
  Locale.setDefault(locale)
  // Copies the current configuration so only the locale changes; strings loaded before this call
  // keep the old language.
  val config = Configuration(activity.resources.configuration).apply { setLocale(locale) }
  @Suppress("DEPRECATION")
  activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
}
