/*
 * Creates a directory, with any missing parents, if it does not exist yet.
 */
package com.solrotix.fantasy.inapppurchase

import java.io.File

internal fun createDir(path: String) {
    val dir = File(path)
    createDir(dir)
}

internal fun createDir(dir: File) {
    if (!dir.exists()) {
        dir.mkdirs()
    }
}
