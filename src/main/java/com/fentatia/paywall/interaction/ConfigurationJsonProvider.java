/*
 * Supplies the default paywall configuration JSON and the mutation JSON applied over it.
 */
package com.fentatia.paywall.interaction;

import io.reactivex.Observable;

public interface ConfigurationJsonProvider {
	Observable<String> getDefaultConfigurationJson();

	Observable<String> getMutationJson();
}
