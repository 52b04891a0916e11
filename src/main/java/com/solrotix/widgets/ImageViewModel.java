package com.solrotix.widgets;

import android.content.Context;

/**
 * Interface used to pass information to the {@link EspnModelLoader}.
 */
public interface ImageViewModel {

    /**
     * Receives the target size Glide asks for; implementations may ignore it.
     */
    String buildUrl(int width, int height);

    Context getContext();
}
