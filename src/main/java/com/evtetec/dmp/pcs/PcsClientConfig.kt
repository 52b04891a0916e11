package com.evtetec.dmp.pcs

import android.os.Build

/**
 * Configuration for a [PcsClient] instance.
 */
data class PcsClientConfig(
    /** Base URL of the PCS service. */
    val url: String,

    /** Partner ID. */
    val partner: String,

    /**
     * Namespace settings list.
     * <br>
     * Default: "nve", "pqm_ravel", "dmp-android"
     */
    val namespace: List<String>,

    /**
     * Partner Brand
     *
     * `twdc_android`
     */
    val partnerBrand: String,

    /**
     * Vendor
     *
     * `android`,`amazon`
     */
    val vendor: String,

    /**
     * Device type
     *
     * `mobile`, `tablet`, `tv`
     */
    val deviceType: String,

    val platform: String? = null,

    /** The device year will be represented as a full four-digit year. For example, '2011' and '2023'. */
    val year: Int? = null,

    /**
     * The version number can be provided in a common version format of any length- `"14.4"`, `"13.4.7"`
     */
    val platformVersion: String? = null,

    val model: String? = null,
    val board: String? = null,
    val deviceBrand: String? = null,
    val androidDevice: String? = null,
    val firmwareVersion: String? = null,
    val os: String? = null,
    val nveSchemaVer: Double = 1.0,
    val pqmSchemaVer: Double = 1.0,
    val dmpSchemaVer: Double = 1.0
) {

    /**
     * The secondary constructor below uses these constants. Vendor becomes "amazon" only when the
     * lowercased manufacturer equals it exactly, and is "android" otherwise. Device brand becomes
     * "bravia" when Build.DEVICE contains it in any case; otherwise it is the lowercased
     * Build.BRAND.
     */
    private companion object {
        @Deprecated("")
        const val VENDOR_ANDROID = "android"

        @Deprecated("")
        const val VENDOR_AMAZON = "amazon"

        @Deprecated("")
        const val BRAND_BRAVIA = "bravia"
    }

    /**
     * Each URL ends with a slash, so request paths should be appended without a leading one.
     */
    enum class Environment(internal val url: String) {
        PROD("https://pcs.bamgrid.com/"),
        STAGING("https://stage-pcs.bamgrid.com/"),
        DEV("https://dev-pcs.bamgrid.com/")
    }

    /**
     * Only the device type differs within a partner. The brand is always "twdc_android", and the
     * namespace list is fixed in the constructor rather than taken from these entries.
     */
    enum class PartnerDefaults(val partner: String, val brand: String, val device: String) {
        ABC_MOBILE("abc_news", "twdc_android", "mobile"),
        ABC_TV("abc_news", "twdc_android", "tv"),
        ABC_TABLET("abc_news", "twdc_android", "tablet"),
        DISNEY_PLUS_MOBILE("disneyplus", "twdc_android", "mobile"),
        DISNEY_PLUS_TV("disneyplus", "twdc_android", "tv"),
        DISNEY_PLUS_TABLET("disneyplus", "twdc_android", "tablet"),
        ESPN_MOBILE("espnplus", "twdc_android", "mobile"),
        ESPN_TV("espnplus", "twdc_android", "tv"),
        ESPN_TABLET("espnplus", "twdc_android", "tablet")
    }

    /** Builds a configuration for the given partner from the current device's build info. */
    constructor(
        partner: PartnerDefaults,
        environment: Environment = Environment.PROD
    ) : this(
        url = environment.url,
        partner = partner.partner,
        namespace = listOf("nve", "pqm_ravel", "dmp-android"),
        partnerBrand = partner.brand,
        vendor = Build.MANUFACTURER.lowercase().takeIf { it == VENDOR_AMAZON } ?: VENDOR_ANDROID,
        deviceType = partner.device,
        year = Build.TIME.toYear(),
        model = Build.MODEL.lowercase(),
        board = Build.BOARD,
        deviceBrand = BRAND_BRAVIA.takeIf { Build.DEVICE.contains(it, true) }
            ?: Build.BRAND.lowercase(),
        androidDevice = Build.DEVICE.lowercase(),
        os = Build.VERSION.SDK_INT.toString()
    )
}
