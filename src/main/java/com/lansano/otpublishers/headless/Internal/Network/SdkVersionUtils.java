package com.lansano.otpublishers.headless.Internal.Network;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;

/**
 * The SDK version that requests name: the SDK's version name as its resources give it. The start parameters
 * in this build carry no version of their own, so they leave it as it is.
 */
public final class SdkVersionUtils {
    private SdkVersionUtils() {
    }

    public static String getSdkVersion(String versionName, OTSdkParams sdkParams) {
        return versionName.trim();
    }
}
