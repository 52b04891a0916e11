/*
 * Builds a paywall screen from a loaded configuration and relays billing events from the
 * interactor to the presenter view. start subscribes the config load on the IO scheduler, applies
 * compileUI to turn it into views, and uses observeOn to hand the result to setupUi on the main
 * thread; stop disposes that chain. The constructor registers this presenter as the interactor's
 * listener and creates an ActionAdapter that calls back into setupPurchaseButton and
 * setupRestoreButton while views are built. Each purchase button subscribes to its product
 * observable, and those subscriptions collect in productSubscriptions.
 */
package com.fentatia.paywall;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.interaction.PaywallInteractor;
import com.fentatia.paywall.model.PaywallConfig;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.fentatia.paywall.presentation.PaywallPresenter;
import com.fentatia.paywall.presentation.PaywallPresenterView;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;
import com.fentatia.paywall.view.carousel.PaywallCarouselView;
import com.fentatia.paywall.view.item.PaywallButtonView;
import com.jalnovo.sdk.purchase.AccessStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BamPaywallPresenter implements PaywallPresenter, ActionAdapter.ActionAdapterListener {

    public static final String TAG = BamPaywallPresenter.class.getName();

    public PaywallPresenterView presenterView;
    public PaywallViewHelper viewHelper;
    public PaywallInteractor interactor;
    public PaywallActionAdapter actionAdapter;
    /**
     * Current config-load chain; start checks it so a load in progress is not started a second
     * time.
     */
    public Disposable setupProcess;
    /**
     * One entry is added per purchase button whose product observable is non-null.
     */
    public List<Disposable> productSubscriptions = new ArrayList<>();

    public BamPaywallPresenter(PaywallPresenterView presenterView, PaywallViewHelper viewHelper,
                               PaywallInteractor interactor) {
        this.presenterView = presenterView;
        this.viewHelper = viewHelper;
        this.interactor = interactor;
        // Registers this presenter so interactor events reach the on* callbacks below, each of
        // which forwards to the presenter view.
        interactor.setListener(this);
        // The adapter calls back into setupPurchaseButton and setupRestoreButton as compiled views
        // are given their actions.
        this.actionAdapter = new ActionAdapter(presenterView, this);
    }

    @Override
    public void attemptPassiveRestore() {
        // Restores without a click, so unlike restoreClick the view gets no onRestoreButtonClicked
        // call first.
        interactor.restore();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        interactor.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInternalError(String internalError) {
        presenterView.onInternalError(internalError);
    }

    @Override
    public void onProductsReceived(Map<String, CalvetraIAPProduct> products) {
        presenterView.onProductsReceived(products);
    }

    @Override
    public void onPurchaseCanceled() {
        presenterView.onPurchaseCancelled();
    }

    @Override
    public void onPurchaseError(CalvetraIAPResult result) {
        presenterView.onPurchaseError(result);
    }

    @Override
    public void onPurchaseSuccess(CalvetraIAPPurchase purchase) {
        presenterView.onPurchaseSuccess(purchase);
    }

    @Override
    public void onRedemption(AccessStatus user) {
        presenterView.onPurchasesRedeemed(user);
    }

    @Override
    public void onRedemptionError(String message) {
        presenterView.onRedepmtionError(message);
    }

    @Override
    public void onRestore(AccessStatus status) {
        presenterView.onPurchasesRestored(status);
    }

    @Override
    public void onRestoreError(String message) {
        presenterView.onRestoreError(message);
    }

    @Override
    public void setupPurchaseButton(final PaywallButtonView button, PaywallButton paywallItem) {
        Observable<CalvetraIAPProduct> productObservable = paywallItem.getProduct();
        // Buttons without a product observable get no subscription, so they stay invisible as
        // ActionAdapter left them.
        if (productObservable != null) {
            // The success and error consumers receive the button and run on the main thread, so
            // they can change the view directly.
            Disposable productSubscription = productObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ProductSuccessConsumer(button, presenterView, interactor),
                            new ProductErrorConsumer(button, presenterView));
            productSubscriptions.add(productSubscription);
        }
    }

    @Override
    public void setupRestoreButton(View view, PaywallItem paywallItem) {
        // The item is stored as the tag so restoreClick can pass it to onRestoreButtonClicked.
        view.setTag(paywallItem);
        view.setOnClickListener(restoreClick);
    }

    @Override
    public void start() {
        // A new load starts only when no chain exists or the previous one is disposed; repeated
        // start calls while loading are ignored, and a start after stop reloads.
        if (setupProcess == null || setupProcess.isDisposed()) {
            // Errors from loading or compiling go to setupError instead of setupUi.
            setupProcess = interactor.loadConfig()
                    .map(compileUI)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(setupUi, setupError);
        }
    }

    @Override
    public void stop() {
        // Disposing stops delivery to setupUi and setupError; the presenter view is not told.
        if (setupProcess != null && !setupProcess.isDisposed()) {
            setupProcess.dispose();
        }
    }

    /**
     * Turns a config into a UiUpdate holding ready views without touching the presenter view;
     * setupUi attaches them later.
     */
    public Function<PaywallConfig, UiUpdate> compileUI = new Function<PaywallConfig, UiUpdate>() {
        @Override
        public UiUpdate apply(PaywallConfig paywallConfig) {
            Log.d(TAG, "COMPILING UI");
            UiUpdate uiUpdate = new UiUpdate();
            uiUpdate.paywallConfig = paywallConfig;
            PaywallCarousel background = paywallConfig.getBackgroundCarousel();
            if (background != null) {
                // A background carousel fills its parent, and its indicator, if any, goes into the
                // bottom content ahead of every bottom item.
                PaywallCarouselView view = viewHelper.createPaywallCarouselView(background, actionAdapter);
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                uiUpdate.backgroundCarousel = view;
                View indicator = view.getIndicator();
                if (indicator != null) {
                    uiUpdate.bottomContentViews.add(indicator);
                }
            }

            // Main items are compiled before bottom items, so a background indicator stays first
            // in bottomContentViews.
            compileContentViews(uiUpdate, paywallConfig.getContentItems(), false, actionAdapter);
            compileContentViews(uiUpdate, paywallConfig.getBottomContentItems(), true, actionAdapter);
            return uiUpdate;
        }

        // Creates one view per item by type and appends it to the main or bottom list in config
        // order. Images with neither a resource nor a URL are skipped, carousels add two views,
        // and unlisted types get a generic view.
        private void compileContentViews(UiUpdate uiUpdate, List<PaywallItem> items, boolean isBottomView, PaywallActionAdapter actionAdapter) {
            Log.d(TAG, "ADDING CONTENT ITEMS TO VIEW");
            for (PaywallItem paywallItem : items) {
                switch (paywallItem.getItemType()) {
                    case text:
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createPaywallTextView((PaywallText) paywallItem, actionAdapter));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createPaywallTextView((PaywallText) paywallItem, actionAdapter));}
                        break;
                    case button:
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createPaywallButtonView((PaywallButton) paywallItem, actionAdapter));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createPaywallButtonView((PaywallButton) paywallItem, actionAdapter));}
                        break;
                    case image:
                        PaywallImage image = (PaywallImage) paywallItem;
                        // TextUtils.isEmpty treats null and empty alike, so an image missing both
                        // sources produces no view and leaves no gap in the list.
                        if (TextUtils.isEmpty(image.getSrcRes()) && TextUtils.isEmpty(image.getSrcUrl())) {
                            break;
                        }
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createPaywallImageView((PaywallImage) paywallItem, actionAdapter));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createPaywallImageView((PaywallImage) paywallItem, actionAdapter));}
                        break;
                    case horizontal:
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createPaywallHorizontalStack((PaywallHorizontalStack) paywallItem, actionAdapter));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createPaywallHorizontalStack((PaywallHorizontalStack) paywallItem, actionAdapter));}
                        break;
                    case vertical:
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createVerticalStackView((PaywallVerticalStack) paywallItem, actionAdapter));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createVerticalStackView((PaywallVerticalStack) paywallItem, actionAdapter));}
                        break;
                    case carousel:
                        PaywallCarouselView view = viewHelper.createPaywallCarouselView(
                                (PaywallCarousel) paywallItem, actionAdapter);
                        if (isBottomView) {
                            uiUpdate.bottomContentViews.add(view);
                            // The carousel is followed directly by its indicator; for example,
                            // bottom items [text, carousel] give [textView, carouselView,
                            // indicator].
                            uiUpdate.bottomContentViews.add(view.getIndicator());
                        } else {
                            uiUpdate.mainContentViews.add(view);
                            uiUpdate.mainContentViews.add(view.getIndicator());
                        }
                        break;
                    default:
                        // Unlisted types get a generic view, which is not given the action
                        // adapter.
                        if (isBottomView) {uiUpdate.bottomContentViews.add(viewHelper.createGenericPaywallView(paywallItem));}
                        else {uiUpdate.mainContentViews.add(viewHelper.createGenericPaywallView(paywallItem));}
                        break;
                }
            }
        }
    };

    /**
     * Applies a compiled UiUpdate to the presenter view between the prepareForUIUpdate and
     * onUIUpdateComplete calls.
     */
    public Consumer<UiUpdate> setupUi = new Consumer<UiUpdate>() {
        @Override
        public void accept(UiUpdate uiUpdate) {
            Log.d(TAG, "UPDATING UI");
            // Without a config, nothing changes and the view gets neither the prepare call nor the
            // complete call.
            if (uiUpdate.paywallConfig == null) {
                Log.e(TAG, "PAYWALL CONFIG IS NULL");
                return;
            }

            presenterView.prepareForUIUpdate();

            ViewGroup contentContainer = presenterView.getContentContainer();
            if (contentContainer != null) {
                // Padding is read as left, top, right, bottom to match setPadding's order, so the
                // array needs at least four entries.
                int[] padding = uiUpdate.paywallConfig.getPadding();
                contentContainer.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }

            // A background carousel wins over a plain background; the config background is applied
            // only when no carousel was built.
            if (uiUpdate.backgroundCarousel != null) {
                presenterView.addBackgroundCarousel(uiUpdate.backgroundCarousel);
            } else if (uiUpdate.paywallConfig.getBackground() != null) {
                viewHelper.applyBackground(uiUpdate.paywallConfig.getBackground(),
                        presenterView.getBackgroundView(),
                        presenterView.getBackgroundImageView(),
                        presenterView.getBackgroundOverlay());
            }

            // Main content is added before bottom content, each list in the order compileUI built
            // it.
            presenterView.addMainContentViews(uiUpdate.mainContentViews);
            presenterView.addBottomContentView(uiUpdate.bottomContentViews);

            presenterView.onUIUpdateComplete();
        }
    };

    /**
     * Logs the failure and reports the throwable to the presenter view; no UI update calls are
     * made.
     */
    public Consumer<Throwable> setupError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.e(TAG, "FAILED TO SETUP PAYWALL", throwable);
            presenterView.onUIError(throwable);
        }
    };

    /**
     * Reads the item back from the tag set in setupRestoreButton, tells the view first, then
     * starts the interactor's restore.
     */
    public View.OnClickListener restoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(TAG, "RESTORE BUTTON CLICKED");
            presenterView.onRestoreButtonClicked((PaywallItem) v.getTag());
            interactor.restore();
        }
    };

    /**
     * Built by compileUI and consumed by setupUi; each list holds views in the order they are to
     * be added.
     */
    public static class UiUpdate {
        public PaywallConfig paywallConfig;
        public List<View> mainContentViews = new ArrayList<>();
        public List<View> bottomContentViews = new ArrayList<>();
        public PaywallCarouselView backgroundCarousel;
    }
}
