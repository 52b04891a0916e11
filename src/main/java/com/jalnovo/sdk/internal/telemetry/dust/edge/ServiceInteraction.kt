/*
 * Holds the record of one service call and provides a Builder that gathers its parts step by step
 * before producing the record. The builder keeps the configuration as two loose strings and keeps
 * an error list that is created on first use. build() then turns these into the configuration and
 * errors fields.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

/**
 * Record of a single service call: request, response, configuration, timing and errors.
 */
@JsonClass(generateAdapter = true)
data class ServiceInteraction(
        val request: ServiceRequest,
        val response: ServiceResponse?,
        val configuration: ServiceConfiguration,
        val timing: ServiceTiming,
        val errors: List<ErrorReason>?
) {
    class Builder {
        private var request: ServiceRequest? = null
        private var response: ServiceResponse? = null
        private var configurationEndpoint: String? = null
        private var configurationOperationName: String? = null
        private var timing: ServiceTiming? = null
        /**
         * Stays null until addError is first called, so an interaction with no errors carries null
         * rather than an empty list.
         */
        private var errors: MutableList<ErrorReason>? = null

        fun request(request: ServiceRequest) = apply {
            this.request = request
        }

        fun response(response: ServiceResponse) = apply {
            this.response = response
        }

        fun configurationEndpoint(endpoint: String) = apply {
            this.configurationEndpoint = endpoint
        }

        fun configurationOperationName(operationName: String) = apply {
            this.configurationOperationName = operationName
        }

        fun timing(timing: ServiceTiming) = apply {
            this.timing = timing
        }

        fun addError(reason: ErrorReason) = apply {
            if (this.errors == null) {
                this.errors = mutableListOf()
            }
            this.errors?.add(reason)
        }

        fun build(): ServiceInteraction {
            val request = this.request
            val configurationEndpoint = this.configurationEndpoint
            val configurationOperationName = this.configurationOperationName
            val timing = this.timing

            // Only request and timing are mandatory, and a missing one raises a plain Throwable
            // instead of producing a record.
            if (request == null || timing == null) {
                throw Throwable("ServiceInteraction not fully initialized")
            }

            // A missing endpoint becomes the string "n/a", while a missing operation name stays
            // null. The builder's mutable errors list is handed over as is, so later addError
            // calls on the same builder also change the built record.
            return ServiceInteraction(
                    request = request,
                    response = this.response,
                    configuration = ServiceConfiguration(
                        configurationEndpoint ?: "n/a",
                        configurationOperationName
                    ),
                    timing = timing,
                    errors = this.errors
            )
        }
    }
}
