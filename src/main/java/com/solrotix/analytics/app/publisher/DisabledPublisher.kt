/*
 * Field-less PublisherData marker; as a plain class, equality is identity.
 */
package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

class DisabledPublisher : PublisherData
