package unnamed;

/**
 * The login plug-in of the older billing screens: a login request goes out as a login navigation request.
 */
public final class LoginPluginProvider {
    private static final LoginPluginProvider INSTANCE = new LoginPluginProvider();

    public static LoginPluginProvider getInstance() {
        return INSTANCE;
    }

    public void startLogin(LoginFlowRequest request) {
        NavigationDispatcher.getInstance().dispatch(new LoginNavigationEvent(request.activity));
    }
}
