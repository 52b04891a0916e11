package com.evtetec.prism.card.personalization

import androidx.annotation.Keep
import com.evtetec.prism.card.ComponentData

/** A personalization represents arbitrary information that can be applied to a card based on component data. */
@Keep
interface Personalization {
    /**
     * A factory which creates a [Personalization].
     */
    @Keep
    fun interface Factory {
        /**
         * Creates a [Personalization].
         *
         * @param data The component data that the personalization should use as the key.
         */
        operator fun invoke(data: ComponentData<*>): Personalization
    }

    /**
     * Load state of a personalization value; Updating keeps the prior state so it can still be
     * shown while a refresh runs, and Unknown differs from NoValue in that nothing has been
     * resolved yet.
     */
    sealed class State<out T> {
        class Unknown<out T> : State<T>()

        class NoValue<out T> : State<T>()

        data class Updating<out T>(val previous: State<T>) : State<T>()

        data class Value<out T>(val data: T) : State<T>()
    }
}
