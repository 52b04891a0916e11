// Stand-in for com.google.ads.interactivemedia.pal.NonceManager (PAL, not served): holds the nonce that a
// NonceLoader gave. The NonceLoader stand-in gives none, so nothing makes one here.
package com.google.ads.interactivemedia.pal;

public class NonceManager {
    private final String nonce;

    NonceManager(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
