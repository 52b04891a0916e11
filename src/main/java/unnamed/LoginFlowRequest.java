package unnamed;

import android.app.Activity;

/**
 * A request for the login flow, from the screen that asks for it.
 */
public final class LoginFlowRequest {
    public final Activity activity;

    public <T extends Activity & LoginListener> LoginFlowRequest(T listener) {
        this.activity = listener;
    }
}
