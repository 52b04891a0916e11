package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The support phone number of a paywall alert message: a click opens the dialer with that number.
 */
public final class SupportPhoneSpan extends ClickableSpan {
    private final PaywallAlertDialogPresenter presenter;
    private final Context context;

    public SupportPhoneSpan(PaywallAlertDialogPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        String phone = presenter.translations.getTranslation("paywall.alert.restore.error.support.phone");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
