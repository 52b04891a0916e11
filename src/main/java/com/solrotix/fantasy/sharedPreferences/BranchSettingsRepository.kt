package com.solrotix.fantasy.sharedPreferences

/**
 * The web app address that the browser opens as its home: the last address the web app navigated
 * the browser to, kept across launches.
 */
interface BranchSettingsRepository {
    fun saveUrl(url: String)

    /**
     * The saved address, or null while none has been saved.
     */
    fun getBranch(): String?
}
