package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.cmp.ui.tv.c

/**
 * On each resume, this clears button focus and points the close icon and close button down to the
 * best focus target.
 */
internal class FocusOnResumeObserver(
    private val fragment: SdkListFragment,
    private val contentHolder: CardsHolder
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // All other lifecycle events are ignored.
        if (event != Lifecycle.Event.ON_RESUME) return

        // -----------------------------------------------------------------
        // 1) Remove all button focus
        // -----------------------------------------------------------------
        fragment.btnSdkListReject.clearFocus()
        // Focus is cleared from all three buttons first, so a button focused before the pause does
        // not keep focus.
        fragment.btnSdkListAccept.clearFocus()
        fragment.btnSdkListConfirm.clearFocus()

        // If the Sdk List isn't shown yet → nothing else to do
        if (!fragment.isSdkListShown) return

        //  -----------------------------------------------------------------
        // 2) Pick the first visible card in priority order:
        //      1) Consent or On card
        //      2) Off card
        //      3) SDK description
        // -----------------------------------------------------------------
        val cardToFocusId = when {

            // ==== Cards are present
            contentHolder.hasCards -> when {

                // The first visible card wins. The !! is safe here because the null-safe check
                // just returned true.
                contentHolder.consentOrOnCard?.isVisible == true ->
                    contentHolder.consentOrOnCard!!.id

                contentHolder.offCard?.isVisible == true ->
                    contentHolder.offCard!!.id

                contentHolder.sdkDesc?.isVisible == true ->
                    contentHolder.sdkDesc!!.id

                else -> View.NO_ID
            }

            // no cards → no card to focus
            else -> View.NO_ID
        }

        // -----------------------------------------------------------------
        // 3) First button in the button-layout
        // -----------------------------------------------------------------
        val firstButtonId = c.a.firstOrNull()?.view?.id ?: View.NO_ID

        // Prefer an actual card, otherwise fallback to first button
        val targetId = if (cardToFocusId != View.NO_ID) cardToFocusId else firstButtonId
        // With no visible card and no first button, the existing down-focus links are left
        // unchanged.
        if (targetId == View.NO_ID) return

        // -----------------------------------------------------------------
        // 4) Re-wire the close icon  ➜  Down  =  chosen target
        // -----------------------------------------------------------------
        with(fragment.sdkCloseIcon) {
            // Down navigation is rewired only for a visible icon; a hidden icon keeps its previous
            // link.
            if (isVisible) {
                nextFocusDownId = targetId
            }
        }

        // -----------------------------------------------------------------
        // 5) Re-wire the close button the same way
        // -----------------------------------------------------------------
        with(fragment.btnClose) {
            // This return exits onStateChanged and skips only the close-button wiring, because it
            // is the last step.
            if (!isVisible) return
            nextFocusDownId = targetId
        }
    }
}
