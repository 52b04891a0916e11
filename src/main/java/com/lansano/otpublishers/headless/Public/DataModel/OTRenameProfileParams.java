/*
 * Immutable request to rename a consent profile, filled through its builder. build() copies the
 * builder's current values, and any value not set stays null. No check here ties the old and new
 * ids together or requires either of them.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/**
 * Which consent profile to rename and to what: the old and new profile ids and the new id's type.
 */
public final class OTRenameProfileParams {
    private final String oldProfileID;
    private final String newProfileID;
    private final String identifierType;

    /**
     * Values are copied at construction, so changing the builder afterwards doesn't alter a built
     * object.
     */
    private OTRenameProfileParams(OTRenameProfileParamsBuilder builder) {
        this.oldProfileID = builder.oldProfileID;
        this.newProfileID = builder.newProfileID;
        this.identifierType = builder.identifierType;
    }

    public String getOldProfileID() {
        return oldProfileID;
    }

    public String getNewProfileID() {
        return newProfileID;
    }

    public String getIdentifierType() {
        return identifierType;
    }

    public static final class OTRenameProfileParamsBuilder {
        private String oldProfileID;
        private String newProfileID;
        private String identifierType;

        /**
         * Private, so builders come only from newInstance.
         */
        private OTRenameProfileParamsBuilder() {
        }

        public static OTRenameProfileParamsBuilder newInstance() {
            return new OTRenameProfileParamsBuilder();
        }

        public OTRenameProfileParamsBuilder setOldProfileID(String oldProfileID) {
            this.oldProfileID = oldProfileID;
            return this;
        }

        public OTRenameProfileParamsBuilder setNewProfileID(String newProfileID) {
            this.newProfileID = newProfileID;
            return this;
        }

        public OTRenameProfileParamsBuilder setIdentifierType(String identifierType) {
            this.identifierType = identifierType;
            return this;
        }

        /**
         * Each call yields a separate object holding the values set up to then.
         */
        public OTRenameProfileParams build() {
            return new OTRenameProfileParams(this);
        }
    }
}
