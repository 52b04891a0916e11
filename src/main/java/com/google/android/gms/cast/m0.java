/*
 * Resets the session's stored state fields to defaults and sets E to 1. It then hands b to every
 * listener in D while holding D's lock, and afterwards calls h and g(j).
 */
package com.google.android.gms.cast;

import java.util.List;

public final class m0 implements java.lang.Runnable {
	public final r0 a;
	public final int b;

	public m0(r0 session, int sequence) {
		this.a = session;
		this.b = sequence;
	}

	@Override
	public final void run() {
		a.a.w = -1;
		a.a.x = -1;
		a.a.s = null;
		a.a.t = null;
		a.a.u = 0.0d;
		a.a.k();
		a.a.v = false;
		a.a.y = null;
		a.a.E = 1;

		// The reset above runs first, so the listeners already see the cleared fields.
		synchronized (a.a.D) {
			List<m1> listeners = (List<m1>) a.a.D;
			int listenerCount = listeners.size();
			for (int i = 0; i < listenerCount; i = ++i) {
				listeners.get(i).d(b);
			}
		}

		a.a.h();
		a.a.g(a.a.j);
	}
}
