/*
 * Describes a portrait image set with the same fields and parcel layout as Landscape: three ints,
 * a list of image URLs, then three URL strings, read back in the order written.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Portrait implements Parcelable
{

    public int width;
    public int height;
    public int scale;
    public List<String> imageUrls = new ArrayList<>();
    public String backgroundUrl = "";
    public String logoUrl = "";
    public String thumbnailUrl = "";

    public static final Parcelable.Creator<Portrait> CREATOR = new Creator<Portrait>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Portrait createFromParcel(Parcel in)
        {
            Portrait instance = new Portrait();
            // width, height and scale come back as Integers because writeValue boxed them. Reading
            // them in another order would not throw, but it would mix up the dimensions, for
            // instance putting the width into height.
            instance.width = ((Integer) in.readValue((int.class.getClassLoader())));
            instance.height = ((Integer) in.readValue((int.class.getClassLoader())));
            instance.scale = ((Integer) in.readValue((int.class.getClassLoader())));
            // readList appends to the list that the initializer made empty, so the result holds
            // just the written URLs. This read must come after the three ints and before
            // backgroundUrl.
            in.readList(instance.imageUrls, (String.class.getClassLoader()));
            instance.backgroundUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.logoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.thumbnailUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Portrait[] newArray(int size)
        {
            return (new Portrait[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(width);
        dest.writeValue(height);
        dest.writeValue(scale);
        dest.writeList(imageUrls);
        dest.writeValue(backgroundUrl);
        dest.writeValue(logoUrl);
        dest.writeValue(thumbnailUrl);
    }

}
