/*
 * Describes one edition with names, URLs, flags, a list of page strings and a nested free-preview
 * value, and flattens it to an Android Parcel. writeToParcel writes the fifteen fields in
 * declaration order, using writeList for pages and writeValue for everything else. The CREATOR
 * reads them back into a new instance in the same order with the matching calls. Any change to one
 * sequence must be mirrored in the other, or later reads pick up the wrong values.
 */
package com.solrotix.http.models.editions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Edition implements Parcelable {

    public String editionName = "";
    public String coverUrl = "";
    public String pdfUrl = "";
    public boolean freeAccess;
    public String publishDate = "";
    /**
     * Starts as an empty ArrayList because the CREATOR fills it in place rather than assigning a
     * new list.
     */
    public List<String> pages = new ArrayList<>();
    public boolean downloaded;
    public boolean archived;
    public boolean featured;
    public boolean hidden;
    public FreePreview freePreview = new FreePreview();
    public String thumbnailUrl = "";
    public String previewUrl = "";
    public String shareUrl = "";
    public String title = "";

    public static final Parcelable.Creator<Edition> CREATOR = new Parcelable.Creator<Edition>() {
        @SuppressWarnings({"unchecked"})
        public Edition createFromParcel(Parcel in) {
            Edition instance = new Edition();
            instance.editionName = (String) in.readValue((String.class.getClassLoader()));
            instance.coverUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.pdfUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.freeAccess = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.publishDate = (String) in.readValue((String.class.getClassLoader()));
            // readList appends to the existing list, which holds exactly the parcelled pages only
            // because the instance was just built with an empty list; for example, three written
            // pages give a list of size three.
            in.readList(instance.pages, (String.class.getClassLoader()));
            instance.downloaded = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.archived = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.featured = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.hidden = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            // FreePreview is rebuilt through its own CREATOR, which Parcel finds through the class
            // loader passed here.
            instance.freePreview = (FreePreview) in.readValue((FreePreview.class.getClassLoader()));
            instance.thumbnailUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.previewUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.shareUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.title = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        public Edition[] newArray(int size) {
            return new Edition[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(editionName);
        dest.writeValue(coverUrl);
        dest.writeValue(pdfUrl);
        dest.writeValue(freeAccess);
        dest.writeValue(publishDate);
        // writeList writes the element count followed by each element as a tagged value, the
        // layout readList expects at this position.
        dest.writeList(pages);
        dest.writeValue(downloaded);
        dest.writeValue(archived);
        dest.writeValue(featured);
        dest.writeValue(hidden);
        dest.writeValue(freePreview);
        dest.writeValue(thumbnailUrl);
        dest.writeValue(previewUrl);
        dest.writeValue(shareUrl);
        dest.writeValue(title);
    }

}
