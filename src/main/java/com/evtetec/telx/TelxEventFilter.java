package com.evtetec.telx;

import io.reactivex.Single;

public final class TelxEventFilter implements Telx.EventFilter {
    @Override
    public final Single invoke(TelxEvent telxEventCopy, TelxContextChain context) {
        return Telx.defaultEventFilter(telxEventCopy, context);
    }
}
