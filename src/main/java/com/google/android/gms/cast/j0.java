/*
 * Builds the internal n0 client for a connection from the e.b options object, passing its b, d and
 * e fields together with the context, looper, settings and both callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

public final class j0 extends com.google.android.gms.common.api.a.a_2 {
	@Override
	public final com.google.android.gms.common.api.a.e a(Context context, Looper looper, com.google.android.gms.common.internal.c settings, Object obj, com.google.android.gms.common.api.d.a connectionCallbacks, com.google.android.gms.common.api.d.b connectionFailedListener) {
		// Any options object that is not an e.b fails this cast with ClassCastException.
		e.b options = (e.b) obj;
		com.google.android.gms.common.internal.l.h(options, "Setting the API options is required.");
		return new com.google.android.gms.cast.internal.n0(context, looper, settings, options.b, 0, options.d, options.e, (com.google.android.gms.common.api.internal.z) connectionCallbacks, (com.google.android.gms.common.api.internal.z) connectionFailedListener);
	}
}
