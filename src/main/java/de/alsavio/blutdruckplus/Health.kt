/*
 * Connects readings to Health Connect. It returns a client only when the SDK is available, writes
 * a new reading as a blood pressure record plus a heart rate record with one sample, and reads
 * blood pressure records back as readings. Writes report their outcome as a string id and a format
 * argument instead of throwing, so the entry screen can show it in a dialog.
 */
package de.alsavio.blutdruckplus

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission.Companion.getReadPermission
import androidx.health.connect.client.permission.HealthPermission.Companion.getWritePermission
import androidx.health.connect.client.records.*
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Pressure
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt

val HEALTH_READ = getReadPermission(BloodPressureRecord::class)
/**
 * Both write grants must be present before anything is saved.
 */
private val HEALTH_WRITE = setOf(getWritePermission(BloodPressureRecord::class), getWritePermission(HeartRateRecord::class))
/** Beide Knöpfe fragen nach allen vier. */
val HEALTH_PERMISSIONS = HEALTH_WRITE + HEALTH_READ + getReadPermission(HeartRateRecord::class)

/**
 * Null whenever the SDK status is anything other than available, such as not installed or needing
 * an update.
 */
fun healthConnectClient(context: Context) =
  if (HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE) HealthConnectClient.getOrCreate(context) else null

/** Gibt den Text für den Erfolgsdialog und die Fehlermeldung zurück. */
suspend fun inHealthConnectSpeichern(client: HealthConnectClient?, wert: Messwert): Pair<Int, String> = try {
  val zeit = Instant.ofEpochMilli(wert.zeitpunkt)
  // Offset of the device's default zone at that instant, so daylight saving time is taken into
  // account for any timestamp.
  val offset = ZoneId.systemDefault().rules.getOffset(zeit)
  val mmHg = { wert: Int -> Pressure.millimetersOfMercury(wert.toDouble()) }
  when {
    client == null -> R.string.health_unavailable to ""
    // Only the write grants are checked; missing read grants do not block saving.
    !client.permissionController.getGrantedPermissions().containsAll(HEALTH_WRITE) -> R.string.health_permission_denied to ""
    else -> {
      // The heart rate record ends one second after the sample time, because an interval record
      // needs its end after its start.
      val puls = listOf(HeartRateRecord.Sample(zeit, wert.puls.toLong()))
      client.insertRecords(listOf(
        BloodPressureRecord(zeit, offset, Metadata.manualEntry(), mmHg(wert.systolisch), mmHg(wert.diastolisch)),
        HeartRateRecord(zeit, offset, zeit.plusSeconds(1), offset, puls, Metadata.manualEntry()),
      ))
      R.string.health_saved_detail to ""
    }
  }
} catch (e: Exception) {
  // Any exception, including one from the permission check, becomes the failure id with the
  // exception text as its argument.
  R.string.health_save_failed_detail to e.toString()
}

/** Neueste zuerst; ohne Puls. */
suspend fun ausHealthConnectLesen(client: HealthConnectClient) = client.readRecords(
  ReadRecordsRequest(BloodPressureRecord::class, TimeRangeFilter.after(Instant.EPOCH), ascendingOrder = false)
).records.map {
  // Pressures are rounded to whole mmHg and the pulse is set to 0, because blood pressure records
  // carry no pulse.
  Messwert(it.time.toEpochMilli(), it.systolic.inMillimetersOfMercury.roundToInt(), it.diastolic.inMillimetersOfMercury.roundToInt(), 0)
}
