/*
 * Loads a JSON object of string translations from the stored "translations" config file once, at
 * construction, and answers lookups from the resulting in-memory map. A lookup falls back to the
 * key itself when the key is absent, blank or mapped to a blank value, and to an empty string when
 * the key is null.
 */
package com.evtetec.paywall.implementation

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.PaywallFileManager
import unnamed.PaywallTranslations

const val FILE_NAME_TRANSLATIONS = "translations"
const val KEY_MISSED_TRANSLATIONS = "missedTranslations"

class PaywallTranslationService(private val context: Context, private val paywallFileManager: PaywallFileManager) : PaywallTranslations {

    private var mTranslationMap: MutableMap<String, String> = mutableMapOf()

    init {
        initTranslation()
    }

    private fun initTranslation() {
        val translationsFileContents = paywallFileManager.loadConfig(context, FILE_NAME_TRANSLATIONS)
        // Null or empty file contents leave the map empty, so every lookup returns its own key.
        if (translationsFileContents?.isNotEmpty() == true) {
            updateTranslationMap(translationsFileContents)
        }
    }

    private fun provideTranslation(translationKey: String?, defaultString: String): String {
        return when {
            translationKey.isNullOrBlank() -> defaultString
            // Blank translations count as missing: with {"a":" "}, getTranslation("a") returns
            // "a".
            mTranslationMap[translationKey]?.isBlank() == true -> defaultString
            else -> mTranslationMap[translationKey] ?: defaultString
        }
    }

    private fun updateTranslationMap(languageResponse: String) {
        val moshi = Moshi.Builder().build()
        val listMyData = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
        val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(listMyData)
        // Malformed JSON makes Moshi throw here, and the exception escapes the constructor.
        val newTranslations = adapter.fromJson(languageResponse)
        // New entries overwrite existing keys, and the missedTranslations entry is dropped, so
        // looking it up returns the key itself.
        if (newTranslations?.isNotEmpty() == true) {
            mTranslationMap.putAll(newTranslations)
            mTranslationMap.remove(KEY_MISSED_TRANSLATIONS)
        }
    }

    override fun getTranslation(translationKey: String?): String {
        // The key doubles as its own fallback, so a null key yields an empty string.
        return provideTranslation(translationKey, translationKey ?: "")
    }
}
