/*
 * Immutable set of start-up parameters, built through SdkParamsBuilder. build() copies the
 * builder's current values into final fields, and anything not set stays null. The profile sync
 * parameters it carries are what NetworkRequestHelper.isAnonymous checks for an identifier, after
 * a null check on this object itself.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/**
 * What the app hands the consent SDK's start besides the domain: a country and region to use instead of
 * the detected ones, the look of its screens, the profile to keep consent under and whether to create it
 * ("true"/"false").
 */
public final class OTSdkParams {
    private final String otCountryCode;
    private final String otRegionCode;
    private final OTUXParams otuxParams;
    /**
     * Null unless setProfileSyncParams was called; isAnonymous then falls back to the identifier
     * stored in the user's preference file.
     */
    private final OTProfileSyncParams otProfileSyncParams;
    /**
     * Held as text, not a boolean, so "true", "false" and null stay distinct for callers.
     */
    private final String createProfile;
    /**
     * Also held as text and passed through unchanged.
     */
    private final String ucPurposeFlowEnabled;

    /**
     * Copying at construction means later builder calls don't change an object already built.
     */
    private OTSdkParams(SdkParamsBuilder builder) {
        this.otCountryCode = builder.otCountryCode;
        this.otRegionCode = builder.otRegionCode;
        this.otuxParams = builder.otuxParams;
        this.otProfileSyncParams = builder.otProfileSyncParams;
        this.createProfile = builder.createProfile;
        this.ucPurposeFlowEnabled = builder.ucPurposeFlowEnabled;
    }

    public String getOTCountryCode() {
        return otCountryCode;
    }

    public String getOTRegionCode() {
        return otRegionCode;
    }

    public OTUXParams getOTUXParams() {
        return otuxParams;
    }

    public OTProfileSyncParams getOtProfileSyncParams() {
        return otProfileSyncParams;
    }

    public String getCreateProfile() {
        return createProfile;
    }

    public String getUCPurposeFlowEnabled() {
        return ucPurposeFlowEnabled;
    }

    public static final class SdkParamsBuilder {
        private String otCountryCode;
        private String otRegionCode;
        private OTUXParams otuxParams;
        private OTProfileSyncParams otProfileSyncParams;
        private String createProfile;
        private String ucPurposeFlowEnabled;

        /**
         * Private, so every builder comes from newInstance.
         */
        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String otCountryCode) {
            this.otCountryCode = otCountryCode;
            return this;
        }

        public SdkParamsBuilder setOTRegionCode(String otRegionCode) {
            this.otRegionCode = otRegionCode;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams otuxParams) {
            this.otuxParams = otuxParams;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams otProfileSyncParams) {
            this.otProfileSyncParams = otProfileSyncParams;
            return this;
        }

        /**
         * Unlike the other setters, this one isn't named after its field, but it only stores the
         * text given.
         */
        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public SdkParamsBuilder setUCPurposeFlowEnabled(String ucPurposeFlowEnabled) {
            this.ucPurposeFlowEnabled = ucPurposeFlowEnabled;
            return this;
        }

        /**
         * A builder may be reused; each call returns a new object holding the values set so far.
         */
        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
