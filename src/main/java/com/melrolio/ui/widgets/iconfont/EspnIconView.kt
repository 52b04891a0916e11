/*
 * Shows an icon described by a URI whose scheme picks the source: an icon-font glyph, a drawable
 * named by the host, a numeric resource id, or an http(s) image handed to the parent's URL
 * loading. The URI and color come from XML attributes at construction or from updateIcon, and
 * loadIcon applies them. A missing or hostless URI, or a resource that yields no drawable, falls
 * back to the parent's defaultView.
 */
package com.melrolio.ui.widgets.iconfont

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import com.melrolio.ui.widgets.DrawableIds
import com.melrolio.ui.widgets.R
import com.melrolio.ui.widgets.ResourceIds
import com.melrolio.ui.widgets.combiner.CombinerParams
import unnamed.ServiceTransactionLogger

class EspnIconView : EspnImageView {

    var iconColor: Int = Color.GRAY
        private set
    var iconUri: Uri? = null
        private set

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EspnIconView)
        val iconString = typedArray.getString(R.styleable.EspnIconView_iconFontText)
        iconUri = if (iconString.isNullOrBlank()) null
        else {
            if (iconString.startsWith(ImageResourceSchema.ICON_FONT.type)) {
                Uri.parse(iconString)
            } else {
                Uri.parse("${ImageResourceSchema.ICON_FONT.type}://$iconString")
            }
        }

        iconColor = typedArray.getColor(R.styleable.EspnIconView_iconColor, Color.GRAY)

        typedArray.recycle()

        // With no icon attribute nothing loads here, so the default image is not applied until
        // updateIcon is called.
        if (iconUri != null) {
            loadIcon()
        }
    }

    fun updateIcon(
        imageUri: Uri,
        iconColor: Int = ResourceIds.invalidId,
        combinerParams: CombinerParams? = null
    ) {
        iconUri = imageUri
        // ResourceIds.invalidId marks a color that was not given, which leaves the current color
        // in place.
        if (iconColor != ResourceIds.invalidId) {
            this.iconColor = iconColor
        }
        loadIcon()
    }

    private fun loadIcon() {
        // A URI without a scheme leaves the view unchanged: the labelled return ends let with
        // Unit, which is non-null, so the elvis fallback does not run.
        iconUri?.let { uri ->
            val scheme = uri.scheme ?: return@let
            val host = uri.host ?: ""

            if (host.isNotEmpty() && scheme.isNotEmpty()) {
                // setImageResource(0) passes through the override below and so runs defaultView;
                // setImageDrawable(null) then clears whatever that set.
                setImageResource(0)
                setImageDrawable(null)

                when (scheme) {
                    // The host string holds the characters passed to the icon-font callback, drawn
                    // from DrawableIds.icon_font_espn.
                    ImageResourceSchema.ICON_FONT.type ->
                        ServiceTransactionLogger.loadIconFont(
                            context,
                            DrawableIds.icon_font_espn,
                            IconFontLoadCallback(
                                view = this,
                                iconCharacters = host
                            ),
                            null
                        )
                    // getIdentifier returns 0 for an unknown name, and the override then falls
                    // back to defaultView.
                    ImageResourceSchema.LOCAL_RESOURCE.type -> setImageResource(
                        context.resources.getIdentifier(
                            host,
                            "drawable",
                            context.packageName
                        )
                    )
                    ImageResourceSchema.RESOURCE_ID.type -> setImageResource(host.toIntOrNull() ?: 0)
                    // Web URIs go to the parent's updateImage, which defers loading until the view
                    // is laid out.
                    ImageResourceSchema.HTTP.type,
                    ImageResourceSchema.HTTPS.type -> updateImage(uri)
                    else -> Unit
                }
            }
            else {
                defaultView()
            }
        } ?: run {
            defaultView()
        }
    }

    /**
     * Any resource id that leaves no drawable, such as 0, switches to the default image or hides
     * the view.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if(drawable == null) {
            defaultView()
        }
    }
}
