// Stand-in for com.google.ads.interactivemedia.pal.NonceLoader (Google's Programmatic Access Library, not served):
// the app asks it for a nonce for its ad requests. No PAL service runs here, so every request ends in a failed
// Task; the callers' failure listeners then go on without a nonce, as they do when PAL can't give one.
package com.google.ads.interactivemedia.pal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class NonceLoader {
    public NonceLoader(Context context, ConsentSettings consentSettings) {
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        return Tasks.forException(new IllegalStateException("No PAL service: no nonce for " + request.descriptionURL()));
    }
}
