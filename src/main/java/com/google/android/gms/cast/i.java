/*
 * Describes a live seekable range as a start time, an end time and two flags. It parcels them as
 * fields 2 to 5 and compares instances by value across all four.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class i extends com.google.android.gms.common.internal.safeparcel.a {

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 2, 8);
        // The c.o call before each write takes the value's size in bytes: 8 for the two longs and
        // 4 for the booleans, which are written as ints 1 or 0.
        parcel.writeLong(a);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 3, 8);
        parcel.writeLong(b);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 4, 4);
        parcel.writeInt(this.c_3 ? 1 : 0);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 5, 4);
        parcel.writeInt(this.d ? 1 : 0);
        com.google.android.gms.common.internal.safeparcel.c.q(parcel, headerPosition);
    }

    public i(long start, long end, boolean isSeekable, boolean isMovingWindow) {
        // Negative times are clamped to 0, so (-5, 30) stores 0 and 30; start and end are
        // otherwise kept as given, with no ordering between them.
        this.a = Math.max(start, 0L);
        this.b = Math.max(end, 0L);
        this.c_3 = isSeekable;
        this.d = isMovingWindow;
    }

    public static final com.google.android.gms.cast.internal.b e = new com.google.android.gms.cast.internal.b("MediaLiveSeekableRange", null);
    public static final Parcelable.Creator<i> CREATOR = new w0();
    public final long a;
    public final long b;
    public final boolean c_3;
    public final boolean d;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof i)) {
            return false;
        }
        i range = (i) obj;
        return this.a == range.a &&
                this.b == range.b &&
                this.c_3 == range.c_3 &&
                this.d == range.d;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.a, this.b, this.c_3, this.d});
    }
}
