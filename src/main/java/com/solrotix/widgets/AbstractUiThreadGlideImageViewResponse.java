package com.solrotix.widgets;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Encapsulates the logic for calling the {@link #onResourceReadyUiThread(Drawable)} and {@link #onLoadFailedUiThread(String)}
 * on the UI thread - so it will update the UI properly.
 */
abstract class AbstractUiThreadGlideImageViewResponse implements GlideCombinerImageView.OnResponse {
    /**
     * Bound to the main looper rather than the calling thread, so posted callbacks run on the UI
     * thread even when Glide reports from a background thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Calls {@link #onLoadFailedUiThread(String)} on the UI thread.
     *
     * @param imageUrl the image url.
     */
    @Override
    public final void onLoadFailed(String imageUrl) {
        // Posting is asynchronous: this returns before onLoadFailedUiThread runs, and the call
        // lands after any work already queued on the main thread.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onLoadFailedUiThread(imageUrl);
            }
        });
    }

    /**
     * Calls {@link #onResourceReadyUiThread(Drawable)} on the UI thread.
     *
     * @param drawable the {@link Drawable} returned by Glide.
     */
    @Override
    public void onResourceReady(final Drawable drawable) {
        // Not final, unlike onLoadFailed, so a subclass that overrides this skips the UI-thread
        // hop unless it calls super.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onResourceReadyUiThread(drawable);
            }
        });
    }

    /**
     * Called on the UI thread when the load fails.
     *
     * @param imageUrl the image url.
     */
    abstract void onLoadFailedUiThread(String imageUrl);

    /**
     * Called on the UI thread when the resource is ready.
     *
     * @param drawable the {@link Drawable} returned by Glide.
     */
    abstract void onResourceReadyUiThread(Drawable drawable);
}
