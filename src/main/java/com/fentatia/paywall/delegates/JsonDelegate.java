/*
 * Contract for turning paywall JSON plus optional mutation values into a PaywallConfig.
 */
package com.fentatia.paywall.delegates;

import com.fentatia.paywall.model.PaywallConfig;

public interface JsonDelegate {
    PaywallConfig fromJson(String json, String mutationValues);
}
