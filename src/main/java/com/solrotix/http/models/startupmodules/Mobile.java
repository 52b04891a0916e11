/*
 * Parcelable holder for three nested values (a progressive-download entry, a source and a
 * streaming entry), so the group can be passed between Android components; writeToParcel and the
 * Parcel constructor handle the fields in one fixed order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Mobile implements Parcelable
{
    public ProgressiveDownload progressiveDownload = new ProgressiveDownload();
    public Source source = new Source();
    public Streaming streaming = new Streaming();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the reads in the Parcel constructor.
        out.writeValue(progressiveDownload);
        out.writeValue(source);
        out.writeValue(streaming);
    }

    public static final Creator<Mobile> CREATOR = new Creator<Mobile>() {
        public Mobile createFromParcel(Parcel in) {
            return new Mobile(in);
        }

        public Mobile[] newArray(int size) {
            return (new Mobile[size]);
        }
    };

    /**
     * The field initializers run first, and then each default is replaced by the parceled value.
     */
    public Mobile(Parcel in) {
        progressiveDownload = ((ProgressiveDownload) in.readValue((ProgressiveDownload.class.getClassLoader())));
        source = ((Source) in.readValue((Source.class.getClassLoader())));
        streaming = ((Streaming) in.readValue((Streaming.class.getClassLoader())));
    }

    public Mobile() {
    }

}
