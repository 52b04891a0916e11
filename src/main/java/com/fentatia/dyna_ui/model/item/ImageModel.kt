/*
 * Describes one image item and loads it with Glide. asDrawable builds a Drawable from the srcRes
 * name, and applyDrawable puts srcUrl into an ImageView or, failing that, puts srcRes into an
 * ImageView or a view background. The nested FutureDrawable stays blank until its lazily built
 * listener stores a loaded image. buildRequest attaches that listener, so
 * getPaywallImageFallbackListener has to run before it.
 */
package com.fentatia.dyna_ui.model.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.fentatia.dyna_ui.model.BackgroundEntity
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.item.DynaImageFallbackListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class ImageModel : ItemModel(ItemModel.Type.image), BackgroundEntity {
    override fun getExtraPadding(): IntArray? = null

    override fun containsExtraPadding(): Boolean = false

    /**
     * Remote image address; applyDrawable prefers it over srcRes, but only when the target is an
     * ImageView.
     */
    var srcUrl: String? = null
    /**
     * Read only by FutureDrawable.buildRequest, where it becomes a Glide error request that starts
     * if the srcUrl load fails.
     */
    var fallbackUrl: String? = null
    /**
     * Drawable resource name, not an id; it is resolved by name at run time.
     */
    var srcRes: String? = null

    private val cache = FutureDrawable()

    var isCenterCrop: Boolean = false

    /**
     * Only srcRes counts here, so a URL-only image or a null viewHelper yields null.
     */
    override fun asDrawable(viewHelper: ViewCreator?): Drawable? {
        if (!TextUtils.isEmpty(srcRes)) {
            return viewHelper?.run {
                createDrawableFromResource(srcRes!!)
            }
        }
        return null
    }


    /**
     * Picks one path: an ImageView with a non-empty srcUrl loads remotely; otherwise a non-empty
     * srcRes loads into an ImageView or becomes the background of any other view; with neither,
     * nothing happens. Example: a plain View with only srcUrl set is left unchanged.
     */
    override fun applyDrawable(target: View, viewHelper: ViewCreator?) {
        val imageView = target as? ImageView
        val isImageView = target is ImageView
        val glideOptions = RequestOptions()
        if (isCenterCrop) {
            glideOptions.centerCrop()
        }
        if (isImageView && !TextUtils.isEmpty(srcUrl)) {
            LogInstrumentation.d("paywall", "loading remote image")
            glideOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            Glide.with(target.context)
                    .load(srcUrl)
                    .apply(glideOptions)
                    .listener(DynaImageFallbackListener(this, imageView!!, null))
                    .into(imageView!!)
        } else if (!TextUtils.isEmpty(srcRes)) {
            val ctx = target.getContext()
            // getIdentifier returns 0 when no drawable has that name, and that value is passed on
            // as it is.
            val drawableResourceId = ctx.resources.getIdentifier(srcRes, "drawable", ctx.packageName)
            if (isImageView) {
                val drawableRequest = Glide.with(ctx)
                        .`as`(Drawable::class.java)
                drawableRequest.load(drawableResourceId)
                        .apply(glideOptions)
                        .into(imageView!!)
            } else {
                target.setBackgroundResource(drawableResourceId)
            }
        }
    }

    /**
     * Blank drawable until its listener stores a loaded image in trixy; after that, drawing,
     * alpha, color filter and opacity all go to that image.
     */
    @Instrumented
    class FutureDrawable : Drawable() {

        // Loaded image that this drawable draws once it is ready
        internal var trixy: Drawable? = null
        /**
         * Built once and then reused; buildRequest reads this field, so it is null until
         * getPaywallImageFallbackListener runs.
         */
        private var paywallImageFallbackListener: DynaImageFallbackListener? = null

        /**
         * Only the first call's arguments matter; later calls return the same listener even for a
         * different image or view.
         */
        fun getPaywallImageFallbackListener(paywallImage: ImageModel, imageView: ImageView, backgroundSupport: BackgroundSupport?): DynaImageFallbackListener? {
            if (paywallImageFallbackListener == null) {
                paywallImageFallbackListener = object : DynaImageFallbackListener(paywallImage, imageView, backgroundSupport) {

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // The base handling runs first, and returning false lets Glide go on to
                        // the target's own failure handling.
                        super.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val annoyingSuper = super.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        // The image is kept only when the base listener returns true, which in
                        // Glide also stops the target from receiving the resource itself.
                        if (annoyingSuper) {
                            trixy = resource
                            invalidateSelf()
                            return true
                        } else {
                            return false
                        }
                    }
                }
            }
            return paywallImageFallbackListener
        }

        /**
         * Before an image is loaded this does nothing, and the value is not kept for later.
         */
        override fun setAlpha(alpha: Int) {
            trixy?.let {
                trixy?.alpha = alpha
                invalidateSelf()
            }
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            trixy?.let {
                trixy?.setColorFilter(colorFilter)
                invalidateSelf()
            }
        }

        override fun getOpacity(): Int {
            return trixy?.opacity ?: 0
        }

        override fun draw(canvas: Canvas) {
            if (trixy == null) return
            trixy?.draw(canvas)
        }

        /**
         * context must not be null. target may be a Glide Target or an ImageView; for any other
         * type the request is built but into is never called, so nothing loads.
         */
        fun <T> buildRequest(paywallImage: ImageModel, target: T, context: Context?) {
            val glideOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            if (paywallImage.isCenterCrop) {
                glideOptions.centerCrop()
            }
            val url = paywallImage.srcUrl
            val requestBuilder = Glide.with(context!!).load(url)
            // The listener is attached only to the primary request, not to this fallback.
            if (!TextUtils.isEmpty(paywallImage.fallbackUrl)) {
                val fallbackRequestBuilder = Glide.with(context).load(paywallImage.fallbackUrl).apply(glideOptions)
                requestBuilder.error(fallbackRequestBuilder)
            }
            requestBuilder.apply(glideOptions).listener(paywallImageFallbackListener)
            if (target is Target<*>) {
                @Suppress("UNCHECKED_CAST")
                requestBuilder.into(target as Target<Drawable>)
            } else if (target is ImageView) {
                requestBuilder.into(target)
            }
            LogInstrumentation.d("paywall", "loading remote image")
        }
    }
}
