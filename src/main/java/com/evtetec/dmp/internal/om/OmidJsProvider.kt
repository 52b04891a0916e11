package com.evtetec.dmp.internal.om

import android.app.Application
import com.evtetec.dmp.internal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A utility object responsible for loading and providing access to the OMSDK JavaScript file.
 *
 * This object handles the asynchronous loading of the `omsdk_v1` file from the application's raw resources,
 * ensuring it is loaded only once and accessed safely in the background to avoid blocking the main thread.
 */
internal object OmidJsProvider {
    /**
     * A private variable to hold the loaded JavaScript string in memory.
     */
    private var omidJs: String? = null

    /**
     * Retrieves the OMSDK JavaScript string.
     *
     * This is a suspending function that will load the JavaScript file from resources if it hasn't been
     * loaded onto the singleton already.
     *
     * @param application The application context, required to access raw resources.
     * @return The OMSDK JavaScript content as a [String].
     */
    suspend fun get(application: Application): String =
        withContext(Dispatchers.IO) {
            // The lock makes concurrent first calls read the resource once; without it two
            // coroutines on IO threads could both see null and load twice.
            synchronized(this@OmidJsProvider) {
                // A cached string returns at once; a null cache means not yet loaded, and a failed
                // read leaves it null so the next call retries.
                omidJs ?: run {
                    // Open the raw JS resource
                    val jsLines = application.resources.openRawResource(R.raw.omsdk_v1)

                    // Read the text of the raw resource
                    val reader = jsLines.bufferedReader()
                    // use closes the reader and the underlying raw resource stream even if
                    // readText throws.
                    reader.use { bufferedReader ->
                        val jsText = bufferedReader.readText()

                        // Set the property for caching the response
                        omidJs = jsText

                        // Returns from run, so the freshly read text becomes the value of the
                        // elvis expression and of get.
                        return@run jsText
                    }
                }
            }
        }
}
