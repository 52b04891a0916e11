/*
 * Supplies a media3 ads loader with the ad container and the overlay list. It keeps no state: the
 * view group comes from a static accessor on the ads media source, and the overlay list from a
 * static helper that is given this provider.
 */
package com.fentatia.player.ads;

import android.view.ViewGroup;

import androidx.media3.common.AdViewProvider;

import java.util.List;

public final class AdViewProviderImpl implements AdViewProvider {
    @Override // androidx.media3.common.AdViewProvider
    public final List getAdOverlayInfos() {
        return androidx.media3.common.a.a(this);
    }

    @Override // androidx.media3.common.AdViewProvider
    public final ViewGroup getAdViewGroup() {
        return BtmpAdsMediaSource.getDefaultAdViewGroup();
    }
}
