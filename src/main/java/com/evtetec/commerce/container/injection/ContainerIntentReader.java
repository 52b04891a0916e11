/*
 * Returns an Intent's ARGUMENT_CONTAINER extra as a CommerceContainer, or null when missing or of
 * another type.
 */
package com.evtetec.commerce.container.injection;

import android.content.Intent;

import com.evtetec.commerce.container.view.item.CommerceContainer;

public final class ContainerIntentReader {
    public static Object getContainerExtra(Intent intent) {
        return intent.getParcelableExtra("ARGUMENT_CONTAINER", CommerceContainer.class);
    }
}
