/*
 * Immutable pair of a description and a value, both fixed at construction in public final fields.
 */
package com.solrotix.watchespn.sdk;

public class TextInformationId3Metadata {

    public final String description;
    public final String value;

    public TextInformationId3Metadata(String description, String value) {
        this.description = description;
        this.value = value;
    }
}
