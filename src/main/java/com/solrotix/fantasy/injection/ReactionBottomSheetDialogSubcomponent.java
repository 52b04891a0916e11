/*
 * Dagger Android injector for ReactionBottomSheetDialog, marked with ContentReactionScope; its
 * nested Builder is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.reactions.ReactionBottomSheetDialog;
import com.evtetec.reactions.injection.ContentReactionScope;

import dagger.android.AndroidInjector;

@ContentReactionScope
public interface ReactionBottomSheetDialogSubcomponent extends AndroidInjector<ReactionBottomSheetDialog> {
    interface Builder extends AndroidInjector.Factory<ReactionBottomSheetDialog> {
    }
}
