/*
 * Parcelable value describing the state of an ad break: current break time, current clip time,
 * break id, clip id and the time the break becomes skippable. equals and hashCode both cover all
 * five fields. writeToParcel emits them as safe-parcel fields 2 to 6 between an opening p call and
 * a closing q call, and the creator x0 set in the static block reads them back, so those field ids
 * must stay in step with x0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AdBreakStatus extends com.google.android.gms.common.internal.safeparcel.a {
  public static final com.google.android.gms.cast.internal.b f = new com.google.android.gms.cast.internal.b("AdBreakStatus", null);
  public final long a_4;
  public final long b;
  public final String c_3;
  public final String d;
  public final long e;
  
  public AdBreakStatus(long currentBreakTime, long currentBreakClipTime, String breakId, String breakClipId, long whenSkippable) {
    this.a_4 = currentBreakTime;
    this.b = currentBreakClipTime;
    this.c_3 = breakId;
    this.d = breakClipId;
    this.e = whenSkippable;
  }

  @Override
  public final boolean equals(Object object0) {
    if(this == object0) {
      return true;
    }
    if(!(object0 instanceof AdBreakStatus)) {
      return false;
    }
    // The two ids are compared through a.d and the three long values with ==; every check must
    // pass for equality.
    if(this.a_4 == ((AdBreakStatus)object0).a_4 && (this.b == ((AdBreakStatus)object0).b) && com.google.android.gms.cast.internal.a.d(this.c_3, ((AdBreakStatus)object0).c_3) && com.google.android.gms.cast.internal.a.d(this.d, ((AdBreakStatus)object0).d) && (this.e == ((AdBreakStatus)object0).e)) {
      return true;
    }
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Boxes all five fields into one array so that instances with equal fields hash alike.
    return Arrays.hashCode(new Object[]{this.a_4, this.b, this.c_3, this.d, this.e});
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // p returns a start position that q takes at the end to close the object, so every field must
    // be written between the two calls.
    int start = com.google.android.gms.common.internal.safeparcel.c.p(dest, 20293);
    // o writes the header for field 2 with size 8, so exactly one long must follow; the same
    // pattern repeats for fields 3 and 6.
    com.google.android.gms.common.internal.safeparcel.c.o(dest, 2, 8);
    dest.writeLong(this.a_4);
    com.google.android.gms.common.internal.safeparcel.c.o(dest, 3, 8);
    dest.writeLong(this.b);
    // j writes each string together with its own field header, so no o call precedes it.
    com.google.android.gms.common.internal.safeparcel.c.j(dest, 4, this.c_3);
    com.google.android.gms.common.internal.safeparcel.c.j(dest, 5, this.d);
    com.google.android.gms.common.internal.safeparcel.c.o(dest, 6, 8);
    dest.writeLong(this.e);
    com.google.android.gms.common.internal.safeparcel.c.q(dest, start);
  }

  public static final Parcelable.Creator<AdBreakStatus> CREATOR;
  
  static {
    CREATOR = new x0();
  }
}
