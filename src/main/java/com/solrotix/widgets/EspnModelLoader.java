/*
 * Lets Glide load ImageViewModel objects. getUrl turns each model and the requested target size
 * into a scaled URL. The base class wraps that URL for the concrete GlideUrl loader, which
 * performs the actual fetch.
 */
package com.solrotix.widgets;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.CombinerUtils;

import java.io.InputStream;

/**
 * ESPN Combiner {@link BaseGlideUrlLoader}.
 */
public class EspnModelLoader extends BaseGlideUrlLoader<ImageViewModel> {

    public EspnModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String getUrl(ImageViewModel model, int width, int height, Options options) {
        // Glide supplies the target's width and height. The model builds a base URL for that size,
        // and CombinerUtils.buildScaledUrl rescales it. The tablet flag comes from the model's own
        // context resources.
        return CombinerUtils.buildScaledUrl(model.buildUrl(width, height), width, height, null,
                true, model.getContext().getResources().getBoolean(R.bool.isTablet), true);
    }

    @Override
    public boolean handles(@NonNull ImageViewModel model) {
        // Returning true accepts every model, so each ImageViewModel request reaches getUrl.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<ImageViewModel, InputStream> {

        @NonNull
        @Override
        public ModelLoader<ImageViewModel, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // Each build asks the multi-factory for the GlideUrl loader currently registered. It
            // does not hold one fixed loader.
            return new EspnModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do Nothing
        }

    }

}
