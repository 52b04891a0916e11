/*
 * Wraps the reaction dialog in a fragment module so the subcomponent builder can receive it.
 */
package com.evtetec.reactions.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.reactions.ReactionBottomSheetDialog

class ContentReactionFragmentModule(fragment: ReactionBottomSheetDialog) : FragmentModule<ReactionBottomSheetDialog>(fragment)
