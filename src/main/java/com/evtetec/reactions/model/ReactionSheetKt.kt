@file:JvmName("ReactionSheetKt")

package com.evtetec.reactions.model

import com.solrotix.model.article.ContentReaction

// Maps an article's content reaction to a Reaction
fun ContentReaction.toReaction(): Reaction {
    // Each field goes through toString, so a null source value becomes the text "null".
    return Reaction(
        count.toString(),
        image.toString(),
        name.toString()
    )
}
