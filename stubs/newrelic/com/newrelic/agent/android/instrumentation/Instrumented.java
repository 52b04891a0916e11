// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): the marker
// annotation that the agent's build plugin puts on classes it instruments.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
