/*
 * Helpers that add a trailing slash and create missing directories.
 */
package com.solrotix.utilities

import java.io.File

fun addTrailingSlash(path: String): String = if (path[path.length - 1] != '/') "$path/" else path

fun createDir(path: String) = createDir(File(path))

fun createDir(dir: File) {
    if (!dir.exists()) {
        dir.mkdirs()
    }
}
