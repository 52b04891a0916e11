/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.solrotix.analytics.broker;

public final class BrokerPlaceholder {
}
