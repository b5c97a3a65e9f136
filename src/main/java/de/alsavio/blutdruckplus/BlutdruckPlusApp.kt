/*
 * Builds the phone app's Compose screens. A tab host keeps the chosen index and shows one of five
 * tab screens above a bottom navigation bar. Readings typed on the entry tab go into
 * MesswertSpeicher and, when a client exists, on to Health Connect. The history, statistics and
 * reports tabs read the stored list back from the same store, and history can also pull blood
 * pressure records from Health Connect. The info tab opens links, system settings and dialogs,
 * including a language picker that stores the choice and recreates the activity.
 */
package de.alsavio.blutdruckplus

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import de.alsavio.blutdruckplus.R.string.*
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import de.alsavio.blutdruckplus.`ComposableSingletons$MainActivityKt` as Slots

/**
 * Opened by the privacy link on the reports tab, by the privacy dialog and by the support dialog.
 */
private const val LINK = "https://vendor.example"
/**
 * Opened both by the support mail button and by the bank transfer button in the support dialog.
 */
private const val MAIL = "mailto:support@app.example"
/**
 * Small blue line shown above every screen title.
 */
private const val KICKER = "BlutdruckPlus"

/** Fünf Reiter unten, der gewählte darüber. Ohne Health Connect ist [health] null. */
@Composable
fun BlutdruckPlusApp(
  speicher: MesswertSpeicher,
  health: HealthConnectClient? = LocalContext.current.let { remember(it) { healthConnectClient(it) } },
) {
  // Index of the shown tab, 0 to 4 in the order of the labels below; rememberSaveable keeps it
  // across configuration changes such as rotation.
  var reiter by rememberSaveable { mutableIntStateOf(0) }
  Column {
    // weight(1f) gives this scrolling area all the height the navigation bar leaves over, so the
    // bar stays at the bottom while long tabs scroll.
    Column(
      Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
      // Any index other than 0 to 3 falls to the info screen, which in practice is index 4.
      when (reiter) {
        0 -> Eingabe(speicher, health)
        1 -> Verlauf(speicher, health)
        2 -> Statistik(speicher.messwerte)
        3 -> Berichte(speicher.messwerte)
        else -> Info()
      }
    }
    NavigationBar(containerColor = CardDark) {
      // The list order must match the when branches above, because tapping label i sets reiter to
      // i.
      listOf(tab_entry, tab_history, tab_statistics, tab_reports, tab_info)
        .forEachIndexed { i, name ->
          NavigationBarItem(reiter == i, { reiter = i }, icon = {}, label = { Text(stringResource(name)) })
        }
    }
  }
}

/**
 * Full-width card in the dark card colour that hosts the caller's column content.
 */
@Composable
private fun Karte(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
  Card(modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = CardDark), content = content)

/**
 * Card with a bold white title and one grey line per extra string; with no extra strings only the
 * title shows.
 */
@Composable
private fun Abschnitt(titel: String, vararg zeilen: String, modifier: Modifier = Modifier) = Karte(modifier) {
  Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
    Text(titel, color = White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
    zeilen.forEach { Text(it, color = Secondary, fontSize = 15.sp) }
  }
}

/**
 * Resource-id overload: resolves the title and every line id to text, then spreads them into the
 * String overload.
 */
@Composable
private fun Abschnitt(titel: Int, vararg zeilen: Int, modifier: Modifier = Modifier) =
  Abschnitt(stringResource(titel), *zeilen.map { stringResource(it) }.toTypedArray(), modifier = modifier)

@Composable
private fun Eingabe(speicher: MesswertSpeicher, health: HealthConnectClient?) {
  // Scope tied to this composable, used for the suspending Health Connect write after a save.
  val scope = rememberCoroutineScope()
  // Pairs each field's label id with its saved text, in the fixed order systolic, diastolic, pulse
  // that the save handler reads as indexes 0, 1 and 2.
  val felder = listOf(systolic, diastolic, pulse).map { it to rememberSaveable { mutableStateOf("") } }
  var ungueltig by remember { mutableStateOf(false) }
  // Null hides the result dialog; otherwise it holds a string id and the single argument that id
  // is formatted with, as returned by inHealthConnectSpeichern.
  var ergebnis by remember { mutableStateOf<Pair<Int, String>?>(null) }
  // The permission result is ignored, so after granting access the user has to press save again to
  // write to Health Connect.
  val erlauben = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract()) {}
  Header(KICKER, stringResource(entry_subtitle))
  felder.forEach { (name, wert) ->
    OutlinedTextField(wert.value, { wert.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(name)) })
  }
  if (ungueltig) Text(stringResource(invalid_values), color = HealthRed)
  // On click each field is trimmed and parsed; any field that is empty or not a whole number, such
  // as "12a", marks the input invalid and nothing is stored.
  Button(
    onClick = {
      val zahlen = felder.map { it.second.value.trim().toIntOrNull() }
      ungueltig = null in zahlen
      if (!ungueltig) {
        // The non-null assertions hold because the invalid check above ruled out every null; the
        // reading is stamped with the current time.
        val wert = Messwert(System.currentTimeMillis(), zahlen[0]!!, zahlen[1]!!, zahlen[2]!!)
        // The reading is stored locally first, so it is kept even when the Health Connect write
        // later fails or is refused.
        speicher.add(wert)
        // The dialog appears only once the suspending write has returned its result pair.
        scope.launch { ergebnis = inHealthConnectSpeichern(health, wert) }
      }
    },
    modifier = Modifier.fillMaxWidth(),
    content = Slots.saveButtonContent
  )
  // The second value fills the message's placeholder, and extra format arguments are ignored for
  // texts without one; the extra allow button appears only for the permission-denied result and
  // asks for every Health Connect permission.
  ergebnis?.let { (text, fehler) ->
    AlertDialog(
      onDismissRequest = { ergebnis = null },
      title = Slots.successTitle,
      text = { Column { Text(stringResource(saved_successfully)); Text(stringResource(text, fehler)) } },
      confirmButton = { TextButton(onClick = { ergebnis = null }, content = Slots.successOk) },
      dismissButton = if (text != health_permission_denied) null else {
        { TextButton(onClick = { erlauben.launch(HEALTH_PERMISSIONS) }, content = Slots.allowReading) }
      }
    )
  }
}

@Composable
private fun Verlauf(speicher: MesswertSpeicher, health: HealthConnectClient?) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // Status line: null before any refresh, then the loading text, and finally a loaded count, a
  // permission hint or an error text.
  var status by remember { mutableStateOf<String?>(null) }
  // Readings last pulled from Health Connect; they are held only in memory and shown below the
  // local list.
  var gelesen by remember { mutableStateOf(emptyList<Messwert>()) }
  // A missing blood pressure read grant replaces the status with a denial text; after a grant the
  // status stays as it was, so the user taps refresh again.
  val erlauben = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract()) {
    if (HEALTH_READ !in it) status = context.getString(health_read_permission_denied)
  }
  Header(KICKER, stringResource(history_subtitle))
  Text(stringResource(last_measurements), color = White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
  // The empty card shows only when no local readings exist; the Health Connect controls below
  // still render.
  if (speicher.messwerte.isEmpty()) Karte(content = Slots.noValues)
  speicher.messwerte.forEach {
    // Each local entry shows pressure such as "120/80 mmHg", then the pulse and the local date and
    // time.
    Abschnitt("${it.systolisch}/${it.diastolisch} mmHg", "${stringResource(pulse)} ${it.puls} · ${formatZeit(it.zeitpunkt)}")
  }
  // Without a client the early return shows only a notice and skips the refresh button, the status
  // line and the fetched list.
  if (health == null) return Text(stringResource(health_unavailable_history), color = Secondary)
  Button(onClick = {
    status = context.getString(loading)
    scope.launch {
      // The status takes the value of the whole try expression: the loaded count, the permission
      // hint or the failure text.
      status = try {
        // Only the blood pressure read grant is checked, because the fetch reads only blood
        // pressure records.
        if (HEALTH_READ in health.permissionController.getGrantedPermissions()) {
          gelesen = ausHealthConnectLesen(health)
          context.getString(health_values_loaded, gelesen.size)
        } else context.getString(health_read_permission_needed)
      } catch (e: Exception) {
        // Uses the exception message when there is one, otherwise a shorter failure text without
        // details.
        e.message?.let { context.getString(health_read_failed, it) } ?: context.getString(health_read_failed_short)
      }
    }
  }) { Text(stringResource(refresh_health)) }
  status?.let { Text(it, color = Secondary) }
  // The allow button depends on the exact permission-hint text, so it disappears as soon as the
  // status changes to anything else.
  if (status == context.getString(health_read_permission_needed)) {
    TextButton(onClick = { erlauben.launch(HEALTH_PERMISSIONS) }, content = Slots.allowHealthReading)
  }
  // Fetched records carry no pulse, so only pressure and time are shown.
  gelesen.forEach { Abschnitt("${it.systolisch}/${it.diastolisch} mmHg", formatZeit(it.zeitpunkt)) }
}

@Composable
private fun Statistik(werte: List<Messwert>) {
  Header(KICKER, stringResource(statistics_subtitle))
  // The early return matters: the average of an empty list is NaN, which roundToInt rejects with
  // an exception, and minOf and maxOf throw on an empty list.
  if (werte.isEmpty()) return Karte(content = Slots.statisticsEmpty)
  // Averages one field as a Double and rounds to the nearest whole number; pulses 70, 75 and 60
  // give 205 / 3 = 68.33, shown as 68.
  fun schnitt(f: (Messwert) -> Int) = werte.map(f).average().roundToInt()
  // Formats the minimum and maximum of one field into the given range text; systolic values 120,
  // 141 and 130 give 120 and 141.
  @Composable
  fun bereich(text: Int, f: (Messwert) -> Int) = stringResource(text, werte.minOf(f), werte.maxOf(f))
  Abschnitt(
    stringResource(measurements_total, werte.size),
    stringResource(average, schnitt { it.systolisch }, schnitt { it.diastolisch }, schnitt { it.puls }),
    bereich(sys_range) { it.systolisch },
    bereich(dia_range) { it.diastolisch },
    bereich(pulse_range) { it.puls },
  )
  Text(stringResource(statistics_local_only), color = Secondary, fontSize = 14.sp)
}

@Composable
private fun Berichte(werte: List<Messwert>) {
  val context = LocalContext.current
  val uriHandler = LocalUriHandler.current
  // Message from the last export, either the saved file path or a failure text; each click
  // replaces the previous one.
  var meldung by remember { mutableStateOf<String?>(null) }
  Header(KICKER, stringResource(reports_subtitle))
  Text(stringResource(export_privacy), color = Secondary)
  TextButton(onClick = { uriHandler.openUri(LINK) }, content = Slots.reportsPrivacyLink)
  // The export runs synchronously inside the click handler, so the file is written before the
  // message changes.
  Button(onClick = { meldung = exportiere(context, werte, pdf = false) }, Modifier.fillMaxWidth(), content = Slots.exportCsv)
  Button(onClick = { meldung = exportiere(context, werte, pdf = true) }, Modifier.fillMaxWidth(), content = Slots.exportPdf)
  meldung?.let { Text(it, color = White) }
}

/**
 * Pairs of language tag and label id for the language dialog; null stands for following the system
 * language.
 */
private val SPRACHEN = listOf(
  null to language_system, "de" to language_german, "en" to language_english,
  "fr" to language_french, "it" to language_italian, "es" to language_spanish,
  "nl" to language_dutch, "pt" to language_portuguese,
)

@Composable
private fun Info() {
  val context = LocalContext.current
  val uriHandler = LocalUriHandler.current
  // Names the open dialog as "privacy", "language" or "support"; any other value, including the
  // initial one, shows no dialog.
  var dialog by remember { mutableStateOf("") }
  // Shared close action for every dialog below.
  val schliessen = { dialog = "" }
  Header(KICKER, stringResource(information))
  Abschnitt(overview, app_description, health_information, health_notice)
  Abschnitt(
    compatibility_title, compatibility_text, for_all_devices, health_only,
    no_ads, no_account, no_subscription
  )
  Abschnitt(privacy, privacy_text, modifier = Modifier.clickable { dialog = "privacy" })
  Abschnitt(developer_contact)
  TextButton(onClick = { uriHandler.openUri(MAIL) }, content = Slots.supportMail)
  // Opens the Health Connect settings screen; runCatching drops any exception from startActivity,
  // such as when no app handles the action.
  Karte(
    Modifier.clickable { runCatching { context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)) } },
    content = Slots.healthConnectManage
  )
  Abschnitt(language_section, modifier = Modifier.clickable { dialog = "language" })
  Button(onClick = { dialog = "support" }, Modifier.fillMaxWidth(), content = Slots.supportButtonContent)
  when (dialog) {
    "privacy" -> AlertDialog(
      onDismissRequest = schliessen,
      text = { Text(stringResource(privacy_text)) },
      confirmButton = { TextButton(onClick = { uriHandler.openUri(LINK) }, content = Slots.privacyDialogLink) },
      dismissButton = { TextButton(onClick = schliessen, content = Slots.privacyDialogClose) }
    )
    "language" -> AlertDialog(
      onDismissRequest = schliessen,
      title = Slots.languagePickerTitle,
      text = {
        Column {
          // Choosing a language stores its tag and recreates the activity, so its screens are
          // built again under the stored language.
          SPRACHEN.forEach { (code, name) ->
            TextButton(onClick = {
              speichereSprache(context, code)
              (context as Activity).recreate()
            }) { Text(stringResource(name)) }
          }
        }
      },
      confirmButton = { TextButton(onClick = schliessen, content = Slots.languageDialogClose) }
    )
    "support" -> AlertDialog(
      onDismissRequest = schliessen,
      title = Slots.supportTitle,
      text = {
        Column {
          Text(stringResource(support_description) + "\n\n" + stringResource(support_no_benefit))
          Text(stringResource(paypal_support), fontWeight = FontWeight.Bold)
          TextButton(onClick = { uriHandler.openUri(LINK) }, content = Slots.otherAmount)
          TextButton(onClick = { uriHandler.openUri(MAIL) }, content = Slots.bankTransferRequest)
        }
      },
      confirmButton = { TextButton(onClick = schliessen, content = Slots.supportDialogClose) }
    )
  }
}
