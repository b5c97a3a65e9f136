/*
 * Robolectric tests drive the real MainActivity through a Compose rule. They tap tabs and buttons
 * by their translated labels and check shown texts, stored readings, written files and started
 * intents. Helpers store readings before launch, can swap in a fake Health Connect client, and
 * read started activities from the shadow application. Further tests cover the car screen, the
 * reminder broadcast, the permission rationale screen and a store holding broken data.
 */
package de.alsavio.blutdruckplus

import android.app.NotificationManager
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.car.app.HostInfo
import androidx.car.app.model.*
import androidx.car.app.testing.*
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.testing.*
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.test.core.app.*
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import de.alsavio.blutdruckplus.R.string.*
import de.alsavio.blutdruckplus.ui.theme.BlutdruckPlusTheme
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
  @get:Rule val compose = createEmptyComposeRule()
  private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
  /**
   * Two readings in which neu is the later one; with both stored, the app lists neu first.
   */
  private val alt = Messwert(1_700_000_000_000, 120, 80, 70)
  private val neu = Messwert(1_700_100_000_000, 141, 90, 75)
  /**
   * These must match the app's link and mail constants so that opened intents compare equal.
   */
  private val link = "https://vendor.example"
  private val mail = "mailto:support@app.example"

  /**
   * Takes the first node showing the formatted string, because a label can appear more than once,
   * for example on a tab and in a dialog.
   */
  private fun text(id: Int, vararg args: Any) = compose.onAllNodesWithText(context.getString(id, *args))[0].assertExists()
  /**
   * Scrolling fails for nodes outside a scrollable container, such as the navigation bar, so that
   * error is ignored before the click.
   */
  private fun klick(id: Int) = text(id).apply { runCatching { performScrollTo() } }.performClick()
  /**
   * Returns the visible text of every node whose text contains the substring, in tree order.
   */
  private fun texte(teil: String) = compose.onAllNodesWithText(teil, true).fetchSemanticsNodes().map { it.config[Text][0].text }
  /**
   * Takes the next started activity intent off the queue and returns its URI, or its action when
   * it has none.
   */
  private fun geoeffnet() = shadowOf(context).nextStartedActivity.run { dataString ?: action }

  /** Saves [werte] (oldest first), starts the app as the launcher does and opens [tab]. */
  private fun start(tab: Int, vararg werte: Messwert, health: HealthConnectClient? = null): ActivityScenario<MainActivity> {
    // Readings are added before launch so the first composition already sees them.
    werte.forEach(MesswertSpeicher(context)::add)
    val app = ActivityScenario.launch(MainActivity::class.java)
    // With a fake client, the content is replaced by an app wired to that client instead of the
    // real Health Connect lookup.
    if (health != null) app.onActivity { it.setContent { BlutdruckPlusTheme { BlutdruckPlusApp(MesswertSpeicher(it), health) } } }
    klick(tab)
    return app
  }

  private fun eingeben(vararg werte: String) {
    // Fills the fields in label order; zip stops at the shorter list.
    listOf(systolic, diastolic, pulse).zip(werte) { feld, wert -> text(feld).performTextReplacement(wert) }
    klick(save_to_health_connect)
  }

  @Test
  fun startShowsTabsAndEntryThenEmptyStates() {
    start(tab_entry)
    println(texte("").joinToString("\n"))
    listOf(tab_entry, tab_history, tab_statistics, tab_reports, tab_info, entry_subtitle).forEach { text(it).assertIsDisplayed() }
    klick(tab_history)
    text(no_values)
    klick(tab_statistics)
    text(statistics_empty)
    klick(tab_reports)
    klick(export_csv)
    text(no_values_export)
    // An empty export must not create any file.
    assertEquals(0, context.getExternalFilesDir(null)!!.list()!!.size)
  }

  @Test
  fun entryRejectsBadInputAndSavesNewestFirst() {
    start(tab_entry)
    eingeben("12a", "80", "70")
    text(invalid_values)
    // A rejected entry must not reach the store.
    assertEquals(0, MesswertSpeicher(context).messwerte.size)
    eingeben("120", "80", "70")
    // With no client, saving still succeeds locally and the dialog reports Health Connect as
    // unavailable.
    text(health_unavailable)
    klick(ok)
    eingeben("135", "85", "66")
    // Newest first: the later 135 reading comes before the 120 reading.
    assertEquals(listOf(135 to 66, 120 to 70), MesswertSpeicher(context).messwerte.map { it.systolisch to it.puls })
  }

  @Test
  fun historyListsNewestFirstWithLocalTime() {
    start(tab_history, alt, neu)
    assertEquals(listOf("141/90 mmHg", "120/80 mmHg"), texte("mmHg"))
    assertEquals(1, texte(formatZeit(neu.zeitpunkt)).size)
  }

  @Test
  fun statisticsRoundAverageAndShowRanges() {
    start(tab_statistics, alt, neu, Messwert(3, 130, 85, 60))
    text(measurements_total, 3)
    // Averages: systolic 391 / 3 = 130.33 gives 130, diastolic 255 / 3 gives 85, and pulse 205 / 3
    // = 68.33 gives 68.
    text(average, 130, 85, 68)
    text(sys_range, 120, 141)
    text(pulse_range, 60, 75)
  }

  @Test
  fun reportsWriteCsvAndPdf() {
    start(tab_reports, alt, neu)
    val csv = File(context.getExternalFilesDir(null), "blutdruck.csv")
    klick(export_csv)
    text(csv_saved, csv.path)
    // Row index 1 is the first data row, which is the newest reading; splitting on the quote,
    // comma, quote separator puts systolic at index 1.
    assertEquals("141", csv.readLines()[1].split("\",\"")[1])
    klick(export_pdf)
    val pdf = File(csv.parent, "blutdruck.pdf")
    text(pdf_saved, pdf.path)
    val inhalt = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }
    // Checks the PDF header and that both systolic values survive text extraction.
    assertTrue(inhalt, pdf.readText().startsWith("%PDF") && "141" in inhalt && "120" in inhalt)
  }

  @Test
  fun infoAndSupportLinksStartTheirIntents() {
    start(tab_info)
    klick(privacy)
    klick(privacy_link)
    assertEquals(link, geoeffnet())
    klick(close)
    compose.onNodeWithText("support@app.example").performScrollTo().performClick()
    assertEquals(mail, geoeffnet())
    klick(health_connect_manage)
    assertEquals(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS, geoeffnet())
    klick(support_app)
    klick(other_amount)
    assertEquals(link, geoeffnet())
    klick(bank_transfer_request)
    assertEquals(mail, geoeffnet())
  }

  @Test
  fun languageIsSavedAndAppliedOnRecreate() {
    val app = start(tab_info)
    // First German, then back to the system language, which is English under the test runner.
    for ((wahl, sprache) in listOf(language_german to "de", language_system to "en")) {
      klick(tab_info)
      klick(language_section)
      klick(wahl)
      // Recreating the activity must apply the stored choice to its configuration.
      app.onActivity { assertEquals(sprache, it.resources.configuration.locales[0].language) }
    }
  }

  @Test
  fun healthConnectGetsReadingOnceAllowedAndHistoryReadsItBack() {
    val erlaubnis = FakePermissionController(false)
    val fake = FakeHealthConnectClient(permissionController = erlaubnis)
    start(tab_entry, health = fake)
    eingeben("120", "80", "70")
    // The fake grants nothing at first, so saving reports the missing permission.
    text(health_permission_denied)
    klick(ok)
    erlaubnis.grantPermissions(HEALTH_PERMISSIONS)
    eingeben("120", "80", "70")
    text(health_saved_detail)
    // Reads the heart rate record back from the fake to check that the pulse was written along
    // with the pressure.
    val puls = runBlocking { fake.readRecords(ReadRecordsRequest(HeartRateRecord::class, TimeRangeFilter.before(Instant.now().plusSeconds(9)))) }
    assertEquals(70L, puls.records.single().samples[0].beatsPerMinute)
    klick(ok)
    klick(tab_history)
    klick(refresh_health)
    text(health_values_loaded, 1)
    // Two local entries from the two saves, plus one record fetched from Health Connect.
    assertEquals(3, texte("120/80 mmHg").size)
  }

  @Test
  fun rationaleOpensFromHealthConnectAndClosesOnOk() {
    val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
    val ziel = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    // Starts whichever activity handles the rationale action, as Health Connect would.
    val screen = ActivityScenario.launch<PermissionsRationaleActivity>(intent.setClassName(context, ziel))
    compose.onNodeWithText("vendor.example").performClick()
    assertEquals(link, geoeffnet())
    compose.onNodeWithText("OK").performClick()
    // Pressing OK must finish the rationale activity.
    screen.onActivity { assertTrue(it.isFinishing) }
  }

  @Test
  fun carScreenListsSavedReadings() {
    val dienst = Robolectric.setupService(BloodPressureCarService::class.java)
    // Each call builds a new car context and session, so the template reflects the store at that
    // moment.
    fun liste() = TestCarContext.createCarContext(context).let { auto ->
      val session = dienst.onCreateSession()
      SessionController(session, auto, Intent()).moveToState(CREATED)
      (auto.getCarService(TestScreenManager::class.java).top.onGetTemplate() as ListTemplate).singleList!!
    }
    // A host that is not allowed must be rejected by the validator.
    assertFalse(dienst.createHostValidator().isValidHost(HostInfo("other.app", 10_123)))
    // With no readings, the list has no items and only the no-values message.
    assertEquals(listOf(context.getString(no_values)), liste().run { items + noItemsMessage.toString() })
    listOf(alt, neu).forEach(MesswertSpeicher(context)::add)
    assertEquals(listOf("141/90 mmHg", "120/80 mmHg"), liste().items.map { (it as Row).title.toString() })
  }

  @Test
  fun reminderBroadcastPostsNotificationOpeningTheApp() {
    context.sendBroadcast(Intent(context, ReminderReceiver::class.java))
    // Runs the queued broadcast so the receiver posts its notification before the check.
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val n = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
    assertEquals(context.getString(entry_subtitle), shadowOf(n).contentText)
    assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
  }

  @Test
  fun storeKeepsEntriesReadBeforeBadJson() {
    context.getSharedPreferences("blutdruckplus_messwerte", 0).edit()
      .putString("werte", """[{"zeitpunkt":1,"systolisch":120,"diastolisch":80,"puls":70},{"zeitpunkt":2}]""").commit()
    // The valid first entry survives even though the second entry lacks its fields.
    assertEquals(listOf(Messwert(1, 120, 80, 70)), MesswertSpeicher(context).messwerte.toList())
  }
}
