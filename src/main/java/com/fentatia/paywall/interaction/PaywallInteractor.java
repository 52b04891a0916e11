/*
 * Drives a paywall: it loads and merges configuration JSON, finds the SKUs that can be purchased,
 * asks the billing delegate for their products, and forwards billing and redemption callbacks to a
 * PaywallInteractionListener. loadConfig zips the default and mutation JSON through
 * deserializeConfig. setupTranslationsAndSkus then registers translations, stores paywallConfig
 * and wires each purchase button to a per-SKU BehaviorSubject in productMap, and
 * validateSkusAndReturnConfig queries those SKUs. When product results arrive,
 * validateSkuForButton pushes each product, or a currency error, into its subject. Billing work
 * requested before setup succeeds waits in queuedIabOperation, and purchaseInProgress blocks
 * overlapping purchases and restores until a callback clears it.
 */
package com.fentatia.paywall.interaction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.calvetra.config.strings.LanguageStrings;
import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.calvetra.iap.CalvetraIAPListener;
import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.delegates.JsonDelegate;
import com.fentatia.paywall.delegates.PurchaseDelegate;
import com.fentatia.paywall.delegates.RedemptionDelegate;
import com.fentatia.paywall.delegates.purchase.RedemptionListener;
import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.PaywallConfig;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.jalnovo.sdk.purchase.AccessStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as both the billing listener, registered through purchaseDelegate.setup in the
 * constructor, and the redemption listener.
 */
public class PaywallInteractor implements CalvetraIAPListener, RedemptionListener {
	public static final String TAG = PaywallInteractor.class.getName();

	public static final String PREFS_DOMAIN = "FentatiaPaywall";

	/**
	 * One subject per SKU, created on first lookup and never removed here; a BehaviorSubject
	 * replays its latest value, so a button that subscribes after the product arrives still
	 * receives it.
	 */
	public final Map<String, BehaviorSubject<CalvetraIAPProduct>> productMap = new HashMap<>();
	public final ConfigurationJsonProvider jsonProvider;
	/**
	 * Allowed price currency codes; null or empty means every currency is accepted.
	 */
	public final Set<String> currencyWhiteList;

	public PurchaseDelegate purchaseDelegate;
	public RedemptionDelegate redemptionDelegate;
	public JsonDelegate jsonDelegate;
	public StringKeyOverrideStrings overrideStrings;
	public PaywallInteractionListener listener;

	public PaywallConfig paywallConfig;

	public boolean iabReady;
	/**
	 * Set when a purchase or restore starts and cleared by the redemption, restore and error
	 * callbacks; while it is true, purchase and restore calls do nothing.
	 */
	public boolean purchaseInProgress;
	/**
	 * Holds a single pending action that runs once billing setup succeeds; a later queue call
	 * replaces an earlier one, so a queued restore can overwrite a queued product query.
	 */
	public Action queuedIabOperation = null;

	/**
	 * Invoked for each pair zipped from the two JSON sources, merging them into one PaywallConfig
	 * through jsonDelegate.
	 */
	public BiFunction deserializeConfig = new BiFunction<String, String, PaywallConfig>() {
		@Override
		public PaywallConfig apply(String defaultjson, String mutationjson) throws Exception {
			Log.d(TAG, "MUTATING AND UN-MARSHALLING CONFIG");
			return jsonDelegate.fromJson(defaultjson, mutationjson);
		}
	};

	/**
	 * Stores the config, or an empty one when it is null, on the interactor, adds its translations
	 * to overrideStrings, and returns the distinct non-empty SKUs of purchase buttons.
	 */
	public Function setupTranslationsAndSkus = new Function<PaywallConfig, List<String>>() {
		// Walks the item tree depth-first: carousels, pages and stacks recurse into their content,
		// only buttons with the purchase action contribute SKUs, and other item types pass through
		// the switch untouched.
		private void findSkusInItemList(List<String> values, List<PaywallItem> list) {
			if (list != null && !list.isEmpty()) {
				for (PaywallItem item : list) {
					switch (item.getItemType()) {
						case button:
							PaywallButton button = (PaywallButton) item;
							if (button.getAction() == PaywallAction.purchase) {
								setupButtonSku(button, values);
							}
							break;
						case carousel:
							findSkusInItemList(values, ((PaywallCarousel) item).getContent());
							break;
						case carouselPage:
							findSkusInItemList(values, ((PaywallCarouselPage) item).getContent());
							break;
						case vertical:
							findSkusInItemList(values, ((PaywallVerticalStack) item).getContent());
							break;
						case horizontal:
							findSkusInItemList(values, ((PaywallHorizontalStack) item).getContent());
							break;
					}
				}
			}
		}

		// Creates the SKU's subject on first request, so every button with that SKU is fed by the
		// same subject.
		private Observable<CalvetraIAPProduct> getProductObservable(String sku) {
			if (!productMap.containsKey(sku)) {
				BehaviorSubject<CalvetraIAPProduct> p = BehaviorSubject.create();
				productMap.put(sku, p);
			}

			// share() lets this button's subscribers use one upstream subscription to the subject.
			return productMap.get(sku).subscribeOn(Schedulers.io()).share();
		}

		private List<String> getSkus(PaywallConfig paywallConfig) {
			List<String> skus = new ArrayList<>();
			if (paywallConfig != null) {
				// Top and bottom content are searched as one list, so a SKU that appears in both
				// is listed once, top content first.
				List<PaywallItem> rawItems = new ArrayList<>();
				if (paywallConfig.getContentItems() != null) {
					rawItems.addAll(paywallConfig.getContentItems());
				}
				if (paywallConfig.getBottomContentItems() != null) {
					rawItems.addAll(paywallConfig.getBottomContentItems());
				}

				findSkusInItemList(skus, rawItems);
			}
			return skus;
		}

		private void setupButtonSku(PaywallButton button, List<String> skus) {
			String sku = button.getSku();
			// Keeps empty and repeated SKUs out of the query list; two buttons with the same SKU
			// add it once.
			if (!TextUtils.isEmpty(sku) && !skus.contains(sku)) {
				skus.add(sku);
			}

			// Runs even when the SKU is already listed, so each purchase button gets its own
			// shared view of the subject.
			button.setProduct(getProductObservable(sku));
		}

		@Override
		public List<String> apply(PaywallConfig paywallConfig) throws Exception {
			if (paywallConfig != null) {
				Log.d(TAG, "LOADING TRANSLATIONS");
				LanguageStrings languageStrings = paywallConfig.getTranslations();
				if (languageStrings != null) {
					overrideStrings.add(languageStrings);
				}
				// Assigned before getSkus so that validateSkusAndReturnConfig can later return
				// this same instance.
				PaywallInteractor.this.paywallConfig = paywallConfig;
			} else {
				Log.d(TAG, "RETURNING EMPTY CONFIG");
				// An empty config yields no SKUs, but downstream still receives a non-null config.
				PaywallInteractor.this.paywallConfig = new PaywallConfig();
			}

			Log.d(TAG, "SEARCHING FOR SKUS IN PAYWALL CONFIG");
			return getSkus(PaywallInteractor.this.paywallConfig);
		}
	};

	/**
	 * Runs after observeOn, on the Android main thread; it queries products now if billing is
	 * ready, otherwise queues the query for onIabSetupFinished, and passes the stored config on
	 * either way.
	 */
	public Function validateSkusAndReturnConfig = new Function<List<String>, PaywallConfig>() {
		@Override
		public PaywallConfig apply(List<String> skus) throws Exception {
			Log.d(TAG, "VALIDATE SKUS AND RETURN CONFIG");
			if (PaywallInteractor.this.iabReady) {
				PaywallInteractor.this.purchaseDelegate.queryProducts(skus);
			} else {
				PaywallInteractor.this.queuedIabOperation = new QueuedProductQuery(skus);
			}
			return PaywallInteractor.this.paywallConfig;
		}
	};

	public PaywallInteractor(Activity activity,
	                         String appLicenseKey,
	                         ConfigurationJsonProvider jsonProvider,
	                         JsonDelegate jsonDelegate,
	                         PurchaseDelegate purchaseDelegate,
	                         RedemptionDelegate redemptionDelegate,
	                         StringKeyOverrideStrings overrideStrings,
	                         Set<String> currencyWhiteList) {

		this.overrideStrings = overrideStrings;
		this.jsonProvider = jsonProvider;
		this.jsonDelegate = jsonDelegate;

		this.redemptionDelegate = redemptionDelegate;
		// Registers this interactor to receive redemption and restore results from the redemption
		// delegate.
		this.redemptionDelegate.setRedemptionListener(this);

		this.purchaseDelegate = purchaseDelegate;
		this.currencyWhiteList = currencyWhiteList;

		// Setup starts last, after every delegate field is assigned, because onIabSetupFinished
		// may run queued work that uses purchaseDelegate.
		this.purchaseDelegate.setup(activity, appLicenseKey, this);
	}

	/**
	 * Passes the host's activity results straight to the billing delegate.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		this.purchaseDelegate.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Zip waits for one value from each JSON source. Parsing and SKU discovery run on the io
	 * scheduler, while the SKU query and config delivery run on the main thread. Nothing runs
	 * until the first subscription, and cache() lets later subscribers reuse that run's result
	 * instead of loading again.
	 */
	public Observable<PaywallConfig> loadConfig() {
		return Observable.zip(jsonProvider.getDefaultConfigurationJson(),
				jsonProvider.getMutationJson(),
				deserializeConfig)
				.map(setupTranslationsAndSkus)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(validateSkusAndReturnConfig)
				.cache();
	}

	@Override
	public void onIabSetupFinished(CalvetraIAPResult result) {
		// On success, runs the queued action once and clears it even if it throws; a failure is
		// only logged.
		if (result.isSuccess()) {
			iabReady = true;
			if (queuedIabOperation != null) {
				try {
					queuedIabOperation.run();
				} catch (Exception e) {
					Log.e(TAG, "FAILED TO RUN QUEUED IAB OPERATION WHEN SETUP COMPLETE", e);
				} finally {
					queuedIabOperation = null;
				}
			}
		} else {
			// A setup failure is reported through onRestoreError, and any queued action stays
			// pending for a later successful setup.
			iabReady = false;
			Log.e(TAG, new StringBuilder("IAB FAILED SETUP :").append(result.getMessage()).toString());
			listener.onRestoreError(new StringBuilder("IAB FAILURE :").append(result.getMessage()).toString());
		}
	}

	@Override
	public void onPurchase(CalvetraIAPResult result, CalvetraIAPPurchase purchase) {
		// On success the purchase is consumed, the listener is told, and redemption starts;
		// purchaseInProgress stays set until a redemption callback clears it.
		if (result.isSuccess()) {
			Log.d(TAG, new StringBuilder("RECEIPT: ").append(purchase.getOriginalJson()).toString());
			purchaseDelegate.consumePurchase(purchase);
			if (listener != null) {
				listener.onPurchaseSuccess(purchase);
			}
			redemptionDelegate.activatePurchases(result, purchase);
		} else {
			purchaseInProgress = false;
			if (listener != null) {
				// response code 9 means the user cancelled the purchase
				if (result.getResponse() != 9) {
					listener.onPurchaseError(result);
				} else {
					listener.onPurchaseCanceled();
				}
			}
		}
	}

	@Override
	public void onQueryProductsFinished(CalvetraIAPResult result, Map<String, CalvetraIAPProduct> products) {
		// The listener receives the products first, even when the query failed or the map is null
		// or empty; only a non-empty successful result reaches the SKU subjects.
		listener.onProductsReceived(products);
		if (result.isFailure() || products == null || products.isEmpty()) {
			Log.e(TAG, new StringBuilder("Sumpin aint right: ")
					.append(result.getMessage())
					.append(" :: returned :")
					.append(products == null ? 0 : products.size())
					.append(": success :")
					.append(result.isSuccess())
					.toString()
			);
			return;
		}

		if (result.isSuccess()) {
			for (String sku : products.keySet()) {
				validateSkuForButton(products, sku);
			}
		}
	}

	@Override
	public void onQueryInventoryFinished(CalvetraIAPResult result, Map<String, CalvetraIAPProduct> products) {
		// UNUSED
	}

	@Override
	public void onQueryPurchasesFinished(CalvetraIAPResult result, Map<String, ? extends CalvetraIAPPurchase> purchases) {
		// Clears the in-progress flag before handing off; a failed query or an empty map is
		// reported to the listener as a restore error.
		purchaseInProgress = false;
		if (result.isSuccess() && !purchases.isEmpty()) {
			redemptionDelegate.restorePurchases(result, purchases);
		} else {
			listener.onRestoreError("Restore Error: No receipts found");
		}
	}

	/**
	 * Purchase history restores the same way the owned purchases do.
	 */
	@Override
	public void onQueryPurchaseHistoryFinished(CalvetraIAPResult result, Map<String, ? extends CalvetraIAPPurchase> purchaseHistory) {
		onQueryPurchasesFinished(result, purchaseHistory);
	}

	/**
	 * Each purchase is handled in onPurchase; the summary is only logged.
	 */
	@Override
	public void onPurchasesCompleted(CalvetraIAPResult result, List<? extends CalvetraIAPPurchase> purchases) {
		Log.d(TAG, new StringBuilder("PURCHASES COMPLETED: ").append(purchases.size()).append(" : ").append(result.getMessage()).toString());
	}

	@Override
	public void onPurchaseConsumeFinished(CalvetraIAPResult result, CalvetraIAPPurchase consumedPurchase) {
		Log.d(TAG, new StringBuilder("PURCHASE CONSUMED: ").append(result.getMessage()).toString());
	}

	@Override
	public void onPurchaseAcknowledgeFinished(CalvetraIAPResult result, CalvetraIAPPurchase acknowledgedPurchase) {
		Log.d(TAG, new StringBuilder("PURCHASE ACKNOWLEDGED: ").append(result.getMessage()).toString());
	}

	/**
	 * Operations made while billing is disconnected are queued until setup succeeds again.
	 */
	@Override
	public void onIabDisconnected() {
		Log.d(TAG, "IAB DISCONNECTED");
		iabReady = false;
	}

	@Override
	public void onRedemptionComplete(AccessStatus access) {
		// The final step of a successful purchase clears purchaseInProgress and passes the access
		// status, which may be null, to the listener.
		Log.d(TAG, "REDEMPTION COMPLETE");
		if (access != null) {
			access.isTemporary();
		}

		purchaseInProgress = false;

		if (listener != null) {
			listener.onRedemption(access);
		}
	}

	@Override
	public void onRestoreComplete(AccessStatus access) {
		if (access != null) {
			access.isTemporary();
		}

		// Clears the guard set by restore(), so another purchase or restore may start.
		purchaseInProgress = false;

		if (listener != null) {
			listener.onRestore(access);
		}
	}

	@Override
	public void onRedemptionError(Throwable throwable) {
		// Errors clear the in-progress flag so the user can retry; only the throwable's message is
		// forwarded.
		purchaseInProgress = false;

		if (listener != null) {
			listener.onRedemptionError(throwable.getMessage());
		}
	}

	@Override
	public void onRestoreError(Throwable throwable) {
		purchaseInProgress = false;

		if (listener != null) {
			listener.onRestoreError(throwable.getMessage());
		}
	}

	/**
	 * Ignored while another purchase or restore is in progress; unlike restore, it neither checks
	 * iabReady nor queues itself.
	 */
	public void purchase(CalvetraIAPProduct product) {
		if (!purchaseInProgress) {
			purchaseInProgress = true;
			purchaseDelegate.purchase(product);
		}
	}

	/**
	 * When billing is not ready, the restore is queued whatever the value of purchaseInProgress,
	 * and the flag is checked again when the queued restore runs.
	 */
	public void restore() {
		if (iabReady) {
			if (!purchaseInProgress) {
				purchaseInProgress = true;
				Log.d(TAG, "RUNNING RESTORE OPERATION");
				purchaseDelegate.restorePurchases();
			}
		} else {
			Log.d(TAG, "QUEUEING RESTORE OPERATION");
			queuedIabOperation = new QueuedRestoreOperation();
		}
	}

	public void setListener(PaywallInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * Publishes one queried product to its SKU subject, if a button asked for that SKU. With
	 * whitelist {USD}, a product priced in EUR errors the subject, which terminates it so its
	 * buttons get no later product, while a USD or blank currency code is passed on through
	 * onNext.
	 */
	public void validateSkuForButton(Map<String, CalvetraIAPProduct> products, String sku) {
		CalvetraIAPProduct product = products.get(sku);
		BehaviorSubject<CalvetraIAPProduct> productSubject = productMap.get(sku);
		if (productSubject != null) {
			if (currencyWhiteList != null && !currencyWhiteList.isEmpty()
					&& !TextUtils.isEmpty(product.getPriceCurrencyCode())
					&& !currencyWhiteList.contains(product.getPriceCurrencyCode())) {
				String message = String.format("unacceptable currency=%s", product.getPriceCurrencyCode());
				Log.w(TAG, message);
				productSubject.onError(new IllegalArgumentException(message));
			} else {
				productSubject.onNext(product);
			}
		}
	}

	/**
	 * Re-enters restore() after setup, so iabReady and purchaseInProgress are checked again when
	 * it runs.
	 */
	public class QueuedRestoreOperation implements Action {
		@Override
		public void run() throws Exception {
			PaywallInteractor.this.restore();
		}
	}

	/**
	 * Holds the SKU list captured when the config loaded and queries it once setup succeeds.
	 */
	public class QueuedProductQuery implements Action {
		public List<String> skus;

		public QueuedProductQuery(List<String> skus) {
			this.skus = skus;
		}

		@Override
		public void run() throws Exception {
			PaywallInteractor.this.purchaseDelegate.queryProducts(skus);
		}
	}
}
