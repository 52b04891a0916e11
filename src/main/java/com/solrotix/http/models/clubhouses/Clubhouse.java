/*
 * Describes a clubhouse record: identifiers, logos, a homescreen video, lists of sections, actions
 * and dropdown entries, analytics summary labels, a layout and a breaking-news URL. Jackson binds
 * each JSON key named in an @JsonProperty to its field. The class also parcels all thirteen
 * fields, using writeList/readList for the three lists and writeValue/readValue for the rest. Each
 * read mirrors a write one for one, so both methods must keep the same order.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class Clubhouse implements Parcelable
{

    @JsonProperty("uid")
    public String uid = "";
    @JsonProperty("clubhouseType")
    public String clubhouseType = "";
    @JsonProperty("navLogo")
    public NavLogo navLogo = new NavLogo();
    /**
     * Elements are untyped. writeList tags each element with its own runtime type, so any value
     * that Parcel can write may appear here.
     */
    @JsonProperty("dropdown")
    public List<Object> dropdown = new ArrayList<Object>();
    @JsonProperty("clubhouseLogo")
    public ClubhouseLogo clubhouseLogo = new ClubhouseLogo();
    @JsonProperty("homescreenVideo")
    public HomescreenVideo homescreenVideo = new HomescreenVideo();
    @JsonProperty("sections")
    public List<Section> sections = new ArrayList<>();
    @JsonProperty("analyticsSummaryType")
    public String analyticsSummaryType = "";
    @JsonProperty("analyticsSummaryName")
    public String analyticsSummaryName = "";
    @JsonProperty("layout")
    public Layout layout = new Layout();
    /**
     * The JSON key is spelled breakingNewsURL, with capital letters, and only this annotation
     * links it to the field. Renaming the field is harmless, but changing the annotation changes
     * which key is read.
     */
    @JsonProperty("breakingNewsURL")
    public String breakingNewsUrl = "";
    @JsonProperty("displayName")
    public String displayName = "";
    @JsonProperty("actions")
    public List<Action> actions = new ArrayList<>();

    public static final Parcelable.Creator<Clubhouse> CREATOR = new Creator<Clubhouse>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Clubhouse createFromParcel(Parcel in)
        {
            Clubhouse instance = new Clubhouse();
            instance.uid = ((String) in.readValue((String.class.getClassLoader())));
            instance.clubhouseType = ((String) in.readValue((String.class.getClassLoader())));
            instance.navLogo = ((NavLogo) in.readValue((NavLogo.class.getClassLoader())));
            // readList appends to the list already on the fresh instance, which the field
            // initializer created empty, so the result holds only the parcelled elements.
            in.readList(instance.dropdown, (Object.class.getClassLoader()));
            instance.clubhouseLogo = ((ClubhouseLogo) in.readValue((ClubhouseLogo.class.getClassLoader())));
            instance.homescreenVideo = ((HomescreenVideo) in.readValue((HomescreenVideo.class.getClassLoader())));
            in.readList(instance.sections, (Section.class.getClassLoader()));
            instance.analyticsSummaryType = ((String) in.readValue((String.class.getClassLoader())));
            instance.analyticsSummaryName = ((String) in.readValue((String.class.getClassLoader())));
            instance.layout = ((Layout) in.readValue((Layout.class.getClassLoader())));
            instance.breakingNewsUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.displayName = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.actions, (Action.class.getClassLoader()));
            return instance;
        }

        public Clubhouse[] newArray(int size)
        {
            return (new Clubhouse[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(uid);
        dest.writeValue(clubhouseType);
        dest.writeValue(navLogo);
        dest.writeList(dropdown);
        dest.writeValue(clubhouseLogo);
        dest.writeValue(homescreenVideo);
        dest.writeList(sections);
        dest.writeValue(analyticsSummaryType);
        dest.writeValue(analyticsSummaryName);
        dest.writeValue(layout);
        dest.writeValue(breakingNewsUrl);
        dest.writeValue(displayName);
        dest.writeList(actions);
    }

}
