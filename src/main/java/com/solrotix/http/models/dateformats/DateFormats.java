/*
 * Holds ten format strings that Jackson fills from JSON by the keys in the JsonProperty
 * annotations, and that can be passed between Android components as a Parcel. writeToParcel writes
 * the ten strings in declaration order and the CREATOR reads them back into a new instance in that
 * same order, so both lists must change together.
 */
package com.solrotix.http.models.dateformats;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DateFormats implements Parcelable {

    /**
     * Each JsonProperty key equals its field name, so renaming a Java field does not change the
     * JSON key it binds to; a key missing from the JSON leaves the empty-string default.
     */
    @JsonProperty("calendarHeaderDateOne")
    public String calendarHeaderDateOne = "";
    @JsonProperty("calendarHeaderDateTwo")
    public String calendarHeaderDateTwo = "";
    @JsonProperty("listenDate")
    public String listenDate = "";
    @JsonProperty("listenPlayerDate")
    public String listenPlayerDate = "";
    @JsonProperty("listenTime12")
    public String listenTime12 = "";
    @JsonProperty("listenTime24")
    public String listenTime24 = "";
    @JsonProperty("newsArticlesDate")
    public String newsArticlesDate = "";
    @JsonProperty("newsArticlesTime12")
    public String newsArticlesTime12 = "";
    @JsonProperty("newsArticlesTime24")
    public String newsArticlesTime24 = "";
    @JsonProperty("scoreCellsDate")
    public String scoreCellsDate = "";

    public static final Parcelable.Creator<DateFormats> CREATOR = new Parcelable.Creator<DateFormats>() {
        @SuppressWarnings({"unchecked"})
        public DateFormats createFromParcel(Parcel in) {
            DateFormats instance = new DateFormats();
            // readValue returns null for a string that was written as null, so such a field comes
            // back as null instead of "".
            instance.calendarHeaderDateOne = (String) in.readValue((String.class.getClassLoader()));
            instance.calendarHeaderDateTwo = (String) in.readValue((String.class.getClassLoader()));
            instance.listenDate = (String) in.readValue((String.class.getClassLoader()));
            instance.listenPlayerDate = (String) in.readValue((String.class.getClassLoader()));
            instance.listenTime12 = (String) in.readValue((String.class.getClassLoader()));
            instance.listenTime24 = (String) in.readValue((String.class.getClassLoader()));
            instance.newsArticlesDate = (String) in.readValue((String.class.getClassLoader()));
            instance.newsArticlesTime12 = (String) in.readValue((String.class.getClassLoader()));
            instance.newsArticlesTime24 = (String) in.readValue((String.class.getClassLoader()));
            instance.scoreCellsDate = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        public DateFormats[] newArray(int size) {
            return new DateFormats[size];
        }
    };

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each string with its type before the characters, which readValue relies on
     * when reading.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(calendarHeaderDateOne);
        dest.writeValue(calendarHeaderDateTwo);
        dest.writeValue(listenDate);
        dest.writeValue(listenPlayerDate);
        dest.writeValue(listenTime12);
        dest.writeValue(listenTime24);
        dest.writeValue(newsArticlesDate);
        dest.writeValue(newsArticlesTime12);
        dest.writeValue(newsArticlesTime24);
        dest.writeValue(scoreCellsDate);
    }
}
