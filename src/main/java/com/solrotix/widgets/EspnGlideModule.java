/*
 * Registers two Glide loaders. ImageViewModel objects are loaded as InputStreams through the model
 * loader factory. GlideUrl fetches go through an OkHttp client that carries a
 * DownloadProgressInterceptor.
 */
package com.solrotix.widgets;

import android.content.Context;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.solrotix.network.interceptor.DownloadProgressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * ESPN custom version of the {@link com.bumptech.glide.module.GlideModule} which adds the
 * {@link DownloadProgressInterceptor} when instantiating the OkHttp3 library.
 */
public class EspnGlideModule extends LibraryGlideModule {

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        // append adds this loader after any already registered for the same model and data pair.
        // The factory gets its GlideUrl loader from the registry.
        registry.append(ImageViewModel.class, InputStream.class, new EspnModelLoader.Factory());

        Class modelClass = GlideUrl.class;
        Class dataClass = InputStream.class;
        OkHttpClient espnClient = new OkHttpClient.Builder()
                .addInterceptor(new DownloadProgressInterceptor())
                .build();
        // replace removes the loaders already registered for GlideUrl to InputStream and puts this
        // factory in their place. Every GlideUrl fetch then goes through the client built above.
        registry.replace(modelClass, dataClass, new OkHttpUrlLoader.Factory(espnClient));
    }

}
