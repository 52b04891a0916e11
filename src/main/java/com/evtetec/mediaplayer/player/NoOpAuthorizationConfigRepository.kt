package com.evtetec.mediaplayer.player

import com.solrotix.auth.adobe.core.repository.AdobeConfig

/**
 * Supplies empty strings for all URLs and keys, with preauthorization and message checks always
 * passing.
 */
class NoOpAuthorizationConfigRepository : AdobeConfig {

    /**
     * Holds one empty string rather than being empty, so callers that iterate or index 0 still get
     * an element.
     */
    private val adobeUrls: ArrayList<String> = arrayListOf("")

    override fun getEdition(): String {
        return ""
    }

    override val keyEditionRegion: String = ""
    override val keyUserLanguage: String = ""

    override fun getNlNetworksList(): String {
        return ""
    }

    override fun getNetworksList(): String {
        return ""
    }

    override val userDataUrl: String = ""
    override val providerApiKey: String = ""
    override val providerBaseApiUrl: String = ""

    /**
     * Not an override; it also returns an empty string for any affiliate.
     */
    fun getAdobePassProviderListUrl(affiliate: String): String {
        return ""
    }

    override fun getAppVersion(): String {
        return ""
    }

    override fun getConfigPlatform(): String {
        return ""
    }

    override val chooseProviderUrl: String = ""

    override fun getConfigPartner(): String {
        return ""
    }

    override fun getLogoServiceUrl(): String {
        return ""
    }

    override fun getStitcherUrl(): String {
        return ""
    }

    override val adobePassBaseUrl: String = ""
    /**
     * Preauthorization is reported enabled but this set is empty.
     */
    override val adobePassPreauthorizeNetworks = emptySet<String>()

    override fun isAdobePassPreauthorizeEnabled(): Boolean {
        return true
    }

    override fun isAdobeAuthMessageValid(errorMessage: String): Boolean {
        // Any error message is treated as valid.
        return true
    }

    override val adobePassDeviceType: String = ""
    override fun getAdobePassRequestorId(): String {
        // The requestor id is the only non-empty value this class returns.
        return "FANTASY"
    }

    override val adobePassConsumerKey: String = ""
    override val adobePassConsumerSecretKey: String = ""

    override fun getAdobePassSoftwareStatement(): String {
        return ""
    }

    override fun getAdobeEnvironment(): String {
        return ""
    }

    override fun getAdobeUrls(): ArrayList<String> {
        // Returns the same mutable list each call, so caller changes persist.
        return adobeUrls
    }
}
