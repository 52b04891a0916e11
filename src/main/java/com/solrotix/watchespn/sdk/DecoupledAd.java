package com.solrotix.watchespn.sdk;

import java.util.Map;

/**
 * Representation of a decoupled AD
 */
public class DecoupledAd {
    public final String id;

    public final String name;

    /**
     * length and position are boxed, so they may be null; readers must check before unboxing.
     */
    public final Double length;

    /**
     * The map is kept as passed, not copied, so later changes the caller makes to it show through
     * here.
     */
    public final Map<String, String> adMetaData;

    public final String ocrTag;

    public final Long position;

    public DecoupledAd(String id, String name, Double length, Long position, Map<String, String> adMetaData) {
        // Delegates with a null ocrTag.
        this(id, name, length, position, null, adMetaData);
    }

    public DecoupledAd(final String id, final String name, final Double length, final Long position, final String ocrTag, final Map<String, String> adMetaData) {
        this.id = id;
        this.name = name;
        this.length = length;
        this.adMetaData = adMetaData;
        this.ocrTag = ocrTag;
        this.position = position;
    }
}
