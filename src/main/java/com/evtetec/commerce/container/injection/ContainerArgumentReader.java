package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.view.item.CommerceContainer;

/**
 * Reads the {@link CommerceContainer} parcelable from a bundle.
 */
public final class ContainerArgumentReader {
    /**
     * Returns null when the key is absent or holds another type. This typed getParcelable overload
     * exists only from API 33.
     */
    public static Object getContainerArgument(Bundle bundle) {
        return bundle.getParcelable("ARGUMENT_CONTAINER", CommerceContainer.class);
    }
}
