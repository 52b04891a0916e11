/*
 * Holds launch options (a relaunch flag, a language tag, a compatibility flag and an optional g
 * pair) and parcels them as fields 2 to 5. The no-argument constructor reads the default locale at
 * the moment it runs, sets both flags to false and leaves the pair null. equals and hashCode cover
 * all four fields, while toString shows only the first three.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class h extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<h> CREATOR;
    public final boolean a_4;
    public final String b;
    public final boolean c_3;
    public final g d;
    
    static {
        CREATOR = new t0();
    }
    
    public h() {
        this(false, h.buildLanguageTag(), false, null);
    }
    
    public h(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, g stringPair) {
        this.a_4 = relaunchIfRunning;
        this.b = language;
        this.c_3 = androidReceiverCompatible;
        this.d = stringPair;
    }
    
    // Builds a tag like "en-US" from the default locale.
    private static String buildLanguageTag() {
        Locale locale = Locale.getDefault();
        Pattern pattern = com.google.android.gms.cast.internal.a.a;
        StringBuilder stringBuilder = new StringBuilder(20);
        // Country and variant are each added with a leading hyphen only when non-empty. Language
        // "fr" with an empty country and variant gives "fr", and language "en" with an empty
        // country and variant "V" gives "en-V".
        stringBuilder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            stringBuilder.append('-');
            stringBuilder.append(country);
        }
        String variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            stringBuilder.append('-');
            stringBuilder.append(variant);
        }
        return stringBuilder.toString();
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof h)) {
            return false;
        }
        h other = (h)o;
        return this.a_4 == other.a_4 && com.google.android.gms.cast.internal.a.d(this.b, other.b) && this.c_3 == other.c_3 && com.google.android.gms.cast.internal.a.d(this.d, other.d);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.a_4, this.b, this.c_3, this.d });
    }

    @Override
    public final String toString() {
        return "LaunchOptions(relaunchIfRunning=" + this.a_4 + ", language=" + this.b + ", androidReceiverCompatible: " + this.c_3 + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
        // Each boolean goes out as an int 1 or 0 right after a c.o call whose last argument, 4,
        // equals that int's size in bytes.
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 2, 4);
        parcel.writeInt((this.a_4 ? 1 : 0));
        com.google.android.gms.common.internal.safeparcel.c.j(parcel, 3, this.b);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 4, 4);
        boolean compatible = this.c_3;
        int compatibleValue = compatible ? 1 : 0;
        parcel.writeInt(compatibleValue);
        // The pair is written as field 5 with the caller's flags i; after the no-argument
        // constructor it is null.
        com.google.android.gms.common.internal.safeparcel.c.i(parcel, 5, this.d, i);
        com.google.android.gms.common.internal.safeparcel.c.q(parcel, headerPosition);
    }
}
