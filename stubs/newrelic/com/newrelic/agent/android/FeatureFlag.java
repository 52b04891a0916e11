// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): the agent features
// that can be switched on and off.
package com.newrelic.agent.android;

public enum FeatureFlag {
    NetworkRequests,
    NetworkErrorRequests,
    DistributedTracing
}
