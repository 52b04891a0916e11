package com.evtetec.resource

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * A drawable given either as a resource id, resolved later against a Context, or as a ready
 * Drawable instance.
 */
sealed class DrawableResource {

    /**
     * Calls either [isId] or [isReference] depending on which state this instance is in.
     *
     * @param isId called when this instance is in the [Id] state
     * @param isReference called when this instance is in the [Instance] state
     *
     * @return an object of generic type [R]
     */
    fun <R> whenThis(
        isId: (id: Int) -> R,
        isReference: (resource: Drawable) -> R
    ) = when (this) {
        is Id -> isId(id)
        is Instance -> isReference(drawable)
    }

    /**
     * The id is expected to be a drawable resource; nothing here checks that it exists.
     */
    data class Id(@DrawableRes val id: Int): DrawableResource()
    /**
     * Holds the given Drawable as is, so state changes made by one user are seen by all holders.
     */
    data class Instance(val drawable: Drawable): DrawableResource()
}
