package unnamed;

import android.app.Activity;

/**
 * Asks for the login screen, from the given activity.
 */
public final class LoginNavigationEvent {
    public final Activity activity;

    public LoginNavigationEvent(Activity activity) {
        this.activity = activity;
    }
}
