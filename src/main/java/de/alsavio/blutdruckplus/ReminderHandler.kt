/*
 * Posts a reminder notification that opens MainActivity when tapped: it first makes sure the
 * channel exists, then builds an immutable pending intent and posts the notification.
 */
package de.alsavio.blutdruckplus

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.*

/** Erinnert an die nächste Messung; ein Tipp öffnet die App. */
object ReminderHandler {
  private const val KANAL = "erinnerung"

  @JvmStatic
  fun handle(context: Context) {
    val manager = NotificationManagerCompat.from(context)
    // Creating a channel that already exists keeps it rather than adding a second one, so this
    // step can run before every notification.
    manager.createNotificationChannel(
      NotificationChannelCompat.Builder(KANAL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
        .setName(context.getString(R.string.app_name))
        .build()
    )
    val oeffnen = PendingIntent.getActivity(
      context,
      ReminderReceiver.DEFAULT_CODE,
      Intent(context, MainActivity::class.java),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notification = NotificationCompat.Builder(context, KANAL)
      .setSmallIcon(R.mipmap.ic_launcher)
      .setContentTitle(context.getString(R.string.app_name))
      .setContentText(context.getString(R.string.entry_subtitle))
      .setContentIntent(oeffnen)
      .setAutoCancel(true)
      .build()
    // Uses the same id as the pending intent's request code; a later reminder replaces an unread
    // one instead of stacking.
    manager.notify(ReminderReceiver.DEFAULT_CODE, notification)
  }
}
