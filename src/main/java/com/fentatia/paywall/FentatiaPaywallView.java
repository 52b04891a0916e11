/*
 * Hosts the paywall screen: it inflates a fixed layout into itself and hands a PaywallPresenter a
 * PaywallPresenterView adapter. The presenter uses that adapter to fill the content and bottom
 * containers, add a background carousel and toggle the progress bar. Presenter callbacks about
 * products, purchases, restores and errors pass through the adapter to the
 * FentatiaPaywallListener, and restore results are first filtered by attemptPassiveRestore. Clicks
 * on generated child views reach the listener through defaultClickListener, or open a link through
 * hrefClickListener. The caller must set the public presenter and listener fields; the presenter
 * is started when the view is attached to a window and stopped when it is detached.
 */
package com.fentatia.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.presentation.PaywallPresenter;
import com.fentatia.paywall.presentation.PaywallPresenterView;
import com.fentatia.paywall.view.PaywallViewHelper;
import com.fentatia.paywall.view.carousel.PaywallCarouselView;
import com.jalnovo.sdk.purchase.AccessStatus;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Layout that displays the paywall.
 */
public class FentatiaPaywallView extends RelativeLayout {
    /**
     * Set by FentatiaPaywallView_MembersInjector after construction; the constructors leave both
     * fields null.
     */
    @Inject public StringKeyOverrideStrings overrideStrings;
    @Inject public PaywallViewHelper paywallViewHelper;

    /**
     * When true, restore results are handled silently: a successful restore lets the listener
     * decide whether anything is shown, and a restore error restarts the presenter instead of
     * reaching the listener.
     */
    public boolean attemptPassiveRestore;

    /**
     * Receives every forwarded event without a null check, so it must be set before the presenter
     * or a click can fire a callback.
     */
    public FentatiaPaywallListener listener;

    public static final String TAG = FentatiaPaywallView.class.getName();

    public ImageView backgroundImage;
    public View backgroundOverlay;
    public LinearLayout contentContainer;
    public LinearLayout bottomContainer;
    public ProgressBar progressBar;
    /**
     * Not created here; it must be assigned before the view is attached, since onAttachedToWindow
     * calls start() on it.
     */
    public PaywallPresenter presenter;

    /**
     * Handed to the presenter through the adapter and stays null unless
     * setChildFocusChangeListener is called.
     */
    public View.OnFocusChangeListener childFocusChangeListener;

    public FentatiaPaywallView(Context context) {
        super(context);
        init(context);
    }

    public FentatiaPaywallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FentatiaPaywallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor ends here. The layout is inflated with this view as parent, so the
     * looked-up children belong to it. A non-Activity context throws after inflation, which also
     * guarantees getContext() can start an activity in hrefClickListener.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_paywall, this);
        if (context instanceof Activity) {
            backgroundImage = findViewById(R.id.backgroundImage);
            backgroundOverlay = findViewById(R.id.backgroundOverlay);
            contentContainer = findViewById(R.id.contentContainer);
            bottomContainer = findViewById(R.id.bottomContainer);
            progressBar = findViewById(R.id.progressBar);
        } else {
            throw new IllegalArgumentException("PaywallView must be associated with an Activity Context");
        }
    }

    /**
     * Returns a new adapter on each call; every adapter reads and writes this view's fields
     * directly, so all of them share the same state.
     */
    public PaywallPresenterView getPawallPresenterView() {
       return new PaywallPresenterView() {
           @Override
           public View getBackgroundView() {
               // our presenter will need to set a background on us.
               return FentatiaPaywallView.this;
           }

           @Override
           public ImageView getBackgroundImageView() {
               return backgroundImage;
           }

           @Override
           public View getBackgroundOverlay() {
               return backgroundOverlay;
           }

           @Override
           public ViewGroup getContentContainer() {
               return contentContainer;
           }

           @Override
           public void addBackgroundCarousel(final PaywallCarouselView carouselView) {
               // Index 0 puts the carousel beneath the other children, since children are drawn in
               // index order; prepareForUIUpdate looks for it at this position to remove it.
               addView(carouselView, 0);
           }

           @Override
           public void addMainContentViews(List<View> viewList) {
               for (View viewToAdd : viewList) {
                   contentContainer.addView(viewToAdd);
               }
           }

           @Override
           public void addBottomContentView(List<View> viewList) {
               for (View viewToAdd : viewList) {
                   bottomContainer.addView(viewToAdd);
               }
           }

           @Override
           public OnClickListener getDefaultClickListener() {
               return defaultClickListener;
           }

           @Override public OnClickListener getHrefClickListener() {
               return hrefClickListener;
           }

           @Override public OnFocusChangeListener getChildFocusChangeListener() {
               return childFocusChangeListener;
           }

           @Override public void onProductsReceived(final Map<String, CalvetraIAPProduct> products) {
               listener.onProductsReceived(products);
           }

           @Override public void onPurchasesRedeemed(AccessStatus accessStatus) {
               listener.onPurchasesRedeemed(accessStatus);
           }

           // With passive restore, a listener returning false restarts the presenter so the normal
           // paywall is shown, and returning true leaves the view as it is. Without passive
           // restore the listener's return value is ignored.
           @Override public void onPurchasesRestored(AccessStatus accessStatus) {
               if (attemptPassiveRestore) {
                   // attempt to silently log the user in.
                   if (!listener.onPurchasesRestored(accessStatus)) {
                       presenter.start();
                   }
               } else  {
                   listener.onPurchasesRestored(accessStatus);
               }
           }

           @Override public void onPurchaseSuccess(final CalvetraIAPPurchase purchase) {
               listener.onPurchaseSuccess(purchase);
           }

           @Override public void onPurchaseCancelled() {
               listener.onPurchaseCanceled();
           }

           @Override public void onPurchaseError(final CalvetraIAPResult err) {
               listener.onPurchaseError(err);
           }

           @Override public void onRedepmtionError(String s) {
               listener.onRedemptionError(s);
           }

           @Override public void onRestoreError(String s) {
               // Passive restore errors are not reported; the presenter restarts to show the
               // normal paywall instead.
               if (attemptPassiveRestore) {
                   presenter.start();
               } else {
                   listener.onRestoreError(s);
               }
           }

           @Override public void onUIError(Throwable t) {
               // UI errors are logged at info level and reported to the listener as initialization
               // errors.
               Log.i(TAG, "UI error in paywall view", t);
               listener.onPaywallInitializationError(t);
           }

           @Override public void onInternalError(String s) {
               listener.onInternalError(s);
           }

           // Resets the view before a rebuild: both containers are emptied, a carousel at index 0
           // is removed, and the progress bar stays visible until onUIUpdateComplete hides it.
           // Without the clearing, views from the next build would be appended after the old ones.
           @Override public void prepareForUIUpdate() {
               if (contentContainer.getChildCount() > 0) {
                   contentContainer.removeAllViews();
               }

               if (bottomContainer.getChildCount() > 0) {
                   bottomContainer.removeAllViews();
               }

               // The type check keeps a non-carousel child at index 0 from being removed when no
               // carousel was added.
               if (getChildAt(0) instanceof PaywallCarouselView) {
                   // there must be a carousel attached
                   removeViewAt(0);
               }

               progressBar.setVisibility(View.VISIBLE);
           }

           @Override public void onUIUpdateComplete() {
               progressBar.setVisibility(View.GONE);
           }

           @Override public void onPurchaseButtonClicked(final PaywallButton button) {
               listener.purchaseClicked(button);
           }

           @Override public void onPurchaseButtonFailed(PaywallButton button) {
           }

           @Override public void onRestoreButtonClicked(final PaywallItem button) {
               listener.restoreClicked(button);
           }
       };
    }

    public void setChildFocusChangeListener(View.OnFocusChangeListener changeListener) {
        childFocusChangeListener = changeListener;
    }

    /**
     * Routes clicks from views tagged with a PaywallButton by their action. Only register, login,
     * mvpd and dismiss reach the listener, and untagged views are ignored. A tag of another type
     * throws ClassCastException.
     */
    public View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        if (view.getTag() != null) {
            PaywallButton button = ((PaywallButton) view.getTag());
            switch (button.getAction()) {
                case register:
                    // nav to register
                    listener.registerClicked(button);
                    break;
                case login:
                    listener.loginClicked(button);
                    break;
                case mvpd:
                    listener.mvpdClicked(button);
                    break;
                case dismiss:
                    listener.dismissClicked(button);
                    break;
                default:
                    // Other actions are ignored here.
            }
        }
        }
    };

    /**
     * Opens the tagged PaywallItem's href with an ACTION_VIEW intent. A null tag or href does
     * nothing, and a failure to start the activity, such as no app handling the URI, is logged
     * instead of thrown.
     */
    public View.OnClickListener hrefClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                PaywallItem item = ((PaywallItem) view.getTag());
                if (item.getHref() != null) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.getHref())));
                    } catch (Exception e) {
                        Log.e(TAG, "failed to launch intent for href", e);
                    }
                }
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start() runs on every attach, so detaching and reattaching the view starts the presenter
        // again.
        presenter.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.stop();
    }

    /** Update content from current configuration */
    public void refreshFromConfig() {
        // Makes the same start() call as attaching does, so presenter must already be set.
        presenter.start();
    }
}
