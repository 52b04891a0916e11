/*
 * degraded() is true only when a services object is present and its AdobeCM flag is set. A missing
 * services block means false.
 */
package com.solrotix.watchespn.sdk;

class DegradationResponse {
    public static class Services {
        boolean AdobeCM;

        private Services() {
        }
    }

    private Services services;

    public DegradationResponse() {
    }

    public boolean degraded(){
        return services!=null && services.AdobeCM;
    }
}
