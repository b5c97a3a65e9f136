/*
 * Keeps blood pressure readings in an observable Compose list and mirrors that list to
 * SharedPreferences as a single JSON array string. The constructor fills the list from storage.
 * Each add puts the new reading at the front and rewrites the whole array.
 */
package de.alsavio.blutdruckplus

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Speichert Blutdruck-Messwerte als JSON in den SharedPreferences.
 * Neue Messwerte stehen vorn.
 */
class MesswertSpeicher(context: Context) {

    private val prefs = context.getSharedPreferences("blutdruckplus_messwerte", Context.MODE_PRIVATE)
    val messwerte = mutableStateListOf<Messwert>()

    init {
        // A missing key gives an empty array, so a first start loads no readings.
        val json = prefs.getString("werte", "[]") ?: "[]"
        // If the JSON is malformed or a field is missing, loading stops at that entry. Readings
        // read before it stay in the list.
        runCatching {
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                messwerte.add(
                    Messwert(
                        o.getLong("zeitpunkt"),
                        o.getInt("systolisch"),
                        o.getInt("diastolisch"),
                        o.getInt("puls"),
                    )
                )
            }
        }
    }

    fun add(wert: Messwert) {
        messwerte.add(0, wert)
        sichern()
    }

    private fun sichern() {
        val arr = JSONArray()
        messwerte.forEach { w ->
            arr.put(
                JSONObject()
                    .put("zeitpunkt", w.zeitpunkt)
                    .put("systolisch", w.systolisch)
                    .put("diastolisch", w.diastolisch)
                    .put("puls", w.puls)
            )
        }
        // The array is saved in list order, newest first.
        prefs.edit().putString("werte", arr.toString()).apply()
    }
}
