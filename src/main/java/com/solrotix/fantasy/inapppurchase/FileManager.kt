/*
 * Reads and writes UTF-8 text files under a root directory, which is created when the object is
 * built. When a file is missing and the caller allows it, a read falls back to the app's bundled
 * assets under the same relative name. I/O failures are sent to CrashlyticsHelper, or only logged
 * for assets. Callers see a failure only as a null result or a skipped write.
 */
package com.solrotix.fantasy.inapppurchase

import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.PrintWriter
import java.nio.charset.Charset

private const val TAG = "FileManager"
private const val FILE_SEPARATOR = "/"

class FileManager(rootPath: String) {

    private val rootDir: String = rootPath

    init {
        createDir(rootDir)
    }

    private fun loadJSONFromAsset(fileName: String): String? {
        var json: String? = null
        try {
            val inputStream = ESPNFantasyApplication.getSingleton().assets.open(fileName)
            // An asset that reports zero available bytes gives null, not an empty string.
            if (inputStream.available() != 0) {
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val charset = Charset.forName("UTF-8")
                json = String(buffer, charset)
            }
        } catch (ex: IOException) {
            LogHelper.d(TAG, "Exception in loading json from Asset :" + ex.message)
        }

        return json
    }

    fun getStringFromFile(fileName: String, useFallBackFromAssets: Boolean): String? {
        var inputStream: FileInputStream? = null
        try {
            val file = File(rootDir + FILE_SEPARATOR + fileName)
            if (!file.exists()) {
                // The asset lookup uses the same relative name, for example "teams.json" at the
                // assets root.
                return if (useFallBackFromAssets) {
                    loadJSONFromAsset(fileName)
                } else {
                    null
                }
            }

            inputStream = FileInputStream(file)
            val buffer = ByteArray(file.length().toInt())
            inputStream.read(buffer)
            val charset = Charset.forName("UTF-8")
            return String(buffer, charset)
        } catch (e: IOException) {
            CrashlyticsHelper.logException(e)
        } finally {
            // Closing happens on every exit once the stream is open, including the early return
            // after a successful read.
            if (inputStream != null)
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    CrashlyticsHelper.logException(e)
                }
        }
        return null
    }

    fun stringToFile(string: String?, fileName: String?) {
        if (string == null || fileName == null) {
            return
        }

        try {
            val file = getFile(fileName)
            // PrintWriter truncates any existing content, so each call replaces the whole file,
            // and println adds a line separator after the data.
            val printWriter = PrintWriter(file)
            printWriter.println(string)
            printWriter.close()
        } catch (e: IOException) {
            CrashlyticsHelper.logException(e)
        }

    }

    @Throws(IOException::class)
    private fun getFile(fileName: String): File {
        // Missing parent directories are created first, so nested names such as "a/b.json" can be
        // written.
        val file = File(rootDir + FILE_SEPARATOR + fileName)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }
}
