package com.solrotix.fantasy.media.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The IAB VMAP ad playlist of a prestitial ad, read through Retrofit's SimpleXML converter. Only its
 * extensions are read: the stitched-ad extension names the ad stream (contenturi) and the length of its
 * ad payload (payloadlength). Elements and attributes that the app doesn't read are skipped (non-strict).
 */
@Root(name = "VMAP", strict = false)
public class VMAP {

    @Element(name = "Extensions", required = false)
    private Extensions extensions;

    public Extensions getExtensions() {
        return extensions;
    }

    /**
     * The VMAP document's Extensions element.
     */
    @Root(name = "Extensions", strict = false)
    public static class Extensions {

        @Element(name = "unicornOnce", required = false)
        private UnicornOnce unicornOnce;

        public UnicornOnce getUnicornOnce() {
            return unicornOnce;
        }
    }

    /**
     * The stitched-ad extension: the URI of the ad stream and the ad payload's length in seconds.
     */
    @Root(name = "unicornOnce", strict = false)
    public static class UnicornOnce {

        @Attribute(name = "contenturi", required = false)
        private String contenturi;

        @Attribute(name = "payloadlength", required = false)
        private int payloadlength;

        public String getContenturi() {
            return contenturi;
        }

        public int getPayloadlength() {
            return payloadlength;
        }
    }
}
