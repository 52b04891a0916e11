/*
 * Implements Media3's AdViewProvider, taking the ad container from
 * SgaiAdsMediaSource.provideAdViewGroup on every call.
 */
package com.evtetec.dmp.media3.ads;

import android.view.ViewGroup;

import androidx.media3.common.AdViewProvider;

import java.util.List;

public final class AdViewProviderImpl implements AdViewProvider {
    @Override
    public final List getAdOverlayInfos() {
        // Falls through to the interface default, so this class adds no overlay entries of its
        // own.
        return AdViewProvider.super.getAdOverlayInfos();
    }

    @Override // androidx.media3.common.AdViewProvider
    public final ViewGroup getAdViewGroup() {
        return SgaiAdsMediaSource.provideAdViewGroup();
    }
}
