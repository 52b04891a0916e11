package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.evtetec.paywall.implementation.PaywallTranslationService;
import com.solrotix.billing.paywall.PaywallAlertDialogView;

/**
 * Backs the paywall alert dialogs: the view they are shown in and the paywall's translations, read from
 * the translations file that the paywall service keeps.
 */
public final class PaywallAlertDialogPresenter {
    public final PaywallAlertDialogView view;
    public final PaywallTranslations translations;

    public PaywallAlertDialogPresenter(PaywallAlertDialogView view) {
        this.view = view;
        Context context = view.getContext();
        this.translations = new PaywallTranslationService(context, PaywallFileManager.getInstance(context));
    }

    /**
     * A message view whose link spans (login, support phone) take clicks.
     */
    public TextView createMessageView(Context context) {
        TextView messageView = new TextView(context);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, 0);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return messageView;
    }
}
