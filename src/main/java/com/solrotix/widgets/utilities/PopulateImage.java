package com.solrotix.widgets.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solrotix.widgets.ImageViewModel;

/**
 * Utility class to perform the grunt work of loading images into image view classes with Glide,
 * without requiring a dedicated UI component.
 */
public class PopulateImage {
    public static void withImageDimensFromView (final Context context, final String url, final ImageView imageView) {
        withImageDimensFromView(context, url, imageView, null);
    }

    /**
     * Loads the given URL through the {@link ImageViewModel} loader into the image view, caching
     * the decoded resource on disk.
     *
     * @param context the context used to start the Glide request
     * @param url the desired full final URL we'd like to show; glide is instructed to get it
     * @param imageView the image view the image is loaded into
     * @param listener optional Glide listener for the request; may be null
     */
    @SuppressLint("CheckResult")
    public static void withImageDimensFromView (final Context context,
                                                final String url, final ImageView imageView,
                                                final RequestListener listener) {

        // The anonymous model ignores the requested size and returns the URL as given, though
        // EspnModelLoader still wraps it into a combiner URL using that size.
        final RequestBuilder<Drawable> thumbRequest = Glide
            .with(context)
            .load(
                new ImageViewModel() {
                    @Override
                    public String buildUrl(int i, int i1) {
                        return url;
                    }

                    @Override
                    public Context getContext() {
                        return context;
                    }
                }
            );

        if (listener != null) {
            thumbRequest.listener(listener);
        }

        // RESOURCE caches the decoded, transformed image on disk rather than the original
        // download.
        thumbRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE) )
                .into(imageView);

    }

    /**
     * Loads the given URL through the {@link ImageViewModel} loader into the image view, caching
     * the decoded resource on disk and cross-fading from the image previously shown.
     *
     * @param context the context used to start the Glide request
     * @param url the desired full final URL we'd like to show; glide is instructed to get it
     * @param imageView the image view the image is loaded into
     * @param listener optional Glide listener for the request; may be null
     */
    public static void fromPriorImage (final Context context,
                                       final String url, final ImageView imageView,
                                       final RequestListener listener) {

        final RequestBuilder<Drawable> thumbRequest = Glide
                .with(context)
                .load(
                        new ImageViewModel() {
                            @Override
                            public String buildUrl(int i, int i1) {
                                return url;
                            }

                            @Override
                            public Context getContext() {
                                return context;
                            }
                        }
                );

        if (listener != null) {
            thumbRequest.listener(listener);
        }

        // Same loader and caching as withImageDimensFromView; the cross-fade blends from the
        // drawable already in the view.
        thumbRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE) )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    public static void withCenterFit (final Context context, final String url, final ImageView imageView) {
        withCenterFit(context, url, imageView, null);
    }

    /**
     * Loads the given URL into the image view, scaled with fit center.
     *
     * @param context the context used to start the Glide request
     * @param url the desired full final URL we'd like to show; glide is instructed to get it
     * @param imageView the image view the image is loaded into
     * @param listener notified when the image is ready; may be null
     */
    public static void withCenterFit(final Context context, final String url, final ImageView imageView, final DownloadListener listener) {
        // Loads the raw string URL, so this path bypasses EspnModelLoader and the combiner URL.
        Glide
            .with(context)
            .load(url)
            .apply(new RequestOptions().fitCenter())
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling; the
                    // listener is told nothing on failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }

                    // False lets Glide still set the drawable on the view; the listener is
                    // notified before that happens.
                    return false;
                }
            })
            .into(imageView);
    }

    public interface DownloadListener {
        public void onDownloadComplete();
    }

}
