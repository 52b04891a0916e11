/*
 * Loads a remote image sized to the view's own laid-out width and height, falls back to a default
 * drawable or hides itself, and can round corners from XML. updateImage holds the load back until
 * the first layout change, because the combiner URL is built from the measured size; after that,
 * loads start at once. loadImage turns the URI and the current combiner parameters into a URL and
 * passes it to the Glide helper, sending any failure to a callback that calls defaultView by
 * default.
 */
package com.evtetec.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri

import com.evtetec.common.R
import com.evtetec.extensions.showOrGone
import com.evtetec.ui.widgets.combiner.CombinerParameters
import com.evtetec.ui.widgets.combiner.OptionalCombinerParameters
import com.evtetec.ui.widgets.combiner.createCombinerUrl
import com.evtetec.ui.widgets.glide.loadImage

private const val ZERO_CORNER_RADIUS = 0.0F

open class EspnImageView : AppCompatImageView {
    private var defaultImageId = R.id.invalidId
    /**
     * Set on the first reported layout change and never cleared.
     */
    private var layoutMeasured: Boolean = false
    private var roundCornerRadius: Float = ZERO_CORNER_RADIUS
    var optionalCombinerParameters = OptionalCombinerParameters()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.EspnImageView
        ).apply {
            defaultImageId = getResourceId(
                R.styleable.EspnImageView_defaultResourceId,
                R.id.invalidId
            )
            roundCornerRadius = getDimension(
                R.styleable.EspnImageView_roundCornerRadius,
                ZERO_CORNER_RADIUS
            )
            recycle()
        }
    }

    constructor(
        context: Context,
        imageUri: Uri,
        defaultImageId: Int,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) : super(context, null, 0) {
        // This constructor reads no attributes, so the corner radius stays zero.
        this.defaultImageId = defaultImageId
        optionalCombinerParameters?.let {
            this.optionalCombinerParameters = it
        }
        // The view has not been laid out yet, so this load waits for the layout listener.
        updateImage(imageUri)
    }

    @SuppressLint("ResourceType")
    fun defaultView() {
        if (defaultImageId != R.id.invalidId) {
            setImageResource(defaultImageId)
        } else showOrGone(false)
    }

    fun loadImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {
        createCombinerUrl(
            iconUri,
            CombinerParameters(
                width = width,
                height = height,
                optionalCombinerParams = optionalCombinerParameters
            )
        ).toString().let {
            // The width and height are read when the call runs, and before layout they would be 0.
            loadImage(
                imageUrl = it,
                roundCornerRadius = roundCornerRadius,
                view = this,
                onFailure = { error -> onFailure() }
            )
        }
    }

    fun reset() {
        // In a subclass that overrides setImageResource, this call runs that override.
        setImageResource(0)
        setImageDrawable(null)
    }

    fun updateImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {
        // Each call made before layout adds its own listener, so every pending request loads once
        // on the next layout change.
        if (layoutMeasured) {
            loadImage(iconUri, onFailure)
        } else {
            addOnLayoutChangeListener(onLayoutChangeListener(iconUri, onFailure))
        }
    }

    fun updateImageOrClear(url: String?) {
        // A null or blank URL clears the image instead of reporting a failure.
        if (url.isNullOrBlank()) {
            reset()
        } else {
            val uri = url.toUri()
            updateImage(uri)
        }
    }

    private fun onLayoutChangeListener(iconUri: Uri, onFailure: () -> Unit) =
        object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The flag is set before the load, so any later updateImage call loads at once.
                layoutMeasured = true
                removeOnLayoutChangeListener(this)
                loadImage(iconUri, onFailure)
            }
        }
}
