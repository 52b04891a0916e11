package com.solrotix.analytics.broker;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.f2;
import kotlinx.coroutines.n1;

/**
 * Builds a new object around the broker's scope Job each time it is invoked, so the broker's
 * coroutine scope must already be set.
 */
public final class ScopeJobSupplier implements Function0 {
	public final AnalyticsBroker broker;

	public ScopeJobSupplier(AnalyticsBroker analyticsBroker) {
		this.broker = analyticsBroker;
	}

	@Override
	public final Object invoke() {
		Job job = n1.f(this.broker.coroutineScope.getCoroutineContext());
		return new f2(job);
	}
}
