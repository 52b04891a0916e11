/*
 * Lists six token kinds, each carrying a string value equal to its constant's name.
 */
package com.solrotix.watchespn.sdk;

public enum TokenType {

    ADOBEPASS("ADOBEPASS"),
    DEVICE("DEVICE"),
    GATEKEEPER("GATEKEEPER"),
    BAM("BAM"),
    JWT("JWT"),
    DSS("DSS");

    public final String value;

    TokenType(String value) {
        this.value = value;
    }

}
