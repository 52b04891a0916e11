/*
 * Abstracts fetching a settings configuration response as a single-value Rx stream.
 */
package com.evtetec.model.settings

import io.reactivex.Single

interface SettingsConfigurationService<SettingsResponse> {
    fun configResponse(): Single<SettingsResponse>
}
