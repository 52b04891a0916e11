/*
 * A Glide request listener that reacts to a failed image load by trying a fallback. It first tries
 * loading fallbackUrl through Glide into the same ImageView. Failing that, it sets the drawable
 * resource named by srcRes. Failing that, it passes a resource id to the optional custom target's
 * setDrawableBackgroundResource. Only the first branch whose condition holds runs, and nothing
 * happens if none of them hold. Successful loads pass through untouched.
 */
package com.fentatia.dyna_ui.view.item

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import com.fentatia.dyna_ui.model.item.BackgroundSupport
import com.fentatia.dyna_ui.model.item.ImageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
open class DynaImageFallbackListener(private val imageModel: ImageModel, private val paywallImageView: ImageView, var paywallCustomTarget: BackgroundSupport?) : RequestListener<Drawable> {

    companion object {

        private val TAG = DynaImageFallbackListener::class.java.name

        /**
         * The checks run in priority order, so a model that has both fallbackUrl and srcRes uses
         * only the URL.
         */
        fun applyFallback(listener: DynaImageFallbackListener) {
            if (!TextUtils.isEmpty(listener.imageModel.fallbackUrl)) {
                LogInstrumentation.d(TAG, listener.imageModel.fallbackUrl + "IMG FALLBACK URL: ")

                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                // Center crop is added only when the model asks for it. Otherwise Glide's default
                // fitting applies.
                if (listener.imageModel.isCenterCrop) {
                    options.centerCrop()
                }
                Glide.with(listener.paywallImageView)
                    .load(listener.imageModel.fallbackUrl)
                    .apply(options)
                    .into(listener.paywallImageView)

            } else if (!TextUtils.isEmpty(listener.imageModel.srcRes)) {

                LogInstrumentation.d(TAG, listener.imageModel.srcRes + "IMG FALLBACK RES: ")
                listener.paywallImageView.setImageResource(
                    listener.paywallImageView.context.resources.getIdentifier(
                        listener.imageModel.srcRes,
                        "drawable",
                        `listener`.paywallImageView.context.packageName
                    )
                )

            } else if (listener.paywallCustomTarget != null) {
                listener.paywallCustomTarget?.setDrawableBackgroundResource(
                    listener.paywallImageView
                        .context.resources.getIdentifier(
                        listener.imageModel.srcRes,
                        "drawable",
                        `listener`.paywallImageView.context.packageName
                    )
                )
            }
        }

    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

        // Posting to the main looper is needed because Glide may report the failure off the UI
        // thread, while setImageResource and a new Glide load must start on it.
        val handler = Handler(Looper.getMainLooper()) //apply the fallback on the main thread
        handler.post { applyFallback(this) }
        // Returning false lets Glide still notify the target of the failure as usual. The posted
        // fallback then runs afterwards.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves Glide to deliver the drawable to the target as normal.
        return false
    }

}
