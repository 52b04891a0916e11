package unnamed;

/**
 * Carries the older billing screens' navigation requests out: a login request starts the account manager's
 * login flow from its activity.
 */
public final class NavigationDispatcher {
    private static final NavigationDispatcher INSTANCE = new NavigationDispatcher();

    public static NavigationDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(LoginNavigationEvent event) {
        AppComponents.accountManager.startLogin(event.activity);
    }
}
