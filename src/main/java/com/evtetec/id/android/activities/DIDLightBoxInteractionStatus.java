/*
 * Reports whether a page is currently loading; the lifecycle returns an implementation of it.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
public interface DIDLightBoxInteractionStatus {
	boolean isLoadingPage();
}
