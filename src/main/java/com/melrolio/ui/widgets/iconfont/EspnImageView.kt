/*
 * Loads remote images into an AppCompatImageView through the Glide helper, first rewriting two
 * known image-service URL forms to request a size matching the view. Corner radius and fallback
 * resource come from XML attributes. updateImage loads at once when laidOut is set, and otherwise
 * registers a ViewLayoutChangeListener carrying the URI and failure callback. loadImage reads the
 * current width and height, which are only meaningful after layout. On failure the default
 * callback, defaultView, shows the fallback resource or hides the view.
 */
package com.melrolio.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.extensions.showOrGone
import com.melrolio.ui.widgets.R
import com.melrolio.ui.widgets.ResourceIds
import com.melrolio.ui.widgets.combiner.CombinerParams
import com.melrolio.ui.widgets.combiner.CombinerUrls
import com.melrolio.ui.widgets.glide.loadImage
import kotlin.math.max
import kotlin.math.min

open class EspnImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Read on each loadImage call, so a change affects only later loads.
     */
    var optionalCombinerParameters: CombinerParams = CombinerParams()
    private var roundCornerRadius = 0f
    /**
     * When left as invalidId there is no fallback image, and defaultView hides the view instead.
     */
    private var defaultResourceId: Int = ResourceIds.invalidId
    /**
     * Public flag read by updateImage; while it is false, loading is handed to a layout-change
     * listener.
     */
    var laidOut: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EspnImageView)
        defaultResourceId = typedArray.getResourceId(R.styleable.EspnImageView_defaultResourceId,
                                                     ResourceIds.invalidId)
        roundCornerRadius = typedArray.getDimension(R.styleable.EspnImageView_roundCornerRadius,
                                            0.0f)
        typedArray.recycle()
    }

    open fun updateImage(
        iconUri: Uri,
        onFailure: () -> Unit = ::defaultView
    ) {
        if(laidOut) {
            loadImage(iconUri, onFailure)
        } else {
            addOnLayoutChangeListener(ViewLayoutChangeListener( this, iconUri, onFailure)
            )
        }
    }

    /**
     * setImageResource here goes through any subclass override, as in EspnIconView.
     */
    @SuppressLint("ResourceType")
    protected fun defaultView() {
        if (defaultResourceId != ResourceIds.invalidId) {
            setImageResource(defaultResourceId)
        }
        else {
            showOrGone(false)
        }
    }

    fun loadImage(iconUri: Uri,
        onFailure: () -> Unit = ::defaultView
    ) {
        // Width and height are captured once so both query branches use the same size; before
        // layout both are 0.
        val combinerSafeWidth = this.width
        val combinerSafeHeight = this.height
        val params = optionalCombinerParameters

        var imageUri = iconUri
        // Only URIs with a host are rewritten; other URIs, and hosts whose path matches neither
        // pattern, pass through unchanged.
        if (iconUri.host != null) {

            // Combiner paths lose their old query and get a new one sized to the view. Quality is
            // clamped to 10..100, so 150 sends 100 and 3 sends 10, and transparent is true exactly
            // when no background is set.
            if (iconUri.path?.contains("combiner/i") == true) {
                val baseUriNoQueryParams: Uri = CombinerUrls.removeQueryParams(iconUri)
                val queryParams = hashMapOf<String, String?>(
                    "w" to CombinerUrls.combinerSize(combinerSafeWidth).toString(),
                    "h" to CombinerUrls.combinerSize(combinerSafeHeight).toString(),
                    "scale" to params.scaleType.type,
                    "cquality" to max(min(params.quality, 100), 10).toString(),
                    "transparent" to (params.background == null).toString(),
                    "grayscale" to params.grayscale.toString()
                )

                // The background key carries the chosen color.
                params.background?.let { background ->
                    queryParams["background"] = background.toString()
                }

                // Mode, x and y are added only when present, so absent ones never appear in the
                // query.
                params.transformationMode?.let { mode ->
                    queryParams["mode"] = mode.type
                }

                params.x?.let { x ->
                    queryParams["x"] = x.toString()
                }

                params.y?.let { y ->
                    queryParams["y"] = y.toString()
                }

                imageUri = CombinerUrls.deDuplicateQueryParams(baseUriNoQueryParams, queryParams)
            } else if (iconUri.path?.contains("stitcher/artwork/collections") == true) {

                // Collection artwork paths use width, height and quality keys instead, with the
                // same 10..100 clamp and no scale, background or position options.
                val baseUriNoQueryParams: Uri = CombinerUrls.removeQueryParams(iconUri)
                imageUri = CombinerUrls.deDuplicateQueryParams(
                    baseUriNoQueryParams, mapOf(
                        "width" to CombinerUrls.combinerSize(combinerSafeWidth).toString(),
                        "height" to CombinerUrls.combinerSize(combinerSafeHeight).toString(),
                        "quality" to max(min(params.quality, 100), 10).toString()
                    )
                )
            }
        }

        // Calls the top-level Glide helper with the XML corner radius; the lambda adapts the
        // no-argument callback to the helper's Throwable callback, dropping the error.
        loadImage(
            imageUri.toString(),
            roundCornerRadius,
            this,
            onFailure = { onFailure() })
    }
}
