/*
 * Gives a process-wide singleton that reads and writes text files in the app's internal files
 * directory through a FileManager rooted there. getInstance builds the FileManager only when the
 * application singleton exists. Otherwise every read returns null and every write is skipped
 * without notice. File names are normalized before they are passed on, so callers may leave out
 * the .json extension.
 */
package com.solrotix.fantasy.inapppurchase

import com.solrotix.fantasy.ESPNFantasyApplication

private const val FILE_EXTENSION_JSON = ".json"
private const val FILE_SEPARATOR = "/"

class EspnFileManager {

    // File manager for the current session; null until initialized
    private var sessionFileManager: FileManager? = null

    private val rootDirectory: String
        get() {
            return ESPNFantasyApplication.getSingleton().filesDir.absolutePath
        }

    private fun initFileManagers() {
        // If context exists initialize FileManager with the root directory path.
        if (ESPNFantasyApplication.getSingleton() != null) {
            sessionFileManager = FileManager(rootDirectory)
        }
    }

    private fun getLocalizedDirectory(fileName: String): String {
        var localizedDirectory = fileName
        // Example: "teams" becomes "teams.json", while "teams.json" and any name containing
        // "schema", such as "schema_v1", stay unchanged.
        if (!fileName.endsWith(FILE_EXTENSION_JSON) && !fileName.contains("schema")) {
            localizedDirectory = fileName + FILE_EXTENSION_JSON
        }
        return localizedDirectory
    }

    fun getStringFromFile(fileName: String): String? {
        return getStringFromFile(fileName, true)
    }

    fun getStringFromFile(fileName: String, useFallBackFromAssets: Boolean): String? {
        var jsonFileContent: String? = null
        if (sessionFileManager != null) {
            jsonFileContent = sessionFileManager!!.getStringFromFile(getLocalizedDirectory(fileName), useFallBackFromAssets)
        }
        return jsonFileContent
    }

    fun stringToFile(data: String, fileName: String) {
        if (sessionFileManager != null) {
            sessionFileManager!!.stringToFile(data, getLocalizedDirectory(fileName))
        }
    }

    companion object {

        private var espnFileManager: EspnFileManager? = null

        @Synchronized
        fun getInstance(): EspnFileManager {
            // Synchronized so that two first calls at once cannot create two instances. If
            // initialization found no application, it is not retried, because the instance is
            // already set.
            if (espnFileManager == null) {
                espnFileManager = EspnFileManager()
                espnFileManager?.initFileManagers()
            }
            return espnFileManager as EspnFileManager
        }
    }

}
