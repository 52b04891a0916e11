/*
 * Describes the debug settings screen and turns the user's choices into events. getOverrides
 * builds the dropdowns, crash button, overlay toggle and notification picker from the option sets
 * and defaults held in the fields. addOverride and setOverride then map the string id of a changed
 * dropdown or pressed button onto an event published through the shared
 * FantasyGamesDebugSettingsEvents. The dropdown ids matched in addOverride must equal those passed
 * to the items in getOverrides, and unknown ids fall through without effect. The store is reached
 * through repository.repository, which addOverride writes to before publishing.
 */
package com.solrotix.fantasygames.debugsettings.injection

import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.debugsettings.models.DebugSettingsCompanionWrite
import com.solrotix.debugsettings.models.DebugSettingsItem
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.solrotix.fantasygames.debugsettings.event.DebugSettingsEvent

internal class FantasyGamesDebugSettingsPresenter(
    private val stringHelper: StringHelper,
    private val permissionsHelper: PermissionsHelper,
    private val events: FantasyGamesDebugSettingsEvents,
    private val repository: FantasyGamesDebugSettingsRepository,
    private val notificationOptions: Set<String>,
) : DebugSettingsHandler {

    /**
     * Iteration order follows declaration order, so DEFAULT is listed first, and each option set
     * holds the default value its dropdown is given in getOverrides.
     */
    private val masterEnvironmentOptions = linkedSetOf("DEFAULT", "PROD", "QA")
    private val myDisneyEnvironmentOptions = setOf("PROD", "STAGE")
    private val videoEnvironmentOptions = setOf("PROD", "QA")
    private val articleEnvironmentOptions = setOf("DEFAULT", "QA")
    private val ageBandOptions = setOf("DEFAULT", "ADULT", "TEEN", "CHILD", "NOT_APPLICABLE", "UNVERIFIED")
    /**
     * DEFAULT is the value FantasyGamesDebugSettingsRepository.getDebugPrivacyCountry maps to
     * null, so this entry is how the tester clears the country override.
     */
    private val privacyCountryOptions = setOf("DEFAULT", "US", "NL", "ZA")

    /**
     * Picks the event from the dropdown id alone; ids with no branch, such as
     * DropdownArticleEnvironment, publish nothing.
     */
    override fun addOverride(dropdownId: String, selectedValue: String) {
        when (dropdownId) {
            "DropdownAgeBandOverride" -> events.publish(DebugSettingsEvent.AgeBandOverrideChange)
            "DropdownMasterEnvironment" -> events.publish(DebugSettingsEvent.MasterEnvironmentChange)
            "DropdownMyDisneyEnvironment" -> {
                // Setting this environment by hand puts the master dropdown back to DEFAULT, so it
                // no longer shows PROD or QA once its companions diverge; the write precedes the
                // publish so subscribers reacting to the event already see it.
                repository.repository.putString("DropdownMasterEnvironment", "DEFAULT")
                events.publish(DebugSettingsEvent.MyDisneyEnvironmentChange)
            }

            "DropdownVideoPlaybackEnvironment" -> {
                // Same reset as the branch above, applied when the video environment is changed.
                repository.repository.putString("DropdownMasterEnvironment", "DEFAULT")
                events.publish(DebugSettingsEvent.VideoEnvironmentChange)
            }
            "DropdownPrivacyCountry" -> events.publish(DebugSettingsEvent.PrivacyCountryChange)
        }
    }

    /**
     * Builds fresh items on every call, resolving each label from string resources, and returns
     * them in insertion order, which setOf keeps.
     */
    override fun getOverrides(): Set<DebugSettingsItem> {
        val masterEnvironmentLabel = stringHelper.retrieve(R.string.dropdown_master_environment_label)
        // Companion values tied to master choices: PROD sets the other three environments to PROD,
        // PROD and DEFAULT, and QA sets them to STAGE, QA and QA. DEFAULT has no key, so it maps
        // to no writes here. Each written value is in the target dropdown's option set.
        val masterSelectionWrites = mapOf(
            "PROD" to listOf(
                DebugSettingsCompanionWrite("DropdownMyDisneyEnvironment", "PROD"),
                DebugSettingsCompanionWrite("DropdownVideoPlaybackEnvironment", "PROD"),
                DebugSettingsCompanionWrite("DropdownArticleEnvironment", "DEFAULT"),
            ),
                "QA" to listOf(
                DebugSettingsCompanionWrite("DropdownMyDisneyEnvironment", "STAGE"),
                DebugSettingsCompanionWrite("DropdownVideoPlaybackEnvironment", "QA"),
                DebugSettingsCompanionWrite("DropdownArticleEnvironment", "QA"),
            )
        )
        // Master is the only item given companion writes; all other dropdowns pass an empty map.
        val masterEnvironmentOverride = DebugSettingsItem.Dropdown("DropdownMasterEnvironment", masterEnvironmentLabel, masterEnvironmentOptions, "DEFAULT", masterSelectionWrites)

        val myDisneyEnvironmentLabel = stringHelper.retrieve(R.string.dropdown_my_disney_environment_label)
        // This dropdown and the video dropdown default to PROD, since DEFAULT is not among their
        // options.
        val myDisneyEnvironmentOverride = DebugSettingsItem.Dropdown("DropdownMyDisneyEnvironment", myDisneyEnvironmentLabel, myDisneyEnvironmentOptions, "PROD", emptyMap())

        val videoEnvironmentLabel = stringHelper.retrieve(R.string.dropdown_video_environment_label)
        val videoEnvironmentOverride = DebugSettingsItem.Dropdown("DropdownVideoPlaybackEnvironment", videoEnvironmentLabel, videoEnvironmentOptions, "PROD", emptyMap())

        val articleEnvironmentLabel = stringHelper.retrieve(R.string.dropdown_article_environment_label)
        val articleEnvironmentOverride = DebugSettingsItem.Dropdown("DropdownArticleEnvironment", articleEnvironmentLabel, articleEnvironmentOptions, "DEFAULT", emptyMap())

        val ageBandOverride = DebugSettingsItem.Dropdown("DropdownAgeBandOverride", stringHelper.retrieve(R.string.dropdown_age_band_override_label), ageBandOptions, "DEFAULT", emptyMap())
        // The id must stay DropdownPrivacyCountry: FantasyGamesDebugSettingsRepository reads that
        // key and addOverride matches it.
        val privacyCountryItem = DebugSettingsItem.Dropdown("DropdownPrivacyCountry", stringHelper.retrieve(R.string.dropdown_privacy_country_label), privacyCountryOptions, "DEFAULT", emptyMap())

        val buttonCrashLabel = stringHelper.retrieve(R.string.button_crash_label)
        val buttonCrashText = stringHelper.retrieve(R.string.button_crash_text)
        val buttonCrash = DebugSettingsItem.Button(buttonCrashLabel, buttonCrashText)

        val dmpOverlayToggle = DebugSettingsItem.Toggle(stringHelper.retrieve(R.string.toggle_dmp_overlay))

        val sendNotificationLabel = stringHelper.retrieve(R.string.dropdown_notification_label)
        val sendNotificationText = stringHelper.retrieve(R.string.dropdown_notification_button_text)
        // Offers the notification types injected through FantasyGamesDebugSettingsDependencies.
        val sendNotification = DebugSettingsItem.DropdownConfirm(sendNotificationLabel, sendNotificationText, notificationOptions)

        return setOf(
            masterEnvironmentOverride,
            myDisneyEnvironmentOverride,
            videoEnvironmentOverride,
            articleEnvironmentOverride,
            ageBandOverride,
            privacyCountryItem,
            buttonCrash,
            dmpOverlayToggle,
            sendNotification,
        )
    }

    override fun removeOverride(toggleId: String) {
    }

    /**
     * selected carries the chosen notification type for SendNotification and is not read for
     * ButtonCrash.
     */
    override fun setOverride(buttonId: String, selected: String) {
        when (buttonId) {
            "ButtonCrash" -> events.publish(DebugSettingsEvent.CrashApplication)
            "SendNotification" -> {
                // Without notification permission the press only requests it and publishes
                // nothing, so the user must confirm again once it is granted.
                if (permissionsHelper.postNotificationsGranted().not()) {
                    // The dialog style comes from another module's R class, not this app's.
                    permissionsHelper.requestPostNotifications(com.evtetec.braze.R.style.AlertDialog_AppCompat)
                } else {
                    // An empty selection is dropped so SendNotification never carries a blank
                    // type.
                    if (selected.isEmpty()) return
                    events.publish(DebugSettingsEvent.SendNotification(selected))
                }
            }
        }
    }
}
