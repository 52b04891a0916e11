package com.solrotix.dataprivacy

import android.content.Context
import androidx.appcompat.app.e
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyProvider
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration

/**
 * This interface defines methods for managing data privacy compliance.
 */
interface DataPrivacyManager {

    /**
     * Launches the initial consent flow
     * @param context The context from which this method is called
     * @param complianceServiceConfiguration The configuration for compliance services
     * @param profileSyncConfiguration The configuration for profile synchronization
     * @param listener Listener for data privacy events
     */
    public fun launchConsentFlow(
        context: Context,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration,
        listener: DataPrivacyListener
    )

    /**
     * Launches the privacy flow
     * @param context The context from which this method is called
     * @param complianceServiceConfiguration The configuration for compliance services
     * @param profileSyncConfiguration The configuration for profile synchronization
     * @param listener Listener for data privacy events
     */
    fun launchPrivacyFlow(
        context: Context,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration,
        listener: DataPrivacyListener
    )

    /**
     * Checks if consent is required for the current user
     * @return true if consent is required, false otherwise
     */
    public fun isConsentRequired(): Boolean

    /**
     * Gets the partner name for a given partner ID
     * @param partnerId The ID of the partner
     * @return The name of the partner
     */
    public fun getPartnerName(partnerId: String): String

    /**
     * Gets the regulation type that applies to the current user
     * @return The applicable privacy regulation type
     */
    public fun getRegulationType(): PrivacyRegulation

    /**
     * Shows the "Do Not Sell" dialog if applicable
     */
    public fun showDoNotSellDialog(activity: e)

    /**
     * Shows the privacy policy
     */
    public fun showPrivacyPolicy(activity: e)

    /**
     * Checks if a partner has been opted out
     * @param partnerId The ID of the partner to check
     * @return true if the partner is opted out, false otherwise
     */
    public fun isPartnerOptedOut(partnerId: String): Boolean

    /**
     * Checks if the user has consented for a specific provider
     * @param provider The provider information
     * @return true if the user has consented, false otherwise
     */
    public fun hasConsentFor(provider: DataPrivacyProvider): Boolean

    /**
     * Saves the vendor list
     * @param vendorList The list of vendors to save
     */
    public fun saveVendorList(vendorList: List<DataPrivacyProvider>)

    /**
     * Gets the partner consent string
     *
     * @return The consent string.
     */
    public fun getConsentString(): String?

    /**
     * Gets the vendor id
     *
     * @return The vendor ID.
     */
    public fun getVendorId(): String

    /**
     * Get url to open privacy policy
     *
     * @return The privacy Policy url.
     */
    public fun getPrivacyPolicyUrl(): String

}
