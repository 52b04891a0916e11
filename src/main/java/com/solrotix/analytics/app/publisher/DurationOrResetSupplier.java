/*
 * A single Function0 whose behaviour is fixed by kind at construction. With kind 0 it reads the
 * duration from an AppDataPublisher's analytics source. With any other kind it calls
 * setValue(false) on an a2 target. invoke casts target without checking, so the caller must pair
 * each kind with a target of the matching type.
 */
package com.solrotix.analytics.app.publisher;

import androidx.compose.runtime.a2;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationOrResetSupplier implements Function0 {
	// 0: target is an AppDataPublisher whose duration is read; otherwise target is a state reset to false
	public final int kind;
	public final Object target;

	public DurationOrResetSupplier(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke() {
		switch (kind) {
			case 0:
				AppDataPublisher appDataPublisher = (AppDataPublisher) target;
				Long l = appDataPublisher.analyticsSource.getDuration();
				if (l != null) {
					return Long.valueOf(l.longValue());
				}
				// A null duration is reported as 0, so kind 0 never yields null.
				return 0L;
			default:
				// Any nonzero kind, for example 1, ends here and returns Unit instead of a number.
				a2 state = (a2) target;
				state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
		}
	}
}
