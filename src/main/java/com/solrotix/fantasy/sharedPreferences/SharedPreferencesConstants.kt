package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * The branch settings: keeps the web app's home address in the given (branch settings)
 * SharedPreferences.
 */
class SharedPreferencesConstants(private val preferences: SharedPreferences) : BranchSettingsRepository {

    override fun saveUrl(url: String) {
        preferences.edit().putString(BRANCH_URL_KEY, url).apply()
    }

    override fun getBranch(): String? = preferences.getString(BRANCH_URL_KEY, null)

    private companion object {
        const val BRANCH_URL_KEY = "branchUrl"
    }
}
