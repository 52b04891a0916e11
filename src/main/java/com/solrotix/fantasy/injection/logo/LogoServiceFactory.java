package com.solrotix.fantasy.injection.logo;

import com.melrolio.fantasyservice.logo.ImageUploader;

import dagger.internal.Factory;

import io.reactivex.Single;

/**
 * Builds an ImageUploader around the Single that CachedUploadConfigFactory provides; the module field is
 * held but never read.
 */
public final class LogoServiceFactory implements Factory {
    public final LogoUploadModule module;
    public final CachedUploadConfigFactory singleProvider;

    public LogoServiceFactory(LogoUploadModule module, CachedUploadConfigFactory singleProvider) {
        this.module = module;
        this.singleProvider = singleProvider;
    }

    @Override
    public final Object get() {
        // The cast assumes the single factory yields a Single; any other type fails with
        // ClassCastException here.
        Single single = (Single) singleProvider.get();
        return new ImageUploader(single);
    }
}
