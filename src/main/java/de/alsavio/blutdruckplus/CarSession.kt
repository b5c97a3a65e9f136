/*
 * Shows the stored readings in a car host. The session creates one screen, and that screen builds
 * a list template with one row per reading, holding pressure, pulse and time.
 */
package de.alsavio.blutdruckplus

import android.content.Intent
import androidx.car.app.*
import androidx.car.app.model.*

/** Im Auto: die gespeicherten Messwerte, neueste zuerst. */
class CarSession : Session() {
  override fun onCreateScreen(intent: Intent): Screen = MesswerteScreen(carContext)
}

private class MesswerteScreen(carContext: CarContext) : Screen(carContext) {
  override fun onGetTemplate(): Template {
    val liste = ItemList.Builder().setNoItemsMessage(carContext.getString(R.string.no_values))
    // A new store is created on each template request, so the rows reflect the current values;
    // with no readings the no-items message shows instead.
    MesswertSpeicher(carContext).messwerte.forEach {
      liste.addItem(
        Row.Builder()
          .setTitle("${it.systolisch}/${it.diastolisch} mmHg")
          .addText("${carContext.getString(R.string.pulse)} ${it.puls}")
          .addText(formatZeit(it.zeitpunkt))
          .build()
      )
    }
    return ListTemplate.Builder()
      .setTitle(carContext.getString(R.string.last_measurements))
      .setSingleList(liste.build())
      .build()
  }
}
