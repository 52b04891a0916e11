package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The values one SSO account record holds: the guest's swid, the refresh token with its expiry and
 * the time of the first grant in its chain, the namespace and package of the app that stored it,
 * and the guest and profile JSON as user data. Built with {@link SSOPropertiesBuilder}.
 */
@DIDInternalElement
public class DIDSSOProperties {

    private final long initialGrantTime;
    private final String swid;
    private final String refreshToken;
    private final String ssoNamespace;
    private final String refreshTokenExpires;
    private final String ssoAppPackageName;
    private final String userData;

    private DIDSSOProperties(SSOPropertiesBuilder builder) {
        this.initialGrantTime = builder.initialGrantTime;
        this.swid = builder.swid;
        this.refreshToken = builder.refreshToken;
        this.ssoNamespace = builder.ssoNamespace;
        this.refreshTokenExpires = builder.refreshTokenExpires;
        this.ssoAppPackageName = builder.ssoAppPackageName;
        this.userData = builder.userData;
    }

    public long getInitialGrantTime() {
        return initialGrantTime;
    }

    public String getSwid() {
        return swid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSSONamespace() {
        return ssoNamespace;
    }

    public String getRefreshTokenExpires() {
        return refreshTokenExpires;
    }

    public String getSSOAppPackageName() {
        return ssoAppPackageName;
    }

    public String getUserData() {
        return userData;
    }

    /**
     * Collects the values of one record; each setter returns the builder.
     */
    public static class SSOPropertiesBuilder {
        private long initialGrantTime;
        private String swid;
        private String refreshToken;
        private String ssoNamespace;
        private String refreshTokenExpires;
        private String ssoAppPackageName;
        private String userData;

        public SSOPropertiesBuilder initialGrantTime(long initialGrantTime) {
            this.initialGrantTime = initialGrantTime;
            return this;
        }

        public SSOPropertiesBuilder swid(String swid) {
            this.swid = swid;
            return this;
        }

        public SSOPropertiesBuilder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public SSOPropertiesBuilder ssoNamespace(String ssoNamespace) {
            this.ssoNamespace = ssoNamespace;
            return this;
        }

        public SSOPropertiesBuilder refreshTokenExpires(String refreshTokenExpires) {
            this.refreshTokenExpires = refreshTokenExpires;
            return this;
        }

        public SSOPropertiesBuilder ssoAppPackageName(String ssoAppPackageName) {
            this.ssoAppPackageName = ssoAppPackageName;
            return this;
        }

        public SSOPropertiesBuilder userData(String userData) {
            this.userData = userData;
            return this;
        }

        public DIDSSOProperties build() {
            return new DIDSSOProperties(this);
        }
    }
}
