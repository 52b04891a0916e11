/*
 * Parcelable model of a single video entry: ids and text, nested tracking, links, restriction and
 * share objects, and numeric and boolean attributes. writeToParcel and the Parcel constructor
 * share one fixed order that differs from the field declarations, with duration moved to fourth
 * place, right after title. The initializer block supplies empty strings and fresh nested objects,
 * so a no-argument instance has no null references, while the ints and booleans keep their Java
 * defaults.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Video_ implements Parcelable {

    public String videoId;
    public Tracking__ tracking;
    public String title;
    public Links_ links;
    public TimeRestrictions_ timeRestrictions;
    public DeviceRestrictions deviceRestrictions;
    public GeoRestrictions geoRestrictions;
    public int index;
    public String description;
    public String thumbnail;
    public Share__ share;
    public int count;
    public boolean live;
    public boolean featured;
    public String type;
    public int sortOrder;
    public int duration;

    {
        // index, count, sortOrder and duration default to 0, and live and featured default to
        // false, because none of them is set here.
        this.videoId = "";
        this.tracking = new Tracking__();
        this.title = "";
        this.links = new Links_();
        this.timeRestrictions = new TimeRestrictions_();
        this.deviceRestrictions = new DeviceRestrictions();
        this.geoRestrictions = new GeoRestrictions();
        this.description = "";
        this.thumbnail = "";
        this.share = new Share__();

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(videoId);
        out.writeValue(tracking);
        out.writeValue(title);
        // duration goes right after title rather than in declaration order. The constructor reads
        // it in the same slot, so moving only one of the two lines would make the int cast receive
        // the Links_ value instead.
        out.writeValue(duration);
        out.writeValue(links);
        out.writeValue(timeRestrictions);
        out.writeValue(deviceRestrictions);
        out.writeValue(geoRestrictions);
        out.writeValue(this.index);
        out.writeValue(description);
        out.writeValue(thumbnail);
        out.writeValue(share);
        out.writeValue(count);
        out.writeValue(live);
        out.writeValue(featured);
        out.writeValue(type);
        out.writeValue(sortOrder);
    }

    public static final Creator<Video_> CREATOR = new Creator<Video_>() {
        public Video_ createFromParcel(Parcel in) {
            return new Video_(in);
        }

        public Video_[] newArray(int size) {
            return (new Video_[size]);
        }
    };

    public Video_(Parcel in) {
        this.videoId = ((String) in.readValue((String.class.getClassLoader())));
        this.tracking = ((Tracking__) in.readValue((Tracking__.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        // Each int and boolean is read as a boxed value, with the null class loader of the
        // primitive class, and then unboxed by the cast.
        this.duration = ((int) in.readValue((int.class.getClassLoader())));
        this.links = ((Links_) in.readValue((Links_.class.getClassLoader())));
        this.timeRestrictions = ((TimeRestrictions_) in.readValue((TimeRestrictions_.class.getClassLoader())));
        this.deviceRestrictions = ((DeviceRestrictions) in.readValue((DeviceRestrictions.class.getClassLoader())));
        this.geoRestrictions = ((GeoRestrictions) in.readValue((GeoRestrictions.class.getClassLoader())));
        this.index = ((int) in.readValue((int.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.thumbnail = ((String) in.readValue((String.class.getClassLoader())));
        this.share = ((Share__) in.readValue((Share__.class.getClassLoader())));
        this.count = ((int) in.readValue((int.class.getClassLoader())));
        this.live = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.featured = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        // This is the last of seventeen reads, which match the seventeen writes one-to-one.
        this.sortOrder = ((int) in.readValue((int.class.getClassLoader())));
    }

    public Video_() {
    }

}
