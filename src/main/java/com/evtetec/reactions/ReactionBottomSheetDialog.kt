/*
 * Shows a reaction sheet in a transparent bottom sheet dialog. The factory function stores the
 * ReactionSheet in the fragment's arguments bundle, and the dialog forwards configuration changes
 * into its relay so the MVI cycle can react to them.
 */
package com.evtetec.reactions

import android.content.res.Configuration
import android.os.Bundle
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.reactions.injection.ContentReactionHostSubcomponent
import com.evtetec.reactions.model.ReactionSheet

/**
 * [ReactionBottomSheetDialog] can be used with [createReactionBottomSheetFragment]
 * to create a new instance of the Fragment.
 */
class ReactionBottomSheetDialog :
    MviBottomSheetDialogFragment<ContentReactionHostSubcomponent>() {
    override fun getTheme() =
        R.style.TransparentBottomSheetDialog

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Sends the new configuration on as an event, which the MVI module maps into a
        // ConfigurationChanged intent.
        relay(ConfigurationChanged(newConfig))
    }
}

const val ARGUMENT_REACTION = "ARGUMENT_REACTION"

/**
 * Stores the sheet under ARGUMENT_REACTION, the key that provideReactionSheet reads on older API
 * levels.
 */
fun ReactionSheet.bundle() =
    Bundle().apply {
        putParcelable(ARGUMENT_REACTION, this@bundle)
    }

fun createReactionBottomSheetFragment(sheetContent: ReactionSheet) =
    ReactionBottomSheetDialog().apply {
        arguments = sheetContent.bundle()
    }
