/*
 * Shows an icon described by a URI whose scheme picks the source: a glyph from a bundled icon
 * font, a drawable looked up by name, a numeric resource id, or a remote http(s) image loaded by
 * the parent view. Both constructors and updateIcon store the URI and color, then call updateView,
 * which routes the URI through processUri to the matching loader. A missing URI, an empty host, or
 * a resource that yields no drawable falls back to the parent's default view, which hides the view
 * when no default image is set. iconFontUri builds an icon-font URI from a raw symbol.
 */
package com.evtetec.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.text.parseAsHtml

import com.evtetec.common.R
import com.evtetec.extensions.show
import com.evtetec.ui.widgets.combiner.OptionalCombinerParameters
import com.evtetec.view.IconFontDrawable

class EspnIconView : EspnImageView {

    var iconUri: Uri? = null
        private set
    /**
     * Tint for icon-font glyphs only, taken from the iconColor attribute or a constructor or
     * updateIcon argument.
     */
    private var color: Int = Color.GRAY

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        // The URI is processed only when XML supplied icon text; otherwise the view is left as the
        // parent constructor set it up.
        extractAttributes(attrs)
        if (iconUri != null) {
            updateView()
        }
    }

    constructor(
        context: Context,
        imageUri: Uri,
        defaultImageId: Int = R.id.invalidId,
        iconFontColor: Int = R.id.invalidId,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) : super(
        context,
        imageUri,
        defaultImageId,
        optionalCombinerParameters
    ) {
        assignValues(imageUri, iconFontColor)
        updateView()
    }

    private fun assignValues(iconUri: Uri?, color: Int) {
        this.iconUri = iconUri
        // R.id.invalidId acts as a sentinel that keeps the current color.
        if (color != R.id.invalidId) {
            this.color = color
        }
    }

    private fun extractAttributes(attrs: AttributeSet?) {

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.EspnIconView)

        // Blank text counts the same as missing text and leaves no URI.
        array.getString(R.styleable.EspnIconView_iconFontText)?.let {
            iconUri =
                if (it.isNotBlank()) iconUri(it, ImageResourceSchema.ICON_FONT) else null
        } ?: run {
            iconUri = null
        }

        color = array.getColor(
            R.styleable.EspnIconView_iconColor,
            Color.GRAY
        )

        array.recycle()
    }

    private fun iconUri(image: String, schema: ImageResourceSchema): Uri {
        return if (image.startsWith(schema.type))
            image.toUri()
        else
            Uri.parse(schema.type + "://" + image)
    }

    private fun processUri(imageUri: Uri?) {
        // A null URI or a URI without a scheme does nothing and leaves the current image in place.
        imageUri?.let { uri ->
            uri.scheme?.let { scheme ->
                val host = uri.host ?: ""
                // A missing host turns into an empty string, which fails validation.
                if (validateHostScheme(
                        host,
                        scheme
                    ).not()
                ) {
                    // error, invalid icon font uri. Just show defaultImage
                    defaultView()
                    return
                }
                // The old image is cleared before the new one loads, so a slow or failed load
                // never shows a stale image. With no default image, reset hides the view, so it is
                // shown again for the new icon.
                reset()
                show()

                // Any other scheme still passes through reset and show, so the view ends up
                // visible but empty.
                if (scheme == ImageResourceSchema.ICON_FONT.type) {
                    updateImageIconFont(host)
                } else if (scheme == ImageResourceSchema.LOCAL_RESOURCE.type) {
                    updateImageLocalResource(host)
                } else if (scheme == ImageResourceSchema.RESOURCE_ID.type) {
                    updateImageResourceId(host)
                } else if (scheme == ImageResourceSchema.HTTP.type ||
                    scheme == ImageResourceSchema.HTTPS.type) {
                    updateImageRemoteResource(uri)
                }
            }
        }
    }

    private fun updateImageIconFont(host: String) {

        // The font arrives through a callback, so the glyph is drawn later, with whatever color is
        // stored at that moment.
        ResourcesCompat.getFont(
            context,
            R.font.icon_font_espn,
            object : ResourcesCompat.FontCallback() {
                override fun onFontRetrievalFailed(reason: Int) {
                    // error, bad icon font; nothing is shown
                }

                override fun onFontRetrieved(typeface: Typeface) {
                    // The host is decoded as HTML, so it can carry the glyph as a character entity
                    // that becomes the actual character drawn.
                    val icon: String = host.parseAsHtml()
                        .toString()
                    setImageDrawable(IconFontDrawable(icon, typeface, color))
                }
            }, null)
    }

    @SuppressLint("DiscouragedApi")
    private fun updateImageLocalResource(host: String) {
        // getIdentifier returns 0 when no drawable has that name, and the override of
        // setImageResource then falls back to the default view.
        setImageResource(
            context.resources.getIdentifier(
                host,
                "drawable",
                context.packageName
            )
        )
    }

    private fun updateImageRemoteResource(iconUri: Uri) {
        updateImage(iconUri)
    }

    private fun updateImageResourceId(host: String) {
        // A host that is not a number becomes 0 and takes the same fallback path.
        setImageResource(host.toIntOrNull() ?: 0)
    }

    private fun updateView() {
        iconUri?.let {
            processUri(it)
        } ?: run {
            defaultView()
        }
    }

    private fun validateHostScheme(host: String, scheme: String): Boolean {
        return (host.isNotEmpty() && scheme.isNotEmpty())
    }

    /**
     * Any resource that leaves no drawable, including id 0, switches to the default view. reset
     * also passes through here with 0, so clearing runs defaultView before the drawable is nulled.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        drawable ?: run {
            defaultView()
        }
    }

    fun updateIcon(
        imageUri: Uri,
        iconFontColor: Int = R.id.invalidId,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) {
        // A null argument keeps the combiner parameters already in place.
        optionalCombinerParameters?.let {
            this.optionalCombinerParameters = it
        }
        assignValues(imageUri, iconFontColor)
        updateView()
    }
}

/**
 * encodedAuthority stores the symbol without escaping, so processUri reads it back unchanged as
 * the host.
 */
fun iconFontUri(iconFontSymbol: String): Uri {
    return Uri.Builder()
        .scheme(ImageResourceSchema.ICON_FONT.type)
        .encodedAuthority(iconFontSymbol)
        .build()
}
