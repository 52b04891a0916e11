package com.solrotix.analytics.app.configurator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.actor

/**
 *
 * Keeps the current [TrackerConfiguration] and passes each change to the registered trackers.
 *
 * @property dispatcher
 * @property scope
 * @constructor Create a tracker configuration manager
 */
class TrackerConfigManagement (
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) {
    /**
     * The actor's channel: the events sent here are handled one at a time by the actor below.
     */
    val configuratorChannel: Lazy<SendChannel<ConfiguratorEvent>> = lazy {
        configuratorActor
    }

    private val configuratorActor by lazy {
        scope.actor<ConfiguratorEvent>(context = dispatcher, capacity = Channel.UNLIMITED) {
            runConfiguratorActor(channel)
        }
    }

    /**
     * Hands the event to the actor without suspending; a closed channel drops it.
     */
    fun send(event: ConfiguratorEvent) {
        configuratorChannel.value.trySend(event)
    }

    /**
     * Runs on a single coroutine, so the configuration and tracker list are only touched here and
     * need no locking. Events are handled one at a time in the order they are sent.
     */
    private suspend fun runConfiguratorActor(channel: ReceiveChannel<ConfiguratorEvent>): Unit {
        var configuration = TrackerConfiguration()
        val trackers: MutableList<NotifyTracker> = mutableListOf<NotifyTracker>()
        for(event: ConfiguratorEvent in channel) {
            when (event) {
                is ConfiguratorEvent.ConfigurationChange -> {
                    configuration = configuration.applyUpdate(event.updateConfiguration)
                    trackers.forEach{ subscriber: NotifyTracker ->
                        subscriber.onConfigurationChanged(configuration)
                    }
                }
                is ConfiguratorEvent.RegisterAppConfigProvider -> {
                    // The provider is connected before its initial data is fetched, and the fetch
                    // suspends the actor, so no other event is handled until it returns.
                    event.appConfigProvider.connectWithManager(this@TrackerConfigManagement)
                    configuration = configuration.applyUpdate(event.appConfigProvider.fetchInitialConfiguration())
                    trackers.forEach{ subscriber: NotifyTracker ->
                        subscriber.onConfigurationChanged(configuration)
                    }
                }
                is ConfiguratorEvent.RegisterTracker -> {
                    // A tracker added twice is notified twice per change, and unregistering
                    // removes only one entry.
                    trackers.add(element = event.tracker)
                    // A new tracker gets the current configuration at once, so it never waits for
                    // the next change to learn it.
                    event.tracker.onConfigurationChanged(configuration = configuration)
                }
                is ConfiguratorEvent.UnregisterTracker -> {
                    trackers.remove(element = event.tracker)
                }
            }
        }
    }
}
