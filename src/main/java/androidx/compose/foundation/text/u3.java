/*
 * Runs one of three single-argument callbacks, picked by the stored kind. Kind 0 turns the
 * boundary from state.b() into an h holding the distance back from the offset in state.f. Kind 1
 * hands a Throwable to the socket manager's error handler. Any other kind logs a successful image
 * upload through the debug logger.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.m;
import androidx.compose.foundation.text.selection.w2;
import androidx.compose.ui.text.h2;
import androidx.compose.ui.text.input.h;

import com.evtetec.log.DevLog;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;
import com.melrolio.fantasyservice.logo.model.ImageUploadResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class u3 implements Function1 {
    public final int a;

    public u3(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        h command = null;
        switch (this.a) {
            case 0: {
                m state = (w2) arg;
                Number boundary = state.b();
                // A null boundary gives a null result.
                if (boundary != null) {
                    int boundaryValue = boundary.intValue();
                    long range = state.f;
                    int i = h2.c;
                    // With an offset of 7 in the low 32 bits of f and a boundary at 2, the result
                    // is h(5, 0).
                    command = new h(((int) (4294967295L & range)) - boundaryValue, 0);
                }
                return command;
            }
            case 1:
                return DefaultSocketManager.handleSocketManagerError((Throwable) arg);
            default: {
                ImageUploadResponse imageUploadResponse = (ImageUploadResponse) arg;
                // The string concatenation calls the response's toString, so the response's text
                // appears in the debug message.
                DevLog.INSTANCE.getDebug().invoke("Image was uploaded successfully " + imageUploadResponse);
                return Unit.a;
            }
        }
    }
}
