package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fentatia.paywall.FentatiaPaywallView;
import com.solrotix.billing.nudge.AccountLinkActivity;
import com.solrotix.billing.paywall.PaywallContext;
import com.solrotix.billing.utils.PaywallManager;
import com.solrotix.http.models.watch.Content;
import com.solrotix.watchespn.sdk.Airing;

/**
 * Where the older Java paywall screen goes: back to its caller with a result, or on to the account
 * link screen, whose result (request code 1672) the paywall screen hands back.
 */
public final class PaywallNavigator {
    public final Context context;
    public final Content content;
    public final Airing airing;
    public final PaywallConfig config;
    public final PaywallContext paywallContext;
    public final BamSessionInfo sessionInfo;
    public final PaywallManager paywallManager;
    public FentatiaPaywallView view;

    public PaywallNavigator(Context context, Content content, Airing airing, PaywallConfig config,
                            PaywallContext paywallContext, BamSessionInfo sessionInfo, PaywallManager paywallManager) {
        this.context = context;
        this.content = content;
        this.airing = airing;
        this.config = config;
        this.paywallContext = paywallContext;
        this.sessionInfo = sessionInfo;
        this.paywallManager = paywallManager;
        // The layout shown is the configuration entry of the screen's paywall context.
        if (paywallContext != null) {
            config.jsonKey = paywallContext.getJsonKey();
        }
    }

    public void handleBack(int resultCode, Intent data) {
        if (context instanceof Activity) {
            ((Activity) context).setResult(resultCode, data);
        }
    }

    public void dismiss() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Closes the paywall once the user has access.
     */
    public void finishWithAccess(Intent data) {
        handleBack(Activity.RESULT_OK, data);
        dismiss();
    }

    public void openAccountLink(String navMethod) {
        if (context instanceof Activity) {
            AccountLinkActivity.launchForResult((Activity) context, navMethod, false);
        }
    }
}
