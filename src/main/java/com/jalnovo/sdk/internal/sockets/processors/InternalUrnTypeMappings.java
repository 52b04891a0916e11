package com.jalnovo.sdk.internal.sockets.processors;

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2;
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.TokenRefreshMessage;
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RedeemCompletedMessage;
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RedeemErroredMessage;
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RequestCompletedMessage;
import com.jalnovo.sdk.internal.eventedge.messages.events.ageverification.RequestErroredMessage;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The event types that the SDK handles itself (the event edge manager's internal operations), by
 * URN, with the message class that the envelope data of that type is read into. A type that is not
 * listed here is no internal event.
 */
public final class InternalUrnTypeMappings {

    private final Map<String, Type> internalTypesForDeserialization;

    @Inject
    public InternalUrnTypeMappings() {
        Map<String, Type> types = new HashMap<>();
        types.put("urn:dss:event:edge:sdk:token:refresh", TokenRefreshMessage.class);
        types.put("urn:dss:event:offDeviceLogin:refresh:v2", OffdeviceTokenRefreshMessageV2.class);
        types.put("urn:dss:event:age-verification:redeem:completed", RedeemCompletedMessage.class);
        types.put("urn:dss:event:age-verification:redeem:errored", RedeemErroredMessage.class);
        types.put("urn:dss:event:age-verification:request:completed", RequestCompletedMessage.class);
        types.put("urn:dss:event:age-verification:request:errored", RequestErroredMessage.class);
        this.internalTypesForDeserialization = Collections.unmodifiableMap(types);
    }

    public Map<String, Type> getInternalTypesForDeserialization() {
        return internalTypesForDeserialization;
    }
}
