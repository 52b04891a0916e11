package com.evtetec.mvi.view.helper.app

import android.app.Application
import java.io.InputStreamReader

//TODO: Use a dispatcher to push this work onto an IO thread
class AssetHelper(private val application: Application) {

    /**
     * The file is read on the calling thread and decoded as UTF-8; a missing asset throws from
     * open rather than returning null.
     */
    fun resourceFile(fileName: String): String? {
        return application.assets?.open(fileName)?.let { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { br ->
                br.readText()
            }
        }
    }
}
