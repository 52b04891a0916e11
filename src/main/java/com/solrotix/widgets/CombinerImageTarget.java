package com.solrotix.widgets;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of a {@link GlideCombinerImageView} load with a listener: shows the result in the view
 * and reports it to the listener while the view is still tagged with the URL this load was started for.
 */
class CombinerImageTarget extends DrawableImageViewTarget {
    private final GlideCombinerImageView owner;
    private final GlideCombinerImageView.OnResponse listener;
    private final String url;

    CombinerImageTarget(ImageView view, GlideCombinerImageView owner, GlideCombinerImageView.OnResponse listener,
                        String url) {
        super(view);
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        if (url.equals(owner.getTag())) {
            listener.onResourceReady(resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (url.equals(owner.getTag())) {
            listener.onLoadFailed(url);
        }
    }
}
