/*
 * Cancellation listener that, on cancel, calls e and then f on the stored manager's state d_3,
 * each with the constant h2.b_3. A null manager makes cancellation a no-op. d_3 is read again
 * before the second call, so each call is skipped on its own when the state it reads is null.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.h3;

public final class o1 implements CancellationSignal.OnCancelListener {
    public final h3 a;

    public o1(h3 textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override
    public final void onCancel() {
        h3 textFieldSelectionManager = this.a;
        if (textFieldSelectionManager != null) {
            androidx.compose.foundation.text.l2 state = textFieldSelectionManager.d_3;
            if (state != null) {
                state.e(androidx.compose.ui.text.h2.b_3);
            }
            androidx.compose.foundation.text.l2 currentState = textFieldSelectionManager.d_3;
            if (currentState != null) {
                currentState.f(androidx.compose.ui.text.h2.b_3);
            }
        }
    }
}
