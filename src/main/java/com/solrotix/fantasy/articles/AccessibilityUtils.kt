/*
 * Holds stateless accessibility helpers that build spoken labels and post delayed announcements to
 * the main thread. They also detect an Amazon television device. Every announcement and
 * accessibility check goes through getEnabledAccessibilityManager, so while accessibility is off
 * each one does nothing or returns false.
 */
package com.solrotix.fantasy.articles

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.evtetec.paywall.cookie.sports.CookieUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import kotlin.enums.EnumEntries

object AccessibilityUtils {

    /**
     * Returns the manager only while accessibility is enabled, so callers can treat a null result
     * as accessibility being off.
     */
    fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? =
        (context.getSystemService("accessibility") as AccessibilityManager).takeIf { it.isEnabled }

    /**
     * Null and empty inputs both become empty, and the separator is added only when both parts
     * remain. For example, ("Goals", "Updated") gives "Goals.   Updated", (null, "Updated") gives
     * "Updated", and two empty inputs give an empty string.
     */
    fun joinDescriptions(summaryDescription: String?, descriptionSpec: String?): String {
        val summary = summaryDescription.takeUnless { it.isNullOrEmpty() }.orEmpty()
        val description =
            descriptionSpec.takeUnless { it.isNullOrEmpty() }.orEmpty()
        return if (summary.isNotEmpty() && description.isNotEmpty()) {
            "$summary.   $description"
        } else {
            "$summary$description"
        }
    }

    fun buildAlphabetFilterLabel(
        alphabetFilterAriaLabel: String,
        buttonLabel: String,
        replacePrefixWithName: Boolean,
        hasFirstName: Boolean,
        hasLastName: Boolean,
        selectedText: String,
    ): String {
        // Requires a non-empty buttonLabel, since first() and last() throw on an empty string; for
        // "A-F", <X> becomes "A" and <Y> becomes "F".
        val firstChar = buttonLabel.first().toString()
        val lastChar = buttonLabel.last().toString()
        val label = alphabetFilterAriaLabel
            .replace("<X>", firstChar).replace("<Y>", lastChar)
        // The selected text is prefixed only when all three flags are true, the same rule
        // combineAriaLabel uses.
        return if (replacePrefixWithName && hasFirstName && hasLastName) {
            "$selectedText. $label"
        } else label
    }

    fun combineAriaLabel(
        ariaLabel: String,
        replacePrefixWithName: Boolean,
        hasFirstName: Boolean,
        hasLastName: Boolean,
        selectedText: String,
    ): String = if (replacePrefixWithName && hasFirstName && hasLastName) {
        "$selectedText. $ariaLabel"
    } else {
        ariaLabel
    }

    fun announceText(context: Context, text: String) {
        // Nothing is posted when accessibility is off; otherwise the runnable runs on the main
        // looper 500 ms later, whichever thread calls this.
        getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
            Handler(Looper.getMainLooper()).postDelayed(
                com.lansano.otpublishers.headless.accessibility.AnnounceTextRunnable(text, manager),
                500L
            )
        }
    }
    fun announceFragmentText(context: FragmentActivity, text: String) {
        getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
            Handler(Looper.getMainLooper()).postDelayed(
                com.lansano.otpublishers.headless.accessibility.AnnounceContentRunnable(text, manager),
                500L
            )
        }
    }

    fun announceShortText(context: Context, text: String) {
        getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
            Handler(Looper.getMainLooper()).postDelayed(
                com.lansano.otpublishers.headless.accessibility.AnnounceDescriptionRunnable(text, manager),
                100L
            )
        }
    }
    fun isScreenReaderActive(context: Context) = getEnabledAccessibilityManager(context) != null && isFireTv(context)

    fun logAccessibilityEnabled(context: Context): Boolean {
        // True only when accessibility is on and the device is not an Amazon television; the
        // result is logged at INFO level before it is returned.
        val result = getEnabledAccessibilityManager(context) != null && !isFireTv(context)
        OTLogger.c(Log.INFO, "otSDKAccessibilityLog", "Accessibility enabled = $result")
        return result
    }

    fun isFireTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService("uimode") as UiModeManager

        // Both conditions must hold: the UI mode is television and the build manufacturer equals
        // "Amazon", compared without regard to case.
        return uiModeManager.currentModeType == UI_MODE_TYPE_TELEVISION &&
            Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(entries)

    fun setMigrationCookie(domain: String?, entitlements: String) {
        CookieUtils.setInsiderMigrationCookie(domain, entitlements)
    }
}
