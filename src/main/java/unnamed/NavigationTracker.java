package unnamed;

import com.evtetec.paywall.AccountLinkContextBuilder;

import javax.inject.Inject;

/**
 * Records how a screen was reached (its nav method) as the origin of the account link analytics context.
 */
public final class NavigationTracker {
    private final AccountLinkContextBuilder contextBuilder;

    @Inject
    public NavigationTracker(AccountLinkContextBuilder contextBuilder) {
        this.contextBuilder = contextBuilder;
    }

    public void setNavMethod(String navMethod) {
        if (navMethod != null) {
            contextBuilder.setOrigin(navMethod);
        }
    }
}
