/*
 * A Function1 holding two captured values whose meaning depends on variant. Variant 0 treats them
 * as a Set and a ModalDialogFragment and passes each ModalEvent to CommerceContainerView; any
 * other variant treats them as a DustEventBuffer and a ServiceTransaction and passes each
 * TelemetryResponse to DustEventBuffer.handleTelemetryResponse.
 */
package com.evtetec.commerce.container.view;

import com.evtetec.ui.widgets.dialog.ModalDialogFragment;
import com.evtetec.ui.widgets.dialog.ModalEvent;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.TelemetryResponse;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DialogEventHandler implements Function1 {
    // Selects which wrapped call invoke makes.
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other adapters in this package, variant comes first here, then the two captured
     * values.
     */
    public DialogEventHandler(int i, Object first, Object second) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CommerceContainerView.renderActiveDialog$lambda$9$lambda$6((Set) this.first, (ModalDialogFragment) this.second, (ModalEvent) obj);
            default:
                return DustEventBuffer.handleTelemetryResponse((DustEventBuffer) this.first, (ServiceTransaction) this.second, (TelemetryResponse) obj);
        }
    }
}
