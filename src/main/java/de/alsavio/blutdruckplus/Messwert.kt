package de.alsavio.blutdruckplus

/** Ein gespeicherter Blutdruck-Messwert. */
data class Messwert(
    val zeitpunkt: Long,
    val systolisch: Int,
    val diastolisch: Int,
    val puls: Int,
)
