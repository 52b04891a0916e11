/*
 * Callbacks for native and social synchronization and for preparing the next page; the lifecycle
 * supplies a no-op version while nothing is cached.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
public interface DIDLightBoxSynchronization {
	void prepareToDisplayNextPage();
	void handleSocialSynchronization();
	void handleNativeSynchronization();
}
