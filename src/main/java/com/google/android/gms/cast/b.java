/*
 * Parcelable description of an ad break: position and duration as longs, an id, watched, embedded
 * and expanded flags, and optional break clip ids. d turns it into JSON with both times divided by
 * 1000.0. writeToParcel writes safe-parcel fields 2 to 8 for the creator d0 set in the static
 * block. equals compares every field, while hashCode uses only the id.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b extends com.google.android.gms.common.internal.safeparcel.a {

  public final long a_4;
  public final long c_3;
  public final String b;
  public final boolean d;
  public final String[] e;
  public final boolean f;

  public final boolean g;
  
  public b(long position, String id, long duration, boolean isWatched, String[] breakClipIds, boolean isEmbedded, boolean expanded) {
    this.a_4 = position;
    this.b = id;
    this.c_3 = duration;
    this.d = isWatched;
    this.e = breakClipIds;
    this.f = isEmbedded;
    this.g = expanded;
  }
  
  public final JSONObject d() {
    JSONObject jSONObject0 = new JSONObject();
    try {
      jSONObject0.put("id", this.b);
      long position = this.a_4;
      Pattern pattern = com.google.android.gms.cast.internal.a.a;
      // The long is divided by 1000.0 as a double, so a position of 1500 becomes 1.5 and 1250
      // becomes 1.25; duration below is scaled the same way.
      jSONObject0.put("position", ((double)position) / 1000.0);
      jSONObject0.put("isWatched", this.d);
      jSONObject0.put("isEmbedded", this.f);
      jSONObject0.put("duration", ((double)this.c_3) / 1000.0);
      jSONObject0.put("expanded", this.g);
      // A null clip-id array leaves breakClipIds out of the object entirely, while an empty array
      // gives an empty JSON array.
      if(this.e != null) {
        JSONArray breakClipArray = new JSONArray();
        for(String breakClipId: this.e) {
          breakClipArray.put(breakClipId);
        }
        jSONObject0.put("breakClipIds", breakClipArray);
      }
    }
    catch(JSONException ignored) {
      // Values that cannot be written are left out of the result.
    }
    // All puts share one try, so an exception stops at that key and any later keys are missing
    // too.
    return jSONObject0;
  }
  @Override
  public final boolean equals(Object object0) {
    if(this == object0) {
      return true;
    }
    if(!(object0 instanceof b)) {
      return false;
    }
    // Arrays.equals compares the clip ids element by element, and two null arrays count as equal.
    return com.google.android.gms.cast.internal.a.d(this.b, ((b)object0).b) && this.a_4 == ((b)object0).a_4 && this.c_3 == ((b)object0).c_3 && this.d == ((b)object0).d && Arrays.equals(this.e, ((b)object0).e) && this.f == ((b)object0).f && this.g == ((b)object0).g;
  }
  
  @Override
  public final int hashCode() {
    // Only the id is hashed, so objects that differ in any other field share a hash.
    return this.b.hashCode();
  }
  
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.p(dest, 20293);
      com.google.android.gms.common.internal.safeparcel.c.o(dest, 2, 8);
      dest.writeLong(this.a_4);
      com.google.android.gms.common.internal.safeparcel.c.j(dest, 3, this.b);
      com.google.android.gms.common.internal.safeparcel.c.o(dest, 4, 8);
      dest.writeLong(this.c_3);
      // Each boolean is written as a four-byte int of 1 or 0 after a header with size 4.
      com.google.android.gms.common.internal.safeparcel.c.o(dest, 5, 4);
      dest.writeInt(this.d ? 1 : 0);
      // k writes the string array with its own field header as field 6.
      com.google.android.gms.common.internal.safeparcel.c.k(dest, 6, this.e);
      com.google.android.gms.common.internal.safeparcel.c.o(dest, 7, 4);
      dest.writeInt(this.f ? 1 : 0);
      com.google.android.gms.common.internal.safeparcel.c.o(dest, 8, 4);
      dest.writeInt(this.g ? 1 : 0);
      com.google.android.gms.common.internal.safeparcel.c.q(dest, start);
    }

  public static final Parcelable.Creator<b> CREATOR;
  
  static {
    CREATOR = new d0();
  }
}
