/*
 * Writes all readings to one CSV or PDF file in the app's external files folder, or in its
 * internal folder when there is no external one, and returns the text to show. Both formats share
 * one table of rows: a translated header, then date, systolic, diastolic and pulse for each
 * reading.
 */
package de.alsavio.blutdruckplus

import android.content.Context
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.*
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File

/** Gibt die Meldung für den Bildschirm zurück. */
fun exportiere(context: Context, werte: List<Messwert>, pdf: Boolean): String {
  // Nothing is written for an empty list.
  if (werte.isEmpty()) return context.getString(R.string.no_values_export)
  return try {
    val datei = File(context.getExternalFilesDir(null) ?: context.filesDir, if (pdf) "blutdruck.pdf" else "blutdruck.csv")
    val kopf = listOf(R.string.date_time, R.string.systolic, R.string.diastolic, R.string.pulse).map(context::getString)
    val zeilen = listOf(kopf) + werte.map { listOf(formatZeit(it.zeitpunkt), "${it.systolisch}", "${it.diastolisch}", "${it.puls}") }
    // The CSV wraps every cell in double quotes, separates cells with commas and ends each row
    // with a newline; each export overwrites the previous file.
    if (pdf) schreibePdf(context, datei, zeilen)
    else datei.writeText(zeilen.joinToString("") { z -> z.joinToString(",", postfix = "\n") { "\"$it\"" } })
    context.getString(if (pdf) R.string.pdf_saved else R.string.csv_saved, datei.path)
  } catch (e: Exception) {
    // Any failure gives the same generic text, without details.
    context.getString(R.string.export_failed)
  }
}

private fun schreibePdf(context: Context, datei: File, zeilen: List<List<String>>) {
  // PDFBox on Android needs its resources loaded before fonts are used.
  PDFBoxResourceLoader.init(context)
  // Rows go 45 to a page, so the header row appears only on the first page; the cell at row y and
  // column x is drawn at 50 + 130x, 740 - 15y points, so row 2, column 3 lands at 440, 710.
  PDDocument().use { doc ->
    zeilen.chunked(45).forEach { seite ->
      val page = PDPage().also(doc::addPage)
      PDPageContentStream(doc, page).use { out ->
        seite.forEachIndexed { y, spalten ->
          spalten.forEachIndexed { x, text ->
            out.beginText()
            out.setFont(PDType1Font.HELVETICA, 10f)
            out.newLineAtOffset(50f + x * 130f, 740f - y * 15f)
            out.showText(text.replace('\u202F', ' ')) // Helvetica has no narrow space
            out.endText()
          }
        }
      }
    }
    doc.save(datei)
  }
}
