/*
 * Exposes the data privacy config by delegating to a generic config repository. It also declares
 * the shared preferences file name and key strings, namespaced under the service package.
 */
package com.evtetec.marketingprivacy.service

import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.marketingprivacy.data.DataPrivacyConfig

import io.reactivex.Single

class DataPrivacyConfigService(
    private val configRepository: ConfigRepository<DataPrivacyConfig>
) {

    fun config(): Single<DataPrivacyConfig> {
        // Returns the repository's Single with no mapping or error handling.
        return configRepository.data()
    }

    companion object {
        const val SHARED_PREFERENCES_FILE =
            "com.evtetec.marketingprivacy.service.config.DataPrivacyConfigPreferenceRepository"

        const val KEY_CONFIG = "com.evtetec.marketingprivacy.service.config.KEY_CONFIG"
        const val KEY_CONFIG_APP_VERSION = "com.evtetec.marketingprivacy.service.config.KEY_CONFIG_APP_VERSION"
    }
}
