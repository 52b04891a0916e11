package com.fentatia.dyna_ui.model.multistep.deserializers

import com.fentatia.dyna_ui.model.multistep.models.SupportNoExtraNothing

// Component for handling deserializing abstract multistep action json data into its corresponding model.
interface MultiStepActionDeserializer<T : SupportNoExtraNothing> {
    /**
     * Fills fields of an existing model rather than returning a new one; null json leaves the
     * model untouched.
     */
    fun deserializeInPlace(json: Map<*, *>?, itemModel: T)
    /**
     * Returns the input cast to T when this deserializer handles it, otherwise null.
     */
    fun getIfSupported(modelInput: Any?): T?
}
