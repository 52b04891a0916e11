/*
 * Glide request listener that falls back to a bundled drawable when a remote paywall image fails
 * to load. On failure it looks up the model's resource name among this app's drawables and sets it
 * on the view. On success it lets Glide display the result as normal.
 */
package com.fentatia.paywall.view.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.fentatia.paywall.model.item.PaywallImage;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PaywallImageFallbackListener implements RequestListener<Drawable> {
    public static final String TAG = PaywallImageFallbackListener.class.getSimpleName();

    public PaywallImage paywallImage;
    public ImageView paywallImageView;

    public PaywallImageFallbackListener(PaywallImage paywallImage, ImageView paywallImageView) {
        this.paywallImage = paywallImage;
        this.paywallImageView = paywallImageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // The fallback is attempted only when a resource name is set. getIdentifier resolves a
        // name such as "paywall_bg" to the drawable's id in this package, and returns 0 if no such
        // drawable exists.
        if (!TextUtils.isEmpty(paywallImage.getSrcRes())) {
            Log.d(TAG, "IMG FALLBACK RES: " + paywallImage.getSrcRes());
            paywallImageView.setImageResource(paywallImageView.getContext().getResources()
                    .getIdentifier(paywallImage.getSrcRes(), "drawable",
                            paywallImageView.getContext().getPackageName()));
        }
        // Returning true marks the failure as handled, so Glide does not go on to apply its own
        // error handling to the target. This applies even when no fallback name was set.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the target itself.
        return false;
    }
}
