// Stand-in for com.google.ads.interactivemedia.pal.ConsentSettings (PAL, not served): whether PAL may store data
// on the device.
package com.google.ads.interactivemedia.pal;

public class ConsentSettings {
    private final boolean allowStorage;

    private ConsentSettings(boolean allowStorage) {
        this.allowStorage = allowStorage;
    }

    public boolean allowStorage() {
        return allowStorage;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean allowStorage;

        public Builder allowStorage(boolean allowStorage) {
            this.allowStorage = allowStorage;
            return this;
        }

        public ConsentSettings build() {
            return new ConsentSettings(allowStorage);
        }
    }
}
