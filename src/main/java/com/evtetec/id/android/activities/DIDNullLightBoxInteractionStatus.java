package com.evtetec.id.android.activities;

/**
 * The status while no light box interaction is attached: no page is loading.
 */
class DIDNullLightBoxInteractionStatus implements DIDLightBoxInteractionStatus {
    @Override
    public boolean isLoadingPage() {
        return false;
    }
}
