// Stand-in for com.google.android.gms.cast.framework.CastOptions (Google Play services Cast framework, not served):
// the options an OptionsProvider returns; here it keeps the receiver application id that the options are built for.
package com.google.android.gms.cast.framework;

public class CastOptions {
    private final String receiverApplicationId;

    public CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }
}
