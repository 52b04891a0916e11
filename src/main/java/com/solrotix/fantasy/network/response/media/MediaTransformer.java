package com.solrotix.fantasy.network.response.media;

import android.app.Activity;

/**
 * Converts a network model into the type the given Activity needs; implementations may return
 * null.
 */
interface MediaTransformer<I> {

    I transformData(Activity activity);
}
