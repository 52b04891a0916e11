/*
 * Drives pre-authorization of a fixed set of network names into a producer channel. invoke
 * collects the manager's enabler state. For each enabler emitted, the collector splits the names
 * into groups of at most five, checks the groups in sequence and sends each group's authorized
 * resource list to the channel.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.logging.logWarn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class PreAuthNetworksProducer(
    private val owner: AdobeAuthManager,
    private val networks: Set<String>
) {

    suspend operator fun invoke(producerScope: ProducerScope<ArrayList<String>>) {
        owner.apply {
            logWarn { "Starting pre auth" }
            state.collect(
                PreAuthResourcesCollector(
                    this,
                    networks = networks,
                    producerScope
                )
            )
        }
    }

    private class PreAuthResourcesCollector(
        private val owner: AdobeAuthManager,
        private val networks: Set<String>,
        private val producerScope: ProducerScope<ArrayList<String>>
    ) :
        FlowCollector<AccessEnabler?> {

        /**
         * Run started for the latest enabler, launched in the producer scope so it ends with the
         * channel.
         */
        private var job: Job? = null

        /**
         * Runs again for every state emission, launching a new set of chunked requests each time
         * and cancelling the earlier ones.
         */
        override suspend fun emit(value: AccessEnabler?) {

            // Chunks resources, one pre auth call per chunk
            val fiveOrLessResourceChunks = networks.toList().chunked(5)

            job?.cancel()
            // For 12 names the chunks are 5, 5 and 2; take(1) with flatMapConcat waits for one
            // chunk's first result before requesting the next.
            job = fiveOrLessResourceChunks.asFlow()
                .flatMapConcat { PeAuthNetworksFlow(owner = owner, enabler = value).invoke(it).take(1) }
                .onEach { producerScope.send(it.resources) }
                .launchIn(producerScope)

        }
    }
}
