/*
 * A two-argument function that dispatches on variant. Variant 0 passes the stored context, a
 * ManifestDownloaded state and an OnStart event to InsertionPlaybackStateMachine.manifestOnStart.
 * Any other variant is one step of a fold over a CoroutineContext: p1 is the running count, p2 is
 * one element, and the element is compared with the payload's k_3 entry under the same key. A
 * match adds one, a mismatch sets the count to Integer.MIN_VALUE, and for the key Job.a.a the step
 * checks job ancestry instead and throws when it fails.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.x;
import kotlinx.coroutines.q1;

public final class ManifestDownloadedStartTransition implements Function2 {
    /**
     * Set from the constructor argument; 0 selects the state-machine branch and any other value
     * selects the fold step.
     */
    public final int variant;

    public final Object payload;

    public ManifestDownloadedStartTransition(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.manifestOnStart((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.ManifestDownloaded) p1, (InsertionPlaybackStateMachine.Event.OnStart) p2);
            default: {
                // Counts context elements shared with the collector's context
                x flowCollector = (x) payload;
                // p1 must be a boxed Integer; unboxing a null count throws NullPointerException.
                int count = (Integer) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext.Key key = element.getKey();
                // Null when k_3 has nothing under this key, so an element with no counterpart
                // compares unequal below.
                CoroutineContext.Element collectElement = flowCollector.k_3.get(key);
                // Only for this key is equality replaced by the ancestry walk; every other key
                // takes the plain identity comparison further down.
                if (key == Job.a.a) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walk up through scope coroutines to the nearest real parent job
                    while (true) {
                        Job parentJob = null;
                        if (emissionJob == null) {
                            break;
                        }
                        // The walk stops at the collector's job or at the first job that is not a
                        // kotlinx.coroutines.internal.x, so only that type is climbed past.
                        if (emissionJob == collectJob || !(emissionJob instanceof kotlinx.coroutines.internal.x)) {
                            break;
                        }
                        kotlinx.coroutines.internal.x scope = (kotlinx.coroutines.internal.x) emissionJob;
                        // The parent is read from the handle stored in q1.b; a null handle leaves
                        // parentJob null, which ends the walk on the next pass.
                        kotlinx.coroutines.m parentHandle = (kotlinx.coroutines.m) q1.b.get(scope);
                        if (parentHandle != null) {
                            parentJob = parentHandle.getParent();
                        }
                        emissionJob = parentJob;
                    }
                    // Also throws when the walk ends at null while collectJob is not null; when
                    // both are null they are equal and the check passes.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // With no collector job the check can pass without counting, so a context
                    // holding no job adds nothing for this key.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Later steps add at most one per element, so the total stays near
                    // Integer.MIN_VALUE and can never match a real count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                // Example: starting from 0 with two matching elements the count goes 0, 1, 2; one
                // mismatch in a three-element fold leaves at most Integer.MIN_VALUE + 2.
                return count;
            }
        }
    }
}
