/*
 * Holds up to three background sources, an image, a color or any other BackgroundEntity, each
 * filled only through drawableEntity. Drawing calls go to the first one present, while padding
 * queries look only at the other-entity slot.
 */
package com.fentatia.dyna_ui.model

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.view.ViewCreator

class BackgroundModel :
    BackgroundEntity {

    var image: ImageModel? = null
        private set
    var complexDrawable: BackgroundEntity? = null
        private set
    var colorModel: ColorModel? = null
        private set

    override fun applyDrawable(target: View, viewHelper: ViewCreator?) {
        // Precedence is image, then complexDrawable, then colorModel; with none set the view is
        // left untouched.
        when {
            image != null -> image?.applyDrawable(target, viewHelper)
            complexDrawable != null -> complexDrawable?.applyDrawable(target, viewHelper)
            colorModel != null -> colorModel?.applyDrawable(target, viewHelper)
        }
    }

    /**
     * With nothing set, a transparent ColorDrawable is returned rather than null.
     */
    override fun asDrawable(viewHelper: ViewCreator?): Drawable? = when {
        image != null -> image?.asDrawable(viewHelper)
        complexDrawable != null -> complexDrawable?.asDrawable(viewHelper)
        colorModel != null -> colorModel?.asDrawable(viewHelper)
        else -> ColorDrawable(Color.TRANSPARENT)
    }

    override fun containsExtraPadding(): Boolean = complexDrawable?.containsExtraPadding() == true

    override fun getExtraPadding(): IntArray? = complexDrawable?.getExtraPadding()

    /**
     * Each call fills only the slot for its type and clears none, so a ColorModel set after an
     * ImageModel still loses to the image. Passing null falls to the else branch and clears
     * complexDrawable only.
     */
    var drawableEntity: BackgroundEntity? = null
        set(entity) {
            field = entity
            when (entity) {
                is ImageModel -> {
                    image = entity
                }
                is ColorModel -> {
                    colorModel = entity
                }
                else -> {
                    complexDrawable = entity
                }
            }
        }
}
