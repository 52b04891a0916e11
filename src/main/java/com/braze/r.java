package com.braze;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final int caseIndex;
    // Selects which of the merged lambda bodies with a config invoke() runs; -1 when built from a
    // case index alone.
    public final int classId;
    public final Object config;
    public final long delay;

    public r(int i) {
        this.caseIndex = i;
        this.classId = -1;
        this.config = null;
        this.delay = 0L;
    }

    public r(b config, long delay) {
        this.caseIndex = -1;
        this.classId = 0;
        this.config = config;
        this.delay = delay;
    }

    public r(long delay, com.braze.triggers.config.a config) {
        this.caseIndex = -1;
        this.classId = 1;
        this.delay = delay;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.classId == 0) {
            return b.c((b) this.config, this.delay);
        }
        if (this.classId == 1) {
            return com.braze.triggers.managers.g.b(this.delay, (com.braze.triggers.config.a) this.config);
        }
        switch (this.caseIndex) {
            case 0:
                return Braze.A0();
            case 1:
                return com.braze.events.a.l();
            case 2:
                return InAppMessageImmersiveBase.l();
            case 3:
                return com.braze.storage.h0.k();
            default:
                return UriAction.b();
        }
    }
}
