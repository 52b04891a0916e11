/*
 * Implements the config interface with fixed values and reads no stored or remote configuration.
 * Every string, whether a stored field or a getter, is empty except adobePassRequestorId, which
 * returns a fixed requestor id. Preauthorization is reported as enabled, and
 * isAdobeAuthMessageValid accepts any message.
 */
package com.evtetec.mediaplayer.player

import com.solrotix.auth.adobe.core.repository.AdobeConfig

class NoOpAuthorizationConfigRepository : AdobeConfig {

    /**
     * Holds one empty string rather than being empty, so callers that iterate or index 0 still get
     * an element. The same mutable list is returned each call, so caller changes persist.
     */
    override val adobeUrls: ArrayList<String> = arrayListOf("")

    override val edition: String get() {
        return ""
    }

    val keyEditionRegion: String = ""
    val keyUserLanguage: String = ""

    override val nlNetworksList: String get() {
        return ""
    }

    override val networksList: String get() {
        return ""
    }

    val userDataUrl: String = ""
    val providerApiKey: String = ""
    val providerBaseApiUrl: String = ""

    /**
     * Ignores the affiliate and always returns an empty string.
     */
    fun getAdobePassProviderListUrl(affiliate: String): String {
        return ""
    }

    override val appVersion: String get() {
        return ""
    }

    override val configPlatform: String get() {
        return ""
    }

    val chooseProviderUrl: String = ""

    override val configPartner: String get() {
        return ""
    }

    override val logoServiceUrl: String get() {
        return ""
    }

    override val stitcherUrl: String get() {
        return ""
    }

    val adobePassBaseUrl: String = ""
    /**
     * Inferred as Set<String> and holds no networks, even though isAdobePassPreauthorizeEnabled
     * returns true.
     */
    val adobePassPreauthorizeNetworks = emptySet<String>()

    override val isAdobePassPreauthorizeEnabled: Boolean get() {
        return true
    }

    /**
     * Returns true for every error message, empty or not, because the argument is never read.
     */
    fun isAdobeAuthMessageValid(errorMessage: String): Boolean {
        return true
    }

    val adobePassDeviceType: String = ""
    override val adobePassRequestorId: String get() {
        return "FANTASY"
    }

    val adobePassConsumerKey: String = ""
    val adobePassConsumerSecretKey: String = ""

    override val adobePassSoftwareStatement: String get() {
        return ""
    }

    override val adobeEnvironment: String get() {
        return ""
    }
}
