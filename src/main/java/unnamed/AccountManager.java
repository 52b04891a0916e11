package unnamed;

import android.app.Activity;

import com.evtetec.mydisney.OneIdRequestData;
import com.evtetec.mydisney.OneIdService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The account manager of the older billing screens: the login state and the login flow, read from the OneID
 * service.
 */
public final class AccountManager {
    private static final String TAG = "AccountManager";
    private final OneIdService oneIdService;

    public AccountManager(OneIdService oneIdService) {
        this.oneIdService = oneIdService;
    }

    public LoginStateSource getLoginState() {
        return new LoginStateSource(oneIdService.session().map(session -> new LoginState(session.getLoggedIn())));
    }

    /**
     * Starts the OneID identity flow from the activity; its outcome shows in the next login state read.
     */
    public Disposable startLogin(Activity activity) {
        return oneIdService.launchIdentityFlow(new OneIdRequestData(activity))
                .subscribe(event -> Logger.debug(TAG, "Login flow ended: " + event),
                        error -> Logger.error(TAG, "Login flow failed", error));
    }

    public static final class LoginState {
        public final boolean loggedIn;

        public LoginState(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }
    }

    /**
     * One read of the login state, delivered on the main thread.
     */
    public static final class LoginStateSource {
        private final Single<LoginState> state;

        LoginStateSource(Single<LoginState> state) {
            this.state = state;
        }

        public Disposable observe(Consumer<LoginState> observer) {
            return state.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer, error -> Logger.error(TAG, "Login state read failed", error));
        }
    }
}
