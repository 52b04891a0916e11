/*
 * Shows a scrollable list of subscription cards. The owner hands in a list through
 * setSubscriptions, which triggers a full redraw. The adapter inflates one card layout per holder
 * and passes each item to ViewHolder.bind, which paints the colour, logo, translated tagline and
 * an action button chosen by purchase type. Taps on that button go to the single
 * SubscriptionsListListener given at construction, which every holder shares.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionDisplayModel;
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionItemModel;
import com.solrotix.fantasy.lm.R;
import com.solrotix.widgets.utilities.FontUtils;

import java.util.List;

public class SubscriptionsListAdapter extends RecyclerView.Adapter<SubscriptionsListAdapter.ViewHolder> {
    /**
     * Null until setSubscriptions is first called; getItemCount treats that as an empty list.
     */
    private List<SubscriptionItemModel> subscriptions;
    private SubscriptionsListAdapter.SubscriptionsListListener listener;

    public SubscriptionsListAdapter(SubscriptionsListAdapter.SubscriptionsListListener listener) {
        this.listener = listener;
    }

    public void setSubscriptions(List<SubscriptionItemModel> subscriptions) {
        this.subscriptions = subscriptions;
        // notifyDataSetChanged redraws every row, since no diff against the old list is made.
        this.notifyDataSetChanged();
    }

    @Override
    public SubscriptionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.listitem_subscription, parent, false);
        return new ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so subscriptions is non-null
        // whenever this runs.
        holder.bind(subscriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return subscriptions == null ? 0 : subscriptions.size();
    }

    /**
     * Callback for the action button: onPaywallClicked for AVAILABLE and RENEW items,
     * oniAPManagementClicked for APP items.
     */
    public interface SubscriptionsListListener {
        void onPaywallClicked();
        void oniAPManagementClicked();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SubscriptionsListAdapter.SubscriptionsListListener subscriptionsListListener;

        @BindView(R.id.subscription_background) View background;

        @BindView(R.id.subscription_logo) ImageView logo;

        @BindView(R.id.subscription_tagline) TextView tagLine;

        @BindView(R.id.subscription_action) TextView actionButton;

        /**
         * Created once per holder and reused across rebinds; the null check lets a holder be built
         * without a listener.
         */
        private View.OnClickListener openPaywallClickAction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscriptionsListListener != null) {
                    subscriptionsListListener.onPaywallClicked();
                }
            }
        };

        private View.OnClickListener iapManagementClickAction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscriptionsListListener != null) {
                    subscriptionsListListener.oniAPManagementClicked();
                }
            }
        };

        public ViewHolder(View itemView, SubscriptionsListAdapter.SubscriptionsListListener subscriptionsListListener) {
            super(itemView);
            this.subscriptionsListListener = subscriptionsListListener;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on each rebind of a recycled holder, so the text, colour, font and clickability
         * are all reassigned here from the item. Translation keys are resolved through the shared
         * TranslationManager at bind time.
         */
        void bind(SubscriptionItemModel item) {
            TranslationManager translationManager = ConfigManagerProvider.getInstance().getTranslationManager();

            SubscriptionDisplayModel displayConfiguration = item.getDisplayConfiguration();

            background.setBackgroundColor(displayConfiguration.getBackgroundColor());

            setLogoImage(displayConfiguration, item.getName());

            this.tagLine.setText(translationManager.getTranslation(displayConfiguration.getTagline()));

            SubscriptionItemModel.PurchaseType purchaseType = item.getPurchaseType();

            // The defaults are the active style: regular font, active colour and clickable. Only
            // the WEB and default branches switch to the info style and make the button inert.
            String actionButtonText;
            boolean actionButtonClickable = true;
            int actionButtonFontColorRes = R.color.subscription_action_text_active;
            String actionButtonFont = "Roboto-Regular.ttf";
            // For example, an APP item shows the translation of "iap.Manage" and opens IAP
            // management. A WEB item shows "iap.To_Manage_Subscription" in the medium font and
            // info colour, with no tap action.
            switch (purchaseType) {
                case AVAILABLE:
                    actionButtonText = "iap.Subscribe";
                    actionButton.setOnClickListener(openPaywallClickAction);
                    break;
                case APP:
                    actionButtonText = "iap.Manage";
                    actionButton.setOnClickListener(iapManagementClickAction);
                    break;
                case WEB:
                    actionButtonText = "iap.To_Manage_Subscription";
                    actionButtonFontColorRes = R.color.subscription_action_text_info;
                    actionButtonFont = "Roboto-Medium.ttf";
                    actionButtonClickable = false;
                    break;
                case RENEW:
                    actionButtonText = "iap.Renew";
                    actionButton.setOnClickListener(openPaywallClickAction);
                    break;
                default:
                    actionButtonText = "iap.To_Manage_Subscription";
                    actionButtonFontColorRes = R.color.subscription_action_text_info;
                    actionButtonFont = "Roboto-Medium.ttf";
                    actionButtonClickable = false;
                    break;
            }
            actionButton.setText(translationManager.getTranslation(actionButtonText));

            Context context = actionButton.getContext();

            actionButton.setTypeface(FontUtils.getFont(context, actionButtonFont));
            // This must follow the switch, because View.setOnClickListener marks the view
            // clickable. Setting clickability last lets the WEB case turn it back off.
            actionButton.setClickable(actionButtonClickable);
            actionButton.setTextColor(ContextCompat.getColor(context, actionButtonFontColorRes));
        }

        /**
         * Picks the bundled fallback image for this subscription name, or resource 0 when the name
         * has no mapping. It uses that image directly when there is no logo URL, or as Glide's
         * placeholder and error image while a URL loads.
         */
        private void setLogoImage(SubscriptionDisplayModel displayConfiguration, String subscriptionName) {
            int defaultImageResource = 0;
            if (SubscriptionDefaultsMapper.DEFAULT_IMG_MAPPING.containsKey(subscriptionName)) {
                defaultImageResource = SubscriptionDefaultsMapper.DEFAULT_IMG_MAPPING.get(subscriptionName);
            }

            // TextUtils.isEmpty covers both a null and a zero-length URL.
            if (TextUtils.isEmpty(displayConfiguration.getLogoURL())) {
                logo.setImageResource(defaultImageResource);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(defaultImageResource)
                        .error(defaultImageResource);

                // Glide ties the request to the view's context and replaces any earlier load into
                // this ImageView, which matters when the holder is recycled.
                Glide.with(logo.getContext())
                        .load(displayConfiguration.getLogoURL())
                        .apply(options)
                        .into(logo);
            }
        }
    }
}
