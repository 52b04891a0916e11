package unnamed;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The login link of a paywall alert message: a click asks the dialog's view to log in.
 */
public final class LoginLinkSpan extends ClickableSpan {
    private final PaywallAlertDialogPresenter presenter;

    public LoginLinkSpan(PaywallAlertDialogPresenter presenter, Context context) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View widget) {
        presenter.view.notifyLogin();
    }
}
