package com.fentatia.player.bif

import com.evtetec.dmp.trickplay.bif.BifEntry
import java.io.File

/**
 * Reads the trick-play thumbnails of a BIF file. The file format is the one the media plug-in reads
 * its thumbnails from, so the reading is handed on to its reader
 * (com.evtetec.dmp.trickplay.bif.BifFactory).
 */
class BifFactory {

    private val reader = com.evtetec.dmp.trickplay.bif.BifFactory()

    /**
     * The thumbnails of [file], each placed at [startTimeMs] plus its index timestamp; those past
     * [endTimeMs] are left out.
     *
     * @throws java.io.IOException when the file is not a BIF file or its index points outside it
     */
    fun readBif(file: File, startTimeMs: Int, endTimeMs: Int): List<BifEntry> =
        reader.readBif(file, startTimeMs, endTimeMs)
}
