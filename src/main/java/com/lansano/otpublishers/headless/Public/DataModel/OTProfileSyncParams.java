/*
 * Immutable carrier of a profile's sync settings, filled through its builder. Only build() creates
 * an instance, copying whatever the builder holds at that moment, and any value not set stays
 * null. OTSdkParams carries it, and NetworkRequestHelper.isAnonymous reads its identifier.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/**
 * The profile that the consent SDK keeps the user's consent under and whether it syncs it: the flags are
 * the text "true"/"false", as the SDK's callers pass them.
 */
public final class OTProfileSyncParams {
    private final String syncProfile;
    private final String syncProfileAuth;
    /**
     * A non-empty identifier is enough for NetworkRequestHelper.isAnonymous to treat the user as
     * named, whatever is stored.
     */
    private final String identifier;
    private final String identifierType;

    /**
     * Fields are read from the builder once; later builder calls don't reach this object.
     */
    private OTProfileSyncParams(OTProfileSyncParamsBuilder builder) {
        this.syncProfile = builder.syncProfile;
        this.syncProfileAuth = builder.syncProfileAuth;
        this.identifier = builder.identifier;
        this.identifierType = builder.identifierType;
    }

    public String getSyncProfile() {
        return syncProfile;
    }

    public String getSyncProfileAuth() {
        return syncProfileAuth;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentifierType() {
        return identifierType;
    }

    public static final class OTProfileSyncParamsBuilder {
        private String syncProfile;
        private String syncProfileAuth;
        private String identifier;
        private String identifierType;

        /**
         * Private, so newInstance is the only way to start a builder.
         */
        private OTProfileSyncParamsBuilder() {
        }

        public static OTProfileSyncParamsBuilder newInstance() {
            return new OTProfileSyncParamsBuilder();
        }

        public OTProfileSyncParamsBuilder setSyncProfile(String syncProfile) {
            this.syncProfile = syncProfile;
            return this;
        }

        public OTProfileSyncParamsBuilder setSyncProfileAuth(String syncProfileAuth) {
            this.syncProfileAuth = syncProfileAuth;
            return this;
        }

        public OTProfileSyncParamsBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public OTProfileSyncParamsBuilder setIdentifierType(String identifierType) {
            this.identifierType = identifierType;
            return this;
        }

        /**
         * Each call returns a new object, so one builder can produce several snapshots.
         */
        public OTProfileSyncParams build() {
            return new OTProfileSyncParams(this);
        }
    }
}
