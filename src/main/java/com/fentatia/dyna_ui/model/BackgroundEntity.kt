package com.fentatia.dyna_ui.model

import android.graphics.drawable.Drawable
import android.view.View
import com.fentatia.dyna_ui.view.ViewCreator

/**
 * This class is a drawable wrapper to allow us to specify a custom image type that as its
 * own custom animation etc.
 */
interface BackgroundEntity {

    /**
     * Sets the drawable into the targeted view.
     * @param target The view that we want to apply this drawable that represents this entity
     * @param viewHelper The tool that enables us to create the view for this drawable
     */
    fun applyDrawable(target: View, viewHelper: ViewCreator?)

    /**
     * Retrieve the [Drawable] object from this entity.
     * @param viewHelper The tool that enables us to create the view for this drawable
     */
    fun asDrawable(viewHelper: ViewCreator?): Drawable?

    /**
     * States if this [BackgroundEntity] contains an extra padding
     * @return true if there is an extra padding and false if there isn't
     */
    fun containsExtraPadding(): Boolean

    /**
     * @return the extra padding amount that is needed
     */
    fun getExtraPadding(): IntArray?
}
