/*
 * Builds the reaction host subcomponent under the reaction scope. It wraps the dialog in a
 * fragment module and hands that module to the builder.
 */
package com.evtetec.reactions.injection

import com.evtetec.reactions.ReactionBottomSheetDialog

class ContentReactionModule {
    @ContentReactionScope
    fun subcomponent(
        builder: ContentReactionHostSubcomponent.Builder,
        fragment: ReactionBottomSheetDialog
    ): ContentReactionHostSubcomponent = builder.module(ContentReactionFragmentModule(fragment)).build()
}
