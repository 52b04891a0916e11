package com.solrotix.analytics.broker;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the parent Job of all actors started by the broker, from the broker's scope, so the
 * broker's coroutine scope must already be set. The broker takes it lazily as its completionJob.
 */
public final class ScopeJobSupplier implements Function0<CompletableJob> {
	public final AnalyticsBroker broker;

	public ScopeJobSupplier(AnalyticsBroker analyticsBroker) {
		this.broker = analyticsBroker;
	}

	@Override
	public final CompletableJob invoke() {
		// Child of the outer scope's job, so cancelling that scope stops every actor. As a
		// supervisor, it keeps one actor's failure from cancelling the others.
		Job parent = this.broker.getScope().getCoroutineContext().get(Job.Key);
		return SupervisorKt.SupervisorJob(parent);
	}
}
