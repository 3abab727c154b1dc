/*
 * Mutable record of a Long date defaulting to 0, a name list and a bird name.
 */
package com.ai.addx.model

class BirdDetectionRecord {

    var dateMilli = 0L
    val objectNames = mutableListOf<String>()
    var birdName = ""

}
