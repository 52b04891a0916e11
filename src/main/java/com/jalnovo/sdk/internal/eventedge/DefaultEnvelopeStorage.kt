package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.db.EnvelopeDao
import com.jalnovo.sdk.internal.eventedge.db.EnvelopeEntity
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

internal class DefaultEnvelopeStorage @Inject constructor(private val dao: EnvelopeDao?) : EnvelopeStorage {

    override fun loadEnvelopes(): Single<Map<String, List<QueueReadyMessage>>> {
        return rxSingle {
            // A null dao yields an empty map, so loading without storage is a no-op rather than an
            // error.
            val all = dao?.getAll() ?: return@rxSingle mapOf()
            val data = mutableMapOf<String, List<QueueReadyMessage>>()

            all.forEach { entity ->
                val type = Types.newParameterizedType(List::class.java, QueueReadyMessage::class.java)
                // A row whose JSON fails to parse maps to an empty list instead of failing the
                // whole load.
                val msgs = EdgeMoshi.deserialize<List<QueueReadyMessage>>(entity.listOfMessages, type) ?: listOf()
                // Categories are map keys, so a repeated category keeps only the last row's
                // messages.
                data[entity.envelopeCategory] = msgs
            }

            data
        }
            .subscribeOn(Schedulers.io())
            .doOnEvent { _, _ ->
                // Stored envelopes are cleared once they have been loaded.
                rxSingle {
                    // Runs after a load that succeeded or failed (so an unreadable row cannot
                    // fail every later load), but not when it was disposed before finishing;
                    // any clear error goes unobserved.
                    dao?.clear()
                    Unit
                }.subscribeOn(Schedulers.io()).subscribe()
            }
    }

    override fun saveEnvelopes(envelopes: Map<String, List<QueueReadyMessage>>): Completable {
        return rxCompletable {
            envelopes.forEach {
                // Each category is written as its own row; a failure partway leaves earlier
                // categories saved.
                val serialized = EdgeMoshi.serialize(it.value, List::class.java)
                dao?.save(EnvelopeEntity(it.key, serialized))
            }
        }.subscribeOn(Schedulers.io())
    }
}
