/*
 * Bundles four cookie strings in final public fields, set once by the constructor; the composer
 * manager's initComposer reads red, authCookie and swid to store them.
 */
package com.solrotix.composer;

public class EspnComposerCookies {
    public final String red;
    public final String authCookie;
    public final String swid;
    public final String espnAuth;

    public EspnComposerCookies(String red, String authCookie, String swid, String espnAuth) {
        this.red = red;
        this.authCookie = authCookie;
        this.swid = swid;
        this.espnAuth = espnAuth;
    }
}
