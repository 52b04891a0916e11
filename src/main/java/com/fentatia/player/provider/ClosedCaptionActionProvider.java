/*
 * Builds a menu action view that toggles closed captions on the playback engine.
 * onCreateActionView creates the image view once and hides the menu item. It then wires click
 * handling, the initial state from stored preferences, and two event streams. Caption-change
 * events set the view's activated look, while onCaptionsExist values feed a MenuVisibilityConsumer
 * holding the menu item. A click flips captions in the player, saves the new choice and reports
 * the click. The engine must be set through setPlaybackEngine before the action view is requested.
 */
package com.fentatia.player.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentatia.player.delegates.MenuVisibilityConsumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.n;

import java.util.Objects;

@Deprecated
public class ClosedCaptionActionProvider extends PlaybackEngineActionProvider {
    private Disposable disposable;

    /**
     * Assigned on the first real onCreateActionView call; initializeView and setupTrackList read
     * it, so both must run after that assignment.
     */
    private MenuItem menuItem;

    /**
     * Null until onCreateActionView builds it; once set, later onCreateActionView calls return it
     * without wiring again.
     */
    View view;

    public ClosedCaptionActionProvider(Context context) {
        super(context);
    }

    /**
     * Calls the checked-exception helper and rethrows anything it throws through sneakyThrow, so
     * this method declares no checked exceptions.
     */
    public static void logError(Throwable error) {
        try {
            logTrackListError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The order depends on state: the click listener and default state need the view, and
     * setupTrackList needs menuItem. onCreateActionView assigns both of these before calling this
     * method.
     */
    private void attachToEngine() {
        setupClosedCaptionClickListener();
        setDefaultState();
        setupActivatedState();
        setupTrackList();
    }

    /**
     * Static entry point used by DispatchingConsumer with id 0; any checked exception from the
     * helper is rethrown unchanged.
     */
    public static void updateActivatedState(ClosedCaptionActionProvider provider, Boolean isActive) {
        try {
            provider.applyActivatedState(isActive);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void applyActivatedState(Boolean isActive) throws Exception {
        View view = this.view;
        // If the view is still null, the event is dropped.
        if (view != null)
            view.setActivated(isActive.booleanValue());
    }

    /**
     * Reads the player's current caption flag and passes it on, and the receiver applies its
     * inverse; for example, true leads to captions being turned off.
     */
    private void handleClosedCaptionClick(View clickedView) {
        onClosedCaptionClicked(this.engine.getVideoPlayer().isClosedCaptionsEnabled());
    }

    private static void logTrackListError(Throwable error) throws Exception {
        timber.log.a.a_4.d(error);
    }

    /**
     * Seeds both the view's activated state and the player's caption setting from the stored
     * preference, so the button and the player agree before any event arrives.
     */
    private void setDefaultState() {
        Objects.requireNonNull(this.engine);
        boolean areCaptionsEnabled = this.engine.getPreferences().areCaptionsEnabled();
        this.view.setActivated(areCaptionsEnabled);
        this.engine.getVideoPlayer().setClosedCaptionsEnabled(areCaptionsEnabled);
    }

    @SuppressLint({"CheckResult"})
    private void setupActivatedState() {
        Objects.requireNonNull(this.engine);
        // Each emitted Boolean reaches updateActivatedState through DispatchingConsumer id 0, and
        // stream errors go to ThrowableLogConsumer.
        this.engine.getEvents().onClosedCaptionsChanged().subscribe(new n<>(new DispatchingConsumer(this, 0), new ThrowableLogConsumer(), io.reactivex.internal.functions.a.c));
    }

    private void setupClosedCaptionClickListener() {
        Objects.requireNonNull(this.engine);
        this.view.setOnClickListener(clickedView -> handleClosedCaptionClick(clickedView));
    }

    @SuppressLint({"CheckResult"})
    private void setupTrackList() {
        Objects.requireNonNull(this.engine);
        Observable<Boolean> observable = this.engine.getEvents().onCaptionsExist();
        MenuItem menuItem = this.menuItem;
        // Each onCaptionsExist value goes to a MenuVisibilityConsumer for this item, and errors go
        // to CaptionErrorConsumer.
        Objects.requireNonNull(menuItem);
        observable.subscribe(new n<>(new MenuVisibilityConsumer(menuItem, 1),
                new CaptionErrorConsumer(), io.reactivex.internal.functions.a.c));
    }

    /**
     * Builds an ImageView that wraps its width, matches its parent's height and shows the menu
     * item's icon; menuItem must already be set.
     */
    public View initializeView(LayoutInflater inflater) {
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        imageView.setImageDrawable(this.menuItem.getIcon());
        return imageView;
    }

    /**
     * Takes the state before the click and applies its inverse to the player, then the
     * preferences, then the click event; passing true disables captions and reports false.
     */
    public void onClosedCaptionClicked(boolean captionsEnabled) {
        Objects.requireNonNull(this.engine);
        this.engine.getVideoPlayer().setClosedCaptionsEnabled(!captionsEnabled);
        this.engine.getPreferences().setCaptionsEnabled(!captionsEnabled);
        this.engine.getEvents().clicks().closedCaptionsClicked(!captionsEnabled);
    }

    @Override
    public View onCreateActionView() {
        // Always throws; callers must use the overload that takes a MenuItem.
        throw new UnsupportedOperationException("This method should not be called anymore");
    }

    @Override
    public View onCreateActionView(MenuItem menuItem) {
        Objects.requireNonNull(this.engine);
        // When the view already exists, or the item is null, the current view is returned,
        // possibly null, and nothing is wired again.
        if (this.view != null || menuItem == null)
            return this.view;
        this.menuItem = menuItem;
        this.view = initializeView(LayoutInflater.from(this.context));
        // Hides the item for now; later visibility comes from the MenuVisibilityConsumer
        // subscription set up in attachToEngine.
        menuItem.setVisible(false);
        attachToEngine();
        return this.view;
    }

    @Override
    public boolean onPerformDefaultAction() {
        return true;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
