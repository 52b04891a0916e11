/*
 * Applies one application-status update to the session reached through r0. It stores a differing
 * status and notifies the session listener on a change or while the first-update flag m_2 is set.
 */
package com.google.android.gms.cast;

public final class l0 implements java.lang.Runnable {
	public final r0 a_4;
	public final com.google.android.gms.cast.internal.c b;

	public l0(r0 session, com.google.android.gms.cast.internal.c statusUpdate) {
		this.a_4 = session;
		this.b = statusUpdate;
	}

	@Override
	public final void run() {
		boolean hasChanged = false;
		s0 castSession = a_4.a;
		String applicationStatus = b.a_4;

		if (!com.google.android.gms.cast.internal.a.d(applicationStatus, castSession.t)) {
			castSession.t = applicationStatus;
			hasChanged = true;
		}
		s0.F.b("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(hasChanged), Boolean.valueOf(castSession.m_2));

		com.google.android.gms.cast.framework.u0 listener = castSession.C;
		// A first update notifies even when nothing changed. For example, with "A" stored, an
		// update of "A" while m_2 is true notifies once, and the reset below stops a repeat.
		if (listener != null && (hasChanged || castSession.m_2)) {
			listener.d();
		}
		castSession.m_2 = false;
	}
}
