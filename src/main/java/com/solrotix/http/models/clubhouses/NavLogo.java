/*
 * Holds a logo's default, dark and light URLs plus alt text, title and caption, and parcels the
 * six strings in declaration order; Clubhouse nests one as navLogo.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class NavLogo implements Parcelable
{

    public String url = "";
    public String darkUrl = "";
    public String lightUrl = "";
    public String altText = "";
    public String title = "";
    public String caption = "";

    public static final Parcelable.Creator<NavLogo> CREATOR = new Creator<NavLogo>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public NavLogo createFromParcel(Parcel in)
        {
            // Reads the six strings back in the writer's order. Since all are Strings, reordering
            // only one side raises no error but silently swaps values; for example, darkUrl and
            // lightUrl would trade places. The two methods must change together.
            NavLogo instance = new NavLogo();
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            instance.darkUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.lightUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.altText = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.caption = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public NavLogo[] newArray(int size)
        {
            return (new NavLogo[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(url);
        dest.writeValue(darkUrl);
        dest.writeValue(lightUrl);
        dest.writeValue(altText);
        dest.writeValue(title);
        dest.writeValue(caption);
    }

}
