/*
 * Kotlin Function0 holding a delay and a config whose invoke() hands both to one of two static
 * helpers; the constructor used sets classId and so fixes which helper runs.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object config;
    public final long delay;

    /**
     * Builds the classId 0 form, whose config must be a b for the b.d call.
     */
    public q(b config, long delay) {
        this.classId = 0;
        this.config = config;
        this.delay = delay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return b.d((b) this.config, this.delay);
            default:
                // Any classId other than 0 lands here, and only the second constructor sets
                // another value, so the config is then a triggers config.
                return com.braze.triggers.managers.g.a(this.delay, (com.braze.triggers.config.a) this.config);
        }
    }

    public q(long delay, com.braze.triggers.config.a config) {
        this.classId = 1;
        this.delay = delay;
        this.config = config;
    }
}
