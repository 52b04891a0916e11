package com.braze;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object config;
    public final long delay;

    public r(b config, long delay) {
        this.classId = 0;
        this.config = config;
        this.delay = delay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return b.c((b) this.config, this.delay);
            default:
                return com.braze.triggers.managers.g.b(this.delay, (com.braze.triggers.config.a) this.config);
        }
    }

    public r(long delay, com.braze.triggers.config.a config) {
        this.classId = 1;
        this.delay = delay;
        this.config = config;
    }
}
