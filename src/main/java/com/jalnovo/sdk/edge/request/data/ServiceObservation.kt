package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.internal.CallObservation
import com.jalnovo.sdk.edge.request.internal.ResponseObservation

/**
 * What was seen of one request while it ran: when it started and ended (epoch milliseconds), how
 * long the service took to answer, and the call and the response as they were observed. Every
 * field stays null until the client records it.
 */
class ServiceObservation {
    var requestStartTime: Long? = null
    var requestEndTime: Long? = null
    var requestDuration: Long? = null
    internal var callObservation: CallObservation? = null
    internal var responseObservation: ResponseObservation? = null
}
