/*
 * Lets a model produce another representation of itself; OnAirElement implements it to turn itself
 * into MediaData.
 */
package com.solrotix.android.media.model;

public interface MediaTransformer<I> {

    public I transformData();
}
