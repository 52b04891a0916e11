package com.evtetec.id.android.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A woven, instrumented call runs its body and is counted once under class and member name. */
public class DIDInvocationCountAspectTest {
    private static final String KEY = "DIDLoggerStrategyFactory.getLoggerStrategy";

    private static long count() {
        Object value = DIDInvocationCountTracker.getInvocationCount().get(KEY);
        return value == null ? 0L : (Long) value;
    }

    @Test
    public void countsEachCallAndRunsTheOriginalBody() {
        long before = count();

        assertNull(DIDLoggerStrategyFactory.getLoggerStrategy("nowhere"));
        assertNull(DIDLoggerStrategyFactory.getLoggerStrategy("nowhere"));

        assertEquals(before + 2, count());
    }
}
