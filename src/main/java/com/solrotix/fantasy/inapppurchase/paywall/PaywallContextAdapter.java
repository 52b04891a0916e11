/*
 * Adapts an Android Context, usually an Activity, to the paywall presenter's view and to the
 * post-purchase dialog state machine. For config it picks a PaywallContext: the explicit override
 * if given, else one derived from the airing's or content's packages and auth types. That context
 * is mapped to a config string from the paywall manager, while mutation JSON is delegated to
 * PaywallMutationHelper. Activity operations such as setting a result, finishing or showing
 * dialogs run only when the context is the matching Activity subtype and are otherwise skipped.
 * After a purchase, repeated nextState calls walk NONE, POST_PROCESS, LINKING and SUCCESS, showing
 * a prompt, a loading dialog while subscriptions link, and a completion dialog. A linking failure
 * moves to ERROR, and cancel stops pending linking and dismisses the last dialog.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import com.fentatia.paywall.FentatiaPaywallView;
import com.solrotix.fantasy.analytics.summary.IAPSummary;
import com.solrotix.fantasy.analytics.summary.SummaryFacade;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.PaywallManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkActivity;
import com.solrotix.fantasy.inapppurchase.paywall.alert.AccountLinkPromptDialogCompletedFragment;
import com.solrotix.fantasy.inapppurchase.paywall.alert.AccountLinkPromptDialogFragment;
import com.solrotix.fantasy.inapppurchase.paywall.alert.AccountLinkPromptDialogLoadingFragment;
import com.solrotix.billing.paywall.PaywallAlertDialogView;
import com.solrotix.fantasy.inapppurchase.paywall.alert.PaywallDialogFragment;
import com.solrotix.fantasy.inapppurchase.paywall.alert.PaywallDialogStateMachine;
import com.solrotix.http.models.watch.Content;
import com.solrotix.http.models.watch.Stream;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public class PaywallContextAdapter implements PaywallPresenter.PaywallActivityView, PaywallDialogStateMachine {
	private static final String TAG = PaywallContextAdapter.class.getName();

	/**
	 * Every dialog this adapter adds uses this tag, both the reusable paywall alert and each
	 * post-purchase account-link fragment.
	 */
	private static final String TAG_ALERT_DIALOG = "alertDialog";

	@NonNull
	private final Context context;

	/**
	 * Used both for choosing the paywall context and for the mutation JSON; when an airing is also
	 * set, the airing wins for the context choice.
	 */
	@Nullable
	private Content requestedContent;

	@Nullable
	private Airing airing;

	@NonNull
	private final PaywallMutationHelper paywallMutationHelper;

	/**
	 * When non-null, the package and auth-type derivation is skipped entirely and this value picks
	 * the config.
	 */
	@Nullable
	private final PaywallContext paywallContextOverride;

	@NonNull
	private final UserEntitlementManager userEntitlementManager;

	/**
	 * Holds the in-flight subscription-linking subscription; after each dispose it is replaced
	 * with an empty one, so the field is never null and a later dispose has nothing left to
	 * cancel.
	 */
	@NonNull
	private Disposable disposable = Disposables.empty();

	/**
	 * Package-private; callers outside tests go through the nested Builder, which leaves unset
	 * optional values null.
	 */
	@VisibleForTesting
	PaywallContextAdapter(@NonNull Context context, @Nullable Content requestedContent, @Nullable Airing airing, @NonNull PaywallMutationHelper paywallMutationHelper, @Nullable PaywallContext paywallContext, @NonNull UserEntitlementManager userEntitlementManager) {
		this.context = context;
		this.requestedContent = requestedContent;
		this.airing = airing;
		this.paywallMutationHelper = paywallMutationHelper;
		this.paywallContextOverride = paywallContext;
		this.userEntitlementManager = userEntitlementManager;
	}

	@Override
	public Observable<String> getDefaultConfigJson() {
		// Deferred so the context choice reads the fields and the paywall manager's config when
		// subscribed, not when this method is called.
		return Observable.defer(new Callable<ObservableSource<? extends String>>() {
			@Override
			public ObservableSource<? extends String> call() throws Exception {
				// Order is override, then airing, then content; e.g. an airing whose only package
				// appears in the OOM package list yields OOM and so the OOM config.
				PaywallContext contextToUse = paywallContextOverride != null ? paywallContextOverride :
						airing != null ? chooseContext(airing, ConfigManagerProvider.getInstance().getPaywallManager().getOomPackages().getAsJsonArray()) :
								chooseContext(requestedContent, ConfigManagerProvider.getInstance().getPaywallManager().getOomPackages().getAsJsonArray());
				return Observable.just(getPaywallConfig(contextToUse));
			}
		});

	}

	@Override
	public Observable<String> getMutationJson() {
		return paywallMutationHelper.getMutationJson(requestedContent, airing);
	}

	@Override
	@Nullable
	public Set<String> getCurrencyWhiteList() {
		return ConfigManagerProvider.getInstance().getPaywallManager().getCurrencyWhiteList();
	}

	@Override
	public void setResult(int resultCode, Intent data) {
		// Ignored when the context is not an Activity, so a non-Activity host never receives a
		// result.
		if (context instanceof Activity) {
			((Activity) context).setResult(resultCode, data);
		}
	}

	@Override
	public void finish() {
		// Needs an AppCompatActivity, whereas purchaseCancelled finishes any Activity.
		if (context instanceof AppCompatActivity) {
			((AppCompatActivity) context).finish();
		}
	}

	@Override
	public void goToAccountLink(@Nullable String showId, boolean dismissOnLogin) {
		// From an Activity the link screen is started for a result; any other context gets a plain
		// start.
		if (context instanceof Activity) {
			AccountLinkActivity.startActivityForNudgeResult((Activity) context, showId, dismissOnLogin);
		} else {
			AccountLinkActivity.startActivity(context, showId, dismissOnLogin);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		context.startActivity(intent);
	}

	@Override
	public void doAccountLink() {
		// The linking subscription is not stored in the disposable field, so cancel does not stop
		// it; nothing runs for a logged-out user.
		if (EspnUserManager.getInstance().isLoggedIn()) {
			userEntitlementManager.linkSubscriptionsWithAccount().subscribe();
		}
	}

	@Override
	public void showDialog(PaywallAlertDialogView.State state, PaywallDialogFragment.PaywallDialogListener paywallDialogListener) {
		// A single paywall alert is created lazily and reused, with later calls only resetting its
		// state; the listener is replaced on every call.
		if (alertDialog == null) {
			alertDialog = PaywallDialogFragment.newInstance(state);
		} else {
			alertDialog.resetState(state);
		}
		alertDialog.setPaywallDialogListener(paywallDialogListener);
		if (context instanceof AppCompatActivity) {
			AppCompatActivity activity = ((AppCompatActivity) context);
			// Skipped while the activity is finishing; commitNow adds the fragment synchronously.
			// A non-AppCompatActivity context gets the dialog instance but nothing is shown.
			if (!activity.isFinishing()) {
				activity.getSupportFragmentManager().beginTransaction().add(alertDialog, TAG_ALERT_DIALOG).commitNow();
			}
		}
	}

	private PaywallDialogFragment alertDialog;

	@Override
	public void gotoLogin() {
		UserManager.getInstance().initLoginForDtc(context);
	}

	@Override
	public void purchaseCancelled() {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	public void gotoMvpdLogin() {

	}

	@Override
	public Intent getHostIntent() {
		// Returns null when the context is not an Activity.
		return context instanceof Activity ? ((Activity) context).getIntent() : null;
	}

	@Override
	public void turnOnNotification(String s) {

	}

	/**
	 * Null, DEFAULT or any context outside the four listed cases falls through to the article
	 * paywall.
	 */
	private String getPaywallConfig(PaywallContext paywallContext) {
		PaywallManager paywallManager = ConfigManagerProvider.getInstance().getPaywallManager();
		if (paywallContext != null) {
			switch (paywallContext) {
				case CONTENT:
					return paywallManager.getContentSpecific();
				case MIXED:
					return paywallManager.getMixed();
				case OOM:
					return paywallManager.getOom();
				case ARTICLE:
					return paywallManager.getArticlePaywall();
			}
		}
		return paywallManager.getArticlePaywall();
	}

	/**
	 * Only reached with a non-null airing, since getDefaultConfigJson checks it first; package
	 * rules run before auth-type rules.
	 */
	private PaywallContext chooseContext(@Nullable Airing airing, JsonArray oomPackages) {

		Set<String> authTypes = new HashSet<>();

		// Copying into a set removes duplicates, so decideByAuthType counts distinct auth types.
		authTypes.addAll(airing.authTypes);

		PaywallContext decision = decideByPackage(airing.packages(), oomPackages);
		if (decision == PaywallContext.DEFAULT) {
			decision = decideByAuthType(authTypes);
		}
		return decision;
	}

	/**
	 * Collects the union of packages and auth types across all streams; null content or null
	 * streams give empty sets, which end in DEFAULT and thus the article paywall.
	 */
	private PaywallContext chooseContext(@Nullable Content content, JsonArray oomPackages) {

		Set<String> packages = new HashSet<>();
		Set<String> authTypes = new HashSet<>();
		if (content != null) {
			if (content.getStreams() != null) {
				for (Stream stream : content.getStreams()) {
					packages.addAll(stream.getPackages());
					authTypes.addAll(stream.getAuthTypes());
				}
			}
		}

		// E.g. two streams with auth types a and b and non-OOM packages give DEFAULT here, then
		// MIXED below.
		PaywallContext decision = decideByPackage(packages, oomPackages);
		if (decision == PaywallContext.DEFAULT) {
			decision = decideByAuthType(authTypes);
		}
		return decision;
	}

	private PaywallContext decideByPackage(Set<String> packages, JsonArray oomPackages) {
		if (isOomVerticalOnly(packages, oomPackages)) {
			return PaywallContext.OOM;
		} else {
			return PaywallContext.DEFAULT;
		}
	}

	/**
	 * Zero auth types give DEFAULT, exactly one gives CONTENT, two or more give MIXED.
	 */
	private PaywallContext decideByAuthType(Set<String> authTypes) {
		if (authTypes == null || authTypes.isEmpty()) {
			return PaywallContext.DEFAULT;
		} else if (authTypes.size() == 1) {
			return PaywallContext.CONTENT;
		} else {
			return PaywallContext.MIXED;
		}
	}

	/**
	 * True only with exactly one distinct package that matches an entry of the OOM list; two
	 * packages fail even if both are OOM, and each list element is read as a string.
	 */
	private static boolean isOomVerticalOnly(Set<String> packages, JsonArray oomPackages) {
		if (packages == null || oomPackages == null) {
			return false;
		} else if (packages.size() == 1) {
			for (JsonElement oomVertical : oomPackages) {
				if (packages.contains(oomVertical.getAsString())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void showAccountLinkDialog(@Nullable String showId, boolean dismissOnLogin) {
		// Requires no temporary access, an active entitlement and no existing link; otherwise only
		// logs.
		if (!userEntitlementManager.hasTempAccess() && userEntitlementManager.isDtcEntitled() && !userEntitlementManager.isDtcLinked()) {
			goToAccountLink(showId, dismissOnLogin);
		} else {
			LogHelper.i(TAG, "Will not present account link dialog b/c temp access or not entitled.");
		}
	}

	/**
	 * Used for the post-purchase fragments; records the shown fragment so cancel can dismiss it.
	 * With a non-FragmentActivity context nothing is shown and currentDialog keeps its old value.
	 */
	private void showDialog(@NonNull DialogFragment dialogFragment, String tag) {
		if (context instanceof FragmentActivity) {
			FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
			dialogFragment.show(fragmentManager, tag);
			currentDialog = dialogFragment;
		}
	}

	private static final String AB_TEST_CONVERSION_EVENT = "Successful purchase from paywall";

	/**
	 * Context, mutation helper and entitlement manager are required up front; content, airing and
	 * the context override are optional setters.
	 */
	public static class Builder {

		private final Context context;
		private final PaywallMutationHelper paywallMutationHelper;
		private Content content;
		private Airing airing;
		private PaywallContext paywallContext;
		private final UserEntitlementManager userEntitlementManager;

		public Builder(@NonNull Context context, @NonNull PaywallMutationHelper paywallMutationHelper, @NonNull UserEntitlementManager userEntitlementManager) {
			this.context = context;
			this.paywallMutationHelper = paywallMutationHelper;
			this.userEntitlementManager = userEntitlementManager;
		}

		public Builder setContent(Content content) {
			this.content = content;
			return this;
		}

		public Builder setAiring(Airing airing) {
			this.airing = airing;
			return this;
		}

		public Builder setPaywallContext(PaywallContext paywallContext) {
			this.paywallContext = paywallContext;
			return this;
		}

		public PaywallContextAdapter build() {
			return new PaywallContextAdapter(context, content, airing, paywallMutationHelper, paywallContext, userEntitlementManager);
		}
	}

	@Override
	public void alertUserOfTempAccess() {
	}

	@Override
	public String getString(int resId) {
		return null;
	}

	/**
	 * The last fragment shown through the private showDialog overload; the paywall alert path
	 * never sets it, so cancel does not dismiss that alert.
	 */
	@Nullable
	private DialogFragment currentDialog;

	/**
	 * Tracks how far the post-purchase account-link flow has progressed; nextState switches on it.
	 */
	enum PaywallPostProcessState{
		NONE,
		POST_PROCESS,
		LINKING,
		SUCCESS,
		ERROR
	}

	private PaywallPostProcessState currentPostProcessState = PaywallPostProcessState.NONE;

	/**
	 * Stops any pending linking and shows the prompt in its error form; a later nextState while in
	 * ERROR calls this again and shows another error prompt.
	 */
	@Override
	public void toError() {
		LogHelper.d(TAG, "Dialog state is in error");
		currentPostProcessState = PaywallPostProcessState.ERROR;
		// enter error state
		disposable.dispose();
		disposable = Disposables.empty();
		AccountLinkPromptDialogFragment accountLinkPrompt = getAccountLinkPromptFragment(true);
		showDialog(accountLinkPrompt, TAG_ALERT_DIALOG);

	}

	@Override
	public void cancel() {
		LogHelper.d(TAG, "Canceling paywall dialog state");
		// entire purchase flow canceled
		disposable.dispose();
		disposable = Disposables.empty();
		// Dismissing with state loss allowed lets cancel work even after the activity has saved
		// its state.
		if(currentDialog != null && !currentDialog.isDetached()) {
			currentDialog.dismissAllowingStateLoss();
		}
	}

	private AccountLinkPromptDialogFragment getAccountLinkPromptFragment(boolean isError) {
		AccountLinkPromptDialogFragment accountLinkPrompt = AccountLinkPromptDialogFragment.newInstance(isError);
		// Passes this adapter so the prompt can call back into the state machine.
		accountLinkPrompt.setDialogStateMachine(this);
		return accountLinkPrompt;
	}

	@Override
	public void nextState() {
		// Post-purchase flow: prompt -> linking (loading) -> success, or error
		LogHelper.i(TAG, String.format("Next state called, current=%s", currentPostProcessState));
		// Each call shows one dialog and advances one step; SUCCESS does not advance further, it
		// only dismisses through cancel.
		switch (currentPostProcessState) {
			case NONE: {
				// we've just purchased something
				AccountLinkPromptDialogFragment accountLinkPromptDialogFragmentNonError = getAccountLinkPromptFragment(false);
				showDialog(accountLinkPromptDialogFragmentNonError, TAG_ALERT_DIALOG);
				currentPostProcessState = PaywallPostProcessState.POST_PROCESS;
				break;
			}
			case POST_PROCESS: {

				// start loading dialog
				AccountLinkPromptDialogLoadingFragment accountLinkPromptDialogLoading = AccountLinkPromptDialogLoadingFragment.newInstance();

				// Disposes any earlier linking before starting a new one, so at most one is held
				// at a time.
				disposable.dispose();
				// Results are observed on the main thread because both handlers touch fragments.
				disposable = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager().linkSubscriptionsWithAccount()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action() {
							@Override
							public void run() throws Exception {
								LogHelper.i(TAG, "Completed syncing subs.");
								if(!accountLinkPromptDialogLoading.isDetached()){
									accountLinkPromptDialogLoading.dismissAllowingStateLoss();
								}
								// Because observeOn posts to the main thread, this runs after the
								// state below has become LINKING, so it advances to the completed
								// dialog.
								nextState();
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								LogHelper.w(TAG, "Error while syncing subscriptions post-purchase",throwable);
								toError();
							}
						});
				// The loading dialog is shown after subscribing; its reference is captured by the
				// completion handler for dismissal.
				showDialog(accountLinkPromptDialogLoading, TAG_ALERT_DIALOG);
				currentPostProcessState = PaywallPostProcessState.LINKING;
				break;
			}
			case LINKING: {
				// if getting back here we're successful
				AccountLinkPromptDialogCompletedFragment accountLinkPromptDialogCompleted = AccountLinkPromptDialogCompletedFragment.newInstance();
				accountLinkPromptDialogCompleted.setDialogStateMachine(this);
				showDialog(accountLinkPromptDialogCompleted, TAG_ALERT_DIALOG);
				currentPostProcessState = PaywallPostProcessState.SUCCESS;
				break;
			}
			case SUCCESS: {
				// Dismisses the completion dialog and disposes the held subscription; the state
				// stays SUCCESS.
				cancel();
				break;
			}

			case ERROR: {
				toError();
				break;
			}
		}
	}

	private FentatiaPaywallView paywallView;

	/**
	 * Optional; redrawPaywall does nothing until a view is set.
	 */
	public void setPaywallView(FentatiaPaywallView view) {
		paywallView = view;
	}

	@Override
	public void redrawPaywall() {
		if (paywallView != null) {
			paywallView.refreshFromConfig();
		}
	}

	@Override
	public boolean isPromoEnabled() {
		return ConfigManagerProvider.getInstance().getPaywallManager().getPromoEnabled();
	}

	@Override
	public void trackIapProducts(String productList) {
		// Product data is written into the shared in-app-purchase analytics summary from
		// SummaryFacade.
		getIapSummary().setProducts(productList);
	}

	@Override
	public void trackIapProductName(String productName) {
		getIapSummary().setProductName(productName);
	}

	@Override
	public void trackABTestSuccess() {
	}

	private IAPSummary getIapSummary() {
		return SummaryFacade.getIAPSummary();
	}
}
