package com.solrotix.analytics.app.configurator;

import com.google.android.gms.internal.ads.bl0;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class TrackerConfigInitializer implements Function0 {
  public final TrackerConfigManagement holder;

  public TrackerConfigInitializer(TrackerConfigManagement holder) {
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    // The name labels this coroutine in debug output.
    AbstractCoroutineContextElement coroutineName = new CoroutineName("Analytics Tracker Config Management Coroutine");
    TrackerConfigManagement management = this.holder;

    CoroutineScope cheapScope = management.scope;
    // The value of configuratorActor is cast to Job, so it must hold one or this throws
    // ClassCastException. Adding it to the context makes that job the parent.
    CoroutineContext containerContext = coroutineName.plus((Job) management.configuratorActor.getValue());
    // The dispatcher is added both inside and after newCoroutineContext. In plus the right-hand
    // element replaces one with the same key, so management.dispatcher is the one in effect.
    CoroutineDispatcher containerDispatcher = management.dispatcher;
    // Lazily started coroutine on the management scope
    return bl0.a(cheapScope, CoroutineContextKt.newCoroutineContext(cheapScope, containerContext.plus(containerDispatcher)).plus(containerDispatcher), CoroutineStart.LAZY, new TrackerConfigManagement.ConfiguratorActorCoroutine(management, null));
  }
}
