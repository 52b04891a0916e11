/*
 * Reports an RxJava error to RxGlobalErrorHandler before it has a courier, then sets one and
 * checks what arrives. The courier's Telx records each event it receives into sent and answers
 * false, so the list shows exactly what was forwarded.
 */
package com.solrotix.fantasy.application;

import static org.junit.Assert.assertEquals;

import com.evtetec.courier.ConstantContextCourier;
import com.evtetec.courier.RootChainNode;
import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxEvent;
import com.evtetec.telx.event.UnhandledExceptionEvent;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxGlobalErrorHandlerTest {
    @Test
    public void errorReportedBeforeTheCourierIsSetIsSentOnceItIsSet() {
        List<TelxEvent> sent = new ArrayList<>();
        ConstantContextCourier courier = new ConstantContextCourier(new RootChainNode(new Telx((event, chain) -> {
            sent.add(event);
            return Single.just(false);
        })), Unit.INSTANCE);
        RxGlobalErrorHandler handler = new RxGlobalErrorHandler(false);
        IllegalStateException error = new IllegalStateException("no subscriber left");

        // accept comes first and setCourier second, so the event must be held until the courier is
        // set.
        handler.accept(error);
        handler.setCourier(courier);

        // Exactly one event must arrive: an UnhandledExceptionEvent with this message and the same
        // error object.
        assertEquals(Collections.singletonList(new UnhandledExceptionEvent("Undeliverable exception received from RxJava", error)), sent);
    }
}
