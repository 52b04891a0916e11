/*
 * Holds one media load request, whose values (media, queue data, autoplay flag, start position,
 * playback rate, active track ids, custom JSON and four strings) are set once by the constructor
 * and turned into a safe-parcel. Equality and hashing cover all twelve constructor values, with
 * the custom JSON hashed through its string form. writeToParcel first renders the JSON into the
 * mutable text field, then writes each value under a fixed field id from 2 to 13. Reading is left
 * to the CREATOR set in the static block.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Arrays;

import org.json.JSONObject;

@Instrumented
public final class MediaLoadRequestData extends com.google.android.gms.common.internal.safeparcel.a {
	public static final Parcelable.Creator<MediaLoadRequestData> CREATOR;
	public static final com.google.android.gms.cast.internal.b n;
	public final Boolean c_3;
	public final long d;
	public final double e;
	public final long[] f;
	public final JSONObject h;
	public final String i;
	public final String j;
	public final String k_3;
	public final String l;
	public final long m;
	// JSON text of h, filled in just before parceling
	public String g_3;
	public final MediaInfo a;
	public final m b;

	/**
	 * Stores each argument as given, with no null checks. The track-id array and the JSON object
	 * are kept by reference, so later changes to them show through this request.
	 */
	public MediaLoadRequestData(MediaInfo mediaInfo, m queueData, Boolean autoplay, long currentTime, double playbackRate, long[] activeTrackIds, JSONObject customData, String label, String entityId, String credentials, String credentialsType, long requestId) {
		this.a = mediaInfo;
		this.b = queueData;
		this.c_3 = autoplay;
		this.d = currentTime;
		this.e = playbackRate;
		this.f = activeTrackIds;
		this.h = customData;
		this.i = label;
		this.j = entityId;
		this.k_3 = credentials;
		this.l = credentialsType;
		this.m = requestId;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MediaLoadRequestData)) {
			return false;
		}
		MediaLoadRequestData other = (MediaLoadRequestData) o;
		// JSONObject does not override equals, so the custom JSON goes through a helper here. The
		// remaining values follow, with the track-id arrays compared element by element.
		if (!com.google.android.gms.common.util.g.a(this.h, other.h)) {
			return false;
		}
		return com.google.android.gms.common.internal.k.a(this.a, other.a) && com.google.android.gms.common.internal.k.a(this.b, other.b) && com.google.android.gms.common.internal.k.a(this.c_3, other.c_3) && this.d == other.d && this.e == other.e && Arrays.equals(this.f, other.f) && com.google.android.gms.common.internal.k.a(this.i, other.i) && com.google.android.gms.common.internal.k.a(this.j, other.j) && com.google.android.gms.common.internal.k.a(this.k_3, other.k_3) && com.google.android.gms.common.internal.k.a(this.l, other.l) && this.m == other.m;
	}

	@Override
	public final int hashCode() {
		// Custom JSON is hashed through its String.valueOf text, so a null object hashes as the
		// text "null".
		return Arrays.hashCode(new Object[] {this.a, this.b, this.c_3, Long.valueOf(this.d), Double.valueOf(this.e), this.f, String.valueOf(this.h), this.i, this.j, this.k_3, this.l, Long.valueOf(this.m)});
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Must run before field 8 is written, because the JSON travels as text. A null object
		// leaves the text null.
		this.g_3 = this.h == null ? null : JSONObjectInstrumentation.toString(this.h);
		int p = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
		com.google.android.gms.common.internal.safeparcel.c.i(parcel, 2, this.a, flags);
		com.google.android.gms.common.internal.safeparcel.c.i(parcel, 3, this.b, flags);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, this.c_3);
		// The 8 passed here, and before the other long and double writes, matches the byte size of
		// the value written next.
		com.google.android.gms.common.internal.safeparcel.c.o(parcel, 5, 8);
		parcel.writeLong(this.d);
		com.google.android.gms.common.internal.safeparcel.c.o(parcel, 6, 8);
		parcel.writeDouble(this.e);
		com.google.android.gms.common.internal.safeparcel.c.h(parcel, 7, this.f);
		// Field 8 carries the JSON text, not the JSONObject itself.
		com.google.android.gms.common.internal.safeparcel.c.j(parcel, 8, this.g_3);
		com.google.android.gms.common.internal.safeparcel.c.j(parcel, 9, this.i);
		com.google.android.gms.common.internal.safeparcel.c.j(parcel, 10, this.j);
		com.google.android.gms.common.internal.safeparcel.c.j(parcel, 11, this.k_3);
		com.google.android.gms.common.internal.safeparcel.c.j(parcel, 12, this.l);
		com.google.android.gms.common.internal.safeparcel.c.o(parcel, 13, 8);
		parcel.writeLong(this.m);
		com.google.android.gms.common.internal.safeparcel.c.q(parcel, p);
	}

	static {
		n = new com.google.android.gms.cast.internal.b("MediaLoadRequestData", null);
		CREATOR = new y0();
	}
}
