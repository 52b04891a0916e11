package com.fentatia.dyna_ui.json

import io.reactivex.Observable

/**
 * Supplies the default configuration and mutation JSON for UI designs
 */
interface ConfigurationJsonProvider {
    /**
     * Either stream may be null.
     */
    fun getDefaultConfigurationJson(): Observable<String>?
    fun getMutationJson(): Observable<String>?
}
