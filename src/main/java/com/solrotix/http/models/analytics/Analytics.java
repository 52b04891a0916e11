/*
 * Holds the page, content, campaign and device values of one analytics record, together with
 * nested Nielsen and UMADPARAMcsid objects, and passes it across Android component or process
 * boundaries as a Parcelable. writeToParcel appends the seventeen fields with Parcel.writeValue,
 * which tags each value with its type. The CREATOR's createFromParcel reads them back into a fresh
 * instance in the same sequence. The nested objects are written as Parcelables, so their own
 * writeToParcel and CREATOR run inside this one.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Analytics implements Parcelable
{

    /**
     * Every String defaults to empty, so a newly constructed instance has no null fields. The
     * parcel round trip does not restore these defaults: a field that was null when written reads
     * back as null.
     */
    public String pageName = "";
    public String channel = "";
    public String section = "";
    public String subSection = "";
    public String contentType = "";
    public String videoId = "";
    public String playerName = "";
    public String visitorId = "";
    public Nielsen nielsen = new Nielsen();
    public String campaign = "";
    public String referrer = "";
    public String locale = "";
    public String platform = "";
    public String appVersion = "";
    public String deviceId = "";
    public UMADPARAMcsid mcsid = new UMADPARAMcsid();
    public String trackingUrl = "";

    public static final Parcelable.Creator<Analytics> CREATOR = new Creator<Analytics>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Analytics createFromParcel(Parcel in)
        {
            // Starts from a default instance and then overwrites every field, so nothing from the
            // field initializers survives the read.
            Analytics instance = new Analytics();
            instance.pageName = ((String) in.readValue((String.class.getClassLoader())));
            instance.channel = ((String) in.readValue((String.class.getClassLoader())));
            instance.section = ((String) in.readValue((String.class.getClassLoader())));
            instance.subSection = ((String) in.readValue((String.class.getClassLoader())));
            instance.contentType = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoId = ((String) in.readValue((String.class.getClassLoader())));
            instance.playerName = ((String) in.readValue((String.class.getClassLoader())));
            instance.visitorId = ((String) in.readValue((String.class.getClassLoader())));
            // Nielsen is the ninth value. readValue uses the given loader to find Nielsen's
            // CREATOR, which reads Nielsen's six values before this method goes on to campaign.
            instance.nielsen = ((Nielsen) in.readValue((Nielsen.class.getClassLoader())));
            instance.campaign = ((String) in.readValue((String.class.getClassLoader())));
            instance.referrer = ((String) in.readValue((String.class.getClassLoader())));
            instance.locale = ((String) in.readValue((String.class.getClassLoader())));
            instance.platform = ((String) in.readValue((String.class.getClassLoader())));
            instance.appVersion = ((String) in.readValue((String.class.getClassLoader())));
            instance.deviceId = ((String) in.readValue((String.class.getClassLoader())));
            instance.mcsid = ((UMADPARAMcsid) in.readValue((UMADPARAMcsid.class.getClassLoader())));
            instance.trackingUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Analytics[] newArray(int size)
        {
            return (new Analytics[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order is the wire format. The k-th writeValue here must match the k-th readValue
     * in createFromParcel, so adding, removing or moving a field means changing both methods
     * together; otherwise later values are cast to the wrong type and throw ClassCastException.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(pageName);
        dest.writeValue(channel);
        dest.writeValue(section);
        dest.writeValue(subSection);
        dest.writeValue(contentType);
        dest.writeValue(videoId);
        dest.writeValue(playerName);
        dest.writeValue(visitorId);
        dest.writeValue(nielsen);
        dest.writeValue(campaign);
        dest.writeValue(referrer);
        dest.writeValue(locale);
        dest.writeValue(platform);
        dest.writeValue(appVersion);
        dest.writeValue(deviceId);
        dest.writeValue(mcsid);
        dest.writeValue(trackingUrl);
    }


}
