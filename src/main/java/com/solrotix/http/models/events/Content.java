/*
 * Models one entry of an events list: many display strings, integer status, period and clock
 * values, nested venue, analytics, share, header, overrides and situation objects, and a list of
 * buttons. It is parcelled so it can pass between Android components. The Parcel constructor reads
 * every field and writeToParcel writes every field in the same fixed order, and the CREATOR only
 * delegates to that constructor. The no-argument constructor keeps the field initializers, so a
 * directly built Content has empty strings, zeros, fresh nested objects and an empty button list.
 * Because values are read by position, inserting a field means editing both sequences at the same
 * place.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Content implements Parcelable {

    /**
     * String fields start as empty strings; a string set to null is written as a null value and
     * read back as null, so callers cannot assume a non-null value after a round trip.
     */
    public String headline = "";
    public String subheadline = "";
    public String summary = "";
    public String category = "";
    public String league = "";
    public String season = "";
    public String region = "";
    public String country = "";
    /**
     * status is parcelled as a boxed Integer; the unboxing cast on read works because writeValue
     * always received an autoboxed non-null value.
     */
    public int status;
    public String startTime = "";
    public String endTime = "";
    public String network = "";
    public String channel = "";
    public String rating = "";
    public String genre = "";
    public String format = "";
    public String language = "";
    public String theme = "";
    public String badge = "";
    public String logo = "";
    public String banner = "";
    public String thumbnail = "";
    public String caption = "";
    public String credit = "";
    public String copyright = "";
    public String footer = "";
    public String tagline = "";
    public String disclaimer = "";
    public String signature = "";
    public String notice = "";
    public String note = "";
    public String legal = "";
    /**
     * period and clock sit between the legal string and the venue object in the parcel order, so
     * they must be read right after legal.
     */
    public int period;
    public int clock;
    /**
     * Nested objects start as new instances so a directly constructed Content has no null
     * references; the Parcel constructor replaces them with the parcelled instances.
     */
    public Venue venue = new Venue();
    public Analytics analytics = new Analytics();
    public String code = "";
    public Share share = new Share();
    public Header header = new Header();
    public String itemLabel = "";
    public String prompt = "";
    public String hint = "";
    public String tip = "";
    public String footnote = "";
    public String comment = "";
    /**
     * readList fills buttons in place, so it must already exist as an empty list when the Parcel
     * constructor runs; field initializers run before the constructor body, which guarantees this.
     */
    public List<Button> buttons = new ArrayList<>();
    public Overrides overrides = new Overrides();
    public String version = "";
    public Situation situation = new Situation();

    /**
     * Each readValue consumes one tagged value, so one missing or extra read shifts every later
     * field; for example, dropping the read of caption would put credit's string into caption and
     * stay misaligned until a cast fails.
     */
    public Content(Parcel in) {
        headline = (String) in.readValue((String.class.getClassLoader()));
        subheadline = (String) in.readValue((String.class.getClassLoader()));
        summary = (String) in.readValue((String.class.getClassLoader()));
        category = (String) in.readValue((String.class.getClassLoader()));
        league = (String) in.readValue((String.class.getClassLoader()));
        season = (String) in.readValue((String.class.getClassLoader()));
        region = (String) in.readValue((String.class.getClassLoader()));
        country = (String) in.readValue((String.class.getClassLoader()));
        status = (Integer) in.readValue((Integer.class.getClassLoader()));
        startTime = (String) in.readValue((String.class.getClassLoader()));
        endTime = (String) in.readValue((String.class.getClassLoader()));
        network = (String) in.readValue((String.class.getClassLoader()));
        channel = (String) in.readValue((String.class.getClassLoader()));
        rating = (String) in.readValue((String.class.getClassLoader()));
        genre = (String) in.readValue((String.class.getClassLoader()));
        format = (String) in.readValue((String.class.getClassLoader()));
        language = (String) in.readValue((String.class.getClassLoader()));
        theme = (String) in.readValue((String.class.getClassLoader()));
        badge = (String) in.readValue((String.class.getClassLoader()));
        logo = (String) in.readValue((String.class.getClassLoader()));
        banner = (String) in.readValue((String.class.getClassLoader()));
        thumbnail = (String) in.readValue((String.class.getClassLoader()));
        caption = (String) in.readValue((String.class.getClassLoader()));
        credit = (String) in.readValue((String.class.getClassLoader()));
        copyright = (String) in.readValue((String.class.getClassLoader()));
        footer = (String) in.readValue((String.class.getClassLoader()));
        tagline = (String) in.readValue((String.class.getClassLoader()));
        disclaimer = (String) in.readValue((String.class.getClassLoader()));
        signature = (String) in.readValue((String.class.getClassLoader()));
        notice = (String) in.readValue((String.class.getClassLoader()));
        note = (String) in.readValue((String.class.getClassLoader()));
        legal = (String) in.readValue((String.class.getClassLoader()));
        period = (Integer) in.readValue((Integer.class.getClassLoader()));
        clock = (Integer) in.readValue((Integer.class.getClassLoader()));
        // Parcelable children are read with their own class loader so Parcel can resolve each
        // class's CREATOR.
        venue = (Venue) in.readValue((Venue.class.getClassLoader()));
        analytics = (Analytics) in.readValue((Analytics.class.getClassLoader()));
        code = (String) in.readValue((String.class.getClassLoader()));
        share = (Share) in.readValue((Share.class.getClassLoader()));
        header = (Header) in.readValue((Header.class.getClassLoader()));
        itemLabel = (String) in.readValue((String.class.getClassLoader()));
        prompt = (String) in.readValue((String.class.getClassLoader()));
        hint = (String) in.readValue((String.class.getClassLoader()));
        tip = (String) in.readValue((String.class.getClassLoader()));
        footnote = (String) in.readValue((String.class.getClassLoader()));
        comment = (String) in.readValue((String.class.getClassLoader()));
        // readList appends the parcelled Button elements to the empty initial list, so an entry
        // written with two buttons reads back with exactly two.
        in.readList(buttons, (Button.class.getClassLoader()));
        overrides = (Overrides) in.readValue((Overrides.class.getClassLoader()));
        version = (String) in.readValue((String.class.getClassLoader()));
        situation = (Situation) in.readValue((Situation.class.getClassLoader()));
    }

    /**
     * Leaves all field initializers in effect; it is used when code builds a Content directly
     * rather than from a Parcel.
     */
    public Content() {

    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    /**
     * 0 means the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the order here is the contract that the Parcel constructor reads against.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(headline);
        dest.writeValue(subheadline);
        dest.writeValue(summary);
        dest.writeValue(category);
        dest.writeValue(league);
        dest.writeValue(season);
        dest.writeValue(region);
        dest.writeValue(country);
        dest.writeValue(status);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(network);
        dest.writeValue(channel);
        dest.writeValue(rating);
        dest.writeValue(genre);
        dest.writeValue(format);
        dest.writeValue(language);
        dest.writeValue(theme);
        dest.writeValue(badge);
        dest.writeValue(logo);
        dest.writeValue(banner);
        dest.writeValue(thumbnail);
        dest.writeValue(caption);
        dest.writeValue(credit);
        dest.writeValue(copyright);
        dest.writeValue(footer);
        dest.writeValue(tagline);
        dest.writeValue(disclaimer);
        dest.writeValue(signature);
        dest.writeValue(notice);
        dest.writeValue(note);
        dest.writeValue(legal);
        dest.writeValue(period);
        dest.writeValue(clock);
        dest.writeValue(venue);
        dest.writeValue(analytics);
        dest.writeValue(code);
        dest.writeValue(share);
        dest.writeValue(header);
        dest.writeValue(itemLabel);
        dest.writeValue(prompt);
        dest.writeValue(hint);
        dest.writeValue(tip);
        dest.writeValue(footnote);
        dest.writeValue(comment);
        // Written with writeList, not writeValue, so the read side must use readList at the same
        // position.
        dest.writeList(buttons);
        dest.writeValue(overrides);
        dest.writeValue(version);
        dest.writeValue(situation);
    }

}
