/*
 * Holds an ID3 tag and its metadata as two final strings, set once in the constructor.
 */
package com.solrotix.watchespn.sdk;

class StringId3Metadata {
    final String tag;
    final String metadata;

    public StringId3Metadata(final String tag, final String metadata) {
        this.tag = tag;
        this.metadata = metadata;
    }
}
