package com.solrotix.dataprivacy

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyProvider
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration

/**
 * This interface defines methods for managing data privacy compliance.
 */
interface DataPrivacyManager {

    /**
     * Initializes (or re-initializes) the compliance service and retrieves the latest consent
     * @param context The context from which this method is called
     * @param complianceServiceConfiguration The configuration for compliance services
     * @param profileSyncConfiguration The configuration for profile synchronization
     * @param listener Listener for data privacy events
     */
    fun initialize(
        context: Context,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration?,
        listener: DataPrivacyListener?
    )

    /**
     * Initializes the compliance service after a login event
     * @param context The context from which this method is called
     * @param complianceServiceConfiguration The configuration for compliance services
     * @param profileSyncConfiguration The configuration for profile synchronization
     * @param listener Listener for data privacy events
     */
    fun initializeAfterLogin(
        context: Context,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration?,
        listener: DataPrivacyListener?
    )

    /**
     * Checks if the consent banner should be shown to the current user
     * @return true if the banner should be shown, false otherwise
     */
    fun shouldShowBanner(): Boolean

    /**
     * Appends the consent mode of the current regulation to a URL
     * @param url The URL to extend
     * @return The URL with its consent mode
     */
    fun appendConsentMode(url: String): String

    /**
     * Gets the regulation type that applies to the current user
     * @return The applicable privacy regulation type
     */
    fun currentRegulation(): PrivacyRegulation

    /**
     * Shows the consent banner
     */
    fun showBanner(activity: AppCompatActivity)

    /**
     * Shows the privacy settings (the preference center)
     */
    fun showPrivacySettings(activity: AppCompatActivity)

    /**
     * Checks the consent status of a category
     * @param categoryId The ID of the category to check
     * @return true if the category counts as consented, false otherwise
     */
    fun consentStatusForCategory(categoryId: String): Boolean

    /**
     * Checks if the user has consented for a specific provider
     * @param provider The provider information
     * @return true if the user has consented, false otherwise
     */
    fun isProviderConsented(provider: DataPrivacyProvider): Boolean

    /**
     * Saves the providers whose consent is tracked
     * @param providers The list of providers to save
     */
    fun updateProviders(providers: List<DataPrivacyProvider>)

    /**
     * Gets the TC consent string
     *
     * @return The consent string.
     */
    fun tcString(): String?

    /**
     * Gets the consent JavaScript code to inject into web views
     *
     * @return The JavaScript code.
     */
    fun consentJsCode(): String?

    /**
     * Gets the additional consent string
     *
     * @return The additional consent string.
     */
    fun additionalConsent(): String?

}
