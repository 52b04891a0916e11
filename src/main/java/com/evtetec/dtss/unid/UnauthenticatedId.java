package com.evtetec.dtss.unid;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the UnknownId data that is mapped to and from JSON.
 * <p/>
 * The JSON conversion is done via {@link UnauthenticatedIdGsonSerializer}
 */
@Instrumented
public class UnauthenticatedId {
    public static final String TAG = "UnauthenticatedId";
    public static final double GSON_VERSION = 1.9;

    /**
     * The int values are used by equals and hashCode.
     */
    public enum VConsentState {
        NO_EXPLICIT(0),
        YES_EXPLICIT(1),
        UNKNOWN(2);

        public final int vconsent;

        VConsentState(int c) {
            vconsent = c;
        }

        /**
         * Any value other than 0 or 1 maps to UNKNOWN.
         */
        public static VConsentState getState(int c) {
            switch (c) {
                case 0:
                    return NO_EXPLICIT;
                case 1:
                    return YES_EXPLICIT;
                default:
                    return UNKNOWN;
            }

        }

        public int getValue() {
            return vconsent;
        }
    }

    public DeviceDetails deviceDetails;
    public String swid;
    public String unid;
    public String anonSwid;
    public String androidId;
    public String clientId;
    public String appName;
    public String unidInstallId;
    public String connectionType;
    public String oneIdSdkVersion;
    public VConsentState vconsent = VConsentState.UNKNOWN;
    public boolean isDebug;

    public PreviousUnauthenticatedId prevUnknownId;
    public boolean isExpiredTtl;


    /**
     * One shared builder is used for both toJson and fromJson, so stored payloads are read with
     * the same adapter and settings they were written with.
     */
    public static final GsonBuilder GSON_BUILDER;
    static {
        GSON_BUILDER = new GsonBuilder();
        GSON_BUILDER.registerTypeAdapter(UnauthenticatedId.class, new UnauthenticatedIdGsonSerializer());
        GSON_BUILDER.setPrettyPrinting();
        // Set the version
        GSON_BUILDER.setVersion(GSON_VERSION);
    }

    /**
     * Returns the {@link UnauthenticatedId}
     * that was created from the provided JSON
     *
     * @param json to convert into {@link UnauthenticatedId}
     * @return {@link UnauthenticatedId}, or null if the JSON is empty or invalid
     */
    public static UnauthenticatedId fromJson(final String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        UnauthenticatedId unauthenticatedId = null;
        final Gson gson = GSON_BUILDER.create();
        try {
            unauthenticatedId = GsonInstrumentation.fromJson(gson, json, UnauthenticatedId.class);
        } catch (Exception e) {
            Log.e(TAG, "Failed to deserialize UnknownID JSON[ "
                    + json + "] via GSON error", e);
        }

        return unauthenticatedId;
    }

    /**
     * No-argument constructor; vconsent starts as UNKNOWN and every other field keeps its Java
     * default.
     */
    public UnauthenticatedId() {
        // No-arg constructor
        super();
        this.vconsent = VConsentState.UNKNOWN;
    }


    public UnauthenticatedId(final Context ctx,
                           final String clientId,
                           final String unid,
                           final String swid) {
        this(ctx, clientId, unid, swid, null, VConsentState.UNKNOWN);
    }

    public UnauthenticatedId(final Context ctx,
                           final String clientId,
                           final String unid,
                           final String swid,
                           final String androidId) {
        this(ctx, clientId, unid, swid, androidId, VConsentState.UNKNOWN);
    }

    public UnauthenticatedId(final Context ctx,
                           final String clientId,
                           final String unid,
                           final String swid,
                           final VConsentState vConsent) {
        this(ctx, clientId, unid, swid, null, vConsent);
    }

    /**
     * Constructor that the other Context constructors call
     *
     * @param ctx
     * @param clientId
     * @param unid
     * @param swid
     * @param androidId
     * @param vConsent
     */
    public UnauthenticatedId(final Context ctx,
                           final String clientId,
                           final String unid,
                           final String swid,
                           final String androidId,
                           final VConsentState vConsent) {
        // The app name, install id, connection type and SDK version are read from the context
        // once, when the object is built.
        this(clientId, unid, swid, androidId, vConsent,
                Util.getCallingAppName(ctx), Util.getUNIDInstallID(ctx), Util.getNetworkConnectionType(ctx), Util.getOneIdSdkVersion(ctx));
    }

    public UnauthenticatedId(final String clientId,
                            final String unid,
                            final String swid,
                            final String androidId,
                            final VConsentState vConsent,
                            final String appName,
                            final String unidInstallID,
                            final String connectionType,
                            final String oneIdSdkVersion) {
        super();

        // clientId is required. equals compares it and every constructor path ends here.
        if (clientId == null)
            throw new NullPointerException("ClientID cannot be null");

        // A snapshot taken at construction. It is not used by equals or hashCode.
        isDebug = Debug.isDebuggerConnected();
        this.anonSwid = null;
        this.prevUnknownId = null;
        this.isExpiredTtl = false;
        this.clientId = clientId;
        this.unid = unid;
        this.swid = swid;
        this.androidId = androidId;

        this.vconsent = vConsent;
        // Every instance built through this constructor gets its own DeviceDetails, which equals
        // compares.
        this.deviceDetails = new DeviceDetails();
        this.appName = appName;
        this.unidInstallId = unidInstallID;
        this.connectionType = connectionType;
        this.oneIdSdkVersion = oneIdSdkVersion;
    }

    /**
     *
     * @return unid
     */
    public String getUnid() {
        return unid;
    }

    public void setUnid(final String unid) {
        this.unid = unid;
    }

    /**
     *
     * @return swid
     */
    public String getSwid() {
        return swid;
    }

    public void setSwid(final String swid) {
        this.swid = swid;
    }

    /**
     *
     * @return anonSwid
     */
    public String getAnonSwid() {
        return anonSwid;
    }

    public void setAnonSwid(final String anonSwid) {
        this.anonSwid = anonSwid;
    }

    /**
     *
     * @return androidId
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     *
     * @param androidId
     */
    public void setAndroidId(final String androidId) {
        this.androidId = androidId;
    }

    /**
     *
     * @return clientID
     */
    public String getClientId() {
        return clientId;
    }

    /**
     *
     * @return applicationName
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }

    /**
     * Returns the VConsent {@link VConsentState} state
     *
     * @return VConsentState
     */
    public VConsentState getVConsent() {
        return vconsent;
    }

    /**
     * Sets the {@link VConsentState} state
     *
     * @param vConsent
     */
    public void setVConsent(final VConsentState vConsent) {
        this.vconsent = vConsent;
    }

    /**
     * Returns true if a debugger was connected when this object was created
     *
     * @return true if using debugger
     */
    public boolean getIsDebug() {
        return this.isDebug;
    }

    /**
     * Returns the {@link DeviceDetails} object
     *
     * @return {@link DeviceDetails} object
     */
    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    /**
     * Sets the {@link DeviceDetails} object
     *
     * @param deviceDetails
     */
    public void setDeviceDetails(final DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    /**
     * Return true if the TTL {@link Session} has expired
     *
     * @return true if expired
     */
    public boolean getIsExpiredTtl() {
        return isExpiredTtl;
    }

    /**
     * Sets true if the TTL {@link Session} has expired
     *
     * @param isExpiredTtl
     */
    public void setIsExpiredTtl(final boolean isExpiredTtl) {
        this.isExpiredTtl = isExpiredTtl;
    }

    /**
     * Returns the {@link PreviousUnauthenticatedId} object
     *
     * @return {@link PreviousUnauthenticatedId} object
     */
    public PreviousUnauthenticatedId getPrevUnknownId() {
        return prevUnknownId;
    }

    /**
     * Sets the {@link PreviousUnauthenticatedId} that is the object before implicit change or object matching
     *
     * @param prevUnknownId
     */
    public void setPreviousUnknownId(final PreviousUnauthenticatedId prevUnknownId) {
        this.prevUnknownId = prevUnknownId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(final String networkConnectionType) {
        this.connectionType = networkConnectionType;
    }

    public void setUnidInstallId(String unidInstallId) {
        this.unidInstallId = unidInstallId;
    }

    public String getUnidInstallId() {
        return unidInstallId;
    }

    public String getOneIdSdkVersion() {
        return oneIdSdkVersion;
    }

    /**
     * Returns the {@link UnauthenticatedId}
     * as a JSON string. This gets stored in {@link UnauthenticatedIdPrefs}
     *
     * @return UnauthenticatedId as a JSON String
     */
    public String toJson() {
        return GsonInstrumentation.toJson(GSON_BUILDER.create(), this);
    }


    /**
     * Returns the {@link UnauthenticatedId}
     * as a {@code String} for human readability in logs
     *
     * @return UnauthenticatedId as a pretty String
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        sb.append("UNID: ").append(getUnid());
        sb.append("\nSWID: ").append(getSwid());
        sb.append("\nAnonSWID: ").append(getAnonSwid());
        sb.append("\nAndroidId: ").append(getAndroidId());
        sb.append("\nClientId: ").append(getClientId());
        sb.append("\nAppName: ").append(getAppName());
        sb.append("\nVConsent: ").append(getVConsent().name());
        sb.append("\nExpiredTTL: ").append(getIsExpiredTtl() ? 1 : 0);
        sb.append("\nDevice: ").append(getDeviceDetails());
        sb.append("\nPrevUnknownId: ").append(getPrevUnknownId());
        sb.append("connectionType: ").append(getConnectionType());
        sb.append("unidInstallId: ").append(getUnidInstallId());
        sb.append("oneIdSdkVersion: ").append(getOneIdSdkVersion());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // A plain sum of the field hashes, so swapping values between fields gives the same hash.
        // isExpiredTtl adds 1 when set, and vconsent adds its int value (0, 1 or 2).
        int result = 217;
        result += (null == unid) ? 0 : unid.hashCode();
        result += (null == swid) ? 0 : swid.hashCode();
        result += (null == anonSwid) ? 0 : anonSwid.hashCode();
        result += (null == androidId) ? 0 : androidId.hashCode();
        result += (null == appName) ? 0 : appName.hashCode();
        result += (null == clientId) ? 0 : clientId.hashCode();

        result += isExpiredTtl ? 1 : 0;
        result += vconsent.getValue();
        result += (null == prevUnknownId) ? 0 : prevUnknownId.hashCode();
        result += (null == connectionType) ? 0 : connectionType.hashCode();
        result += (null == unidInstallId) ? 0 : unidInstallId.hashCode();
        result += (null == oneIdSdkVersion) ? 0 : oneIdSdkVersion.hashCode();
        return result;
    }

    /**
     * Decides whether Session resends before the TTL expires. Most strings compare
     * case-insensitively. connectionType and unidInstallId compare exactly, and deviceDetails is
     * compared as well. isExpiredTtl and isDebug are left out.
     */
    @Override
    public boolean equals(final Object obj) {

        if (!(obj instanceof UnauthenticatedId))
            return false;

        // if it's the same memory reference, it must be equal
        if (obj == this) {
            return true;
        }

        final UnauthenticatedId o = (UnauthenticatedId) obj;

        return Util.compareIgnoreCase(this.unid, o.unid) &&
                Util.compareIgnoreCase(this.swid, o.swid) &&
                Util.compareIgnoreCase(this.anonSwid, o.anonSwid) &&
                Util.compareIgnoreCase(this.androidId, o.androidId) &&
                Util.compareIgnoreCase(this.clientId, o.clientId) &&
                Util.compareIgnoreCase(this.appName, o.appName) &&
                this.vconsent.getValue() == o.getVConsent().getValue() &&
                (this.deviceDetails == null ? o.deviceDetails == null : this.deviceDetails.equals(o.deviceDetails)) &&
                (this.connectionType == null ? o.connectionType == null : this.connectionType.equals(o.connectionType)) &&
                (this.unidInstallId == null ? o.unidInstallId == null : this.unidInstallId.equals(o.unidInstallId)) &&
                Util.compareIgnoreCase(this.oneIdSdkVersion, o.oneIdSdkVersion) &&
                (this.prevUnknownId == null ? o.prevUnknownId == null : this.prevUnknownId.equals(o.prevUnknownId));
    }
}
