package com.evtetec.telx;

import io.reactivex.Single;

public final class TelxEventFilter implements Telx.EventFilter {
    @Override
    public final Single<Boolean> invoke(TelxEvent telxEventCopy, TelxContextChain context) {
        // The default filter drops nothing: false lets every event through to the receivers.
        return Single.just(false);
    }
}
