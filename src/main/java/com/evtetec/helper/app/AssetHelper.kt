/*
 * Reads a bundled asset file into one string through the application's assets; use closes the
 * reader afterwards.
 */
package com.evtetec.helper.app

import android.app.Application

class AssetHelper internal constructor(private val application: Application) {

    fun resourceFile(fileName: String): String? {
        val fileInput = application.getAssets()?.open(fileName)
        return fileInput?.bufferedReader()?.use { it.readText() }
    }

}
