package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceConfiguration
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

/**
 * Represents a single service call.
 *
 */
@JsonClass(generateAdapter = true)
data class ServiceInteraction(
    /**
     *  The original service request.
     */
    val request: ServiceRequest,
    /**
     * The original service response.  May be [null] if the request is not complete.
     */
    val response: ServiceResponse?,
    /**
     * Provides information about the service the request was sent to.
     */
    val configuration: ServiceConfiguration,
    /**
     * Request timing information
     */
    val timing: ServiceTiming,
    /**
     * List of errors which will only exist if there was a problem processing the request in some way.
     */
    val error: List<ErrorReason>?) {

    /**
     * Builder class for constructing a [ServiceInteraction] in an iterative way.  Call .build once the
     * request and timing have been set.
     *
     */
    class Builder {

        /**
         * Endpoint passed on to the [ServiceConfiguration].
         */
        private var configurationEndpoint: String? = null


        /**
         * Operation name passed on to the [ServiceConfiguration].
         */
        private var configurationOperationName: String? = null

        /**
         * Internal [ServiceRequest]
         */
        private var request: ServiceRequest? = null

        /**
         * Internal [ServiceResponse]
         */
        private var response: ServiceResponse? = null

        /**
         * Internal List of errors to pass along
         */
        private var errors: MutableList<ErrorReason>? = null
        /**
         * Stored as given; build uses a copy made by getTiming.
         */
        private var timing: ServiceTiming? = null

        /**
         * Adds an error to this interaction.
         *
         * @return [Builder] for fluid syntax
         */
        fun addError(reason: ErrorReason): Builder {
            // The list is created on the first error only, so an interaction with no errors keeps
            // error as null.
            if (errors == null) {
                errors = ArrayList()
            }
            errors?.add(reason)
            return this
        }

        /**
         * Builds out a [ServiceInteraction] based on the data assigned to this instance.  An exception will
         * be thrown if this instance is not fully initialized with data.
         *
         * @throws Throwable  if either [request] or [timing] fields are not yet set.
         *
         * @return [ServiceInteraction] fully initialized object
         */
        @Throws(Throwable::class)
        fun build(): ServiceInteraction {
            val request = request
            // A missing endpoint becomes "n/a"; the operation name is left null.
            val configuration = ServiceConfiguration(configurationEndpoint ?: "n/a", configurationOperationName)
            val timing = getTiming()

            // Only request and timing are required; response, errors and configuration values may
            // be unset.
            if (request == null || timing == null) {
                throw Throwable("ServiceInteraction not fully initialized")
            }

            // The errors list is passed by reference, so later addError calls on this builder also
            // change the built interaction.
            return ServiceInteraction(request, response, configuration, timing, errors)
        }

        /**
         * Simple setter for the configuration endpoint
         *
         * @param endpoint    URI to string
         *
         * @return [Builder] for fluid syntax
         */
        fun configurationEndpoint(endpoint: String): Builder {
            this.configurationEndpoint = endpoint
            return this
        }

        /**
         * Simple setter for the configuration operation name
         *
         * @param operationName   to string
         *
         * @return [Builder] for fluid syntax
         */
        fun configurationOperationName(operationName: String): Builder {
            this.configurationOperationName = operationName
            return this
        }

        /**
         * Add a new request value to the [ServiceInteraction]
         *
         * @param request   [ServiceRequest]
         *
         * @return [Builder] for fluid syntax
         */
        fun request(request: ServiceRequest): Builder {
            this.request = request
            return this
        }

        /**
         * Add a new response value to the [ServiceInteraction]
         *
         * @param response   [ServiceResponse]
         *
         * @return [Builder] for fluid syntax
         */
        fun response(response: ServiceResponse): Builder {
            this.response = response
            return this
        }

        /**
         * Simple method to set the timing for this [ServiceInteraction]
         *
         * @param timing    [ServiceTiming]
         *
         * @return [Builder] for fluid syntax
         */
        fun timing(timing: ServiceTiming): Builder {
            this.timing = timing
            return this
        }

        /**
         * Returns a copy of the timing set on this builder, or null when none has been set.
         *
         * @return [ServiceTiming]
         */
        private fun getTiming(): ServiceTiming? {
            val timing = timing ?: return null
            // Built from the two adjusted values only, so the interaction does not share the
            // builder's timing object.
            return ServiceTiming(timing.adjustedRequestStart, timing.adjustedRequestEnd)
        }

    }
}
