package com.solrotix.android.media.player.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.view.View;

import com.solrotix.android.media.player.view.overlay.ControllerView;
import com.solrotix.utilities.animations.FadeAnimationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides a simple class managing the visibility of one more controller views.
 * The view has two "states". Visible and not visible. There are two implementations of this
 * class -- one for LIVE and one for ON DEMAND.
 * <p>
 * The difference between the two types is that the ON DEMAND types can be assumed "not live" and
 * those can be used easily on other types of views. A LIVE implementation is for a bottom controller
 * during playback.
 * <p>
 */
public class VideoControlsHideShow {
	/**
	 * Milliseconds. Hiding is scheduled 600 before it, so the fade ends near the timeout; values
	 * from 1 to 600 schedule the hide almost at once, and 0 means no auto-hide.
	 */
	private int showTimeout;
	/**
	 * Weak references, so the tracked views are not kept alive; index 0 is the view passed to the
	 * constructor.
	 */
	private List<WeakReference<View>> views;
	private ControlsVisibilityResponder responder;
	private Animator lastAnimatorVOD;
	private boolean isPersistent = false;
	private Animator lastAnimatorLive = null;
	/**
	 * Callbacks run on the main looper, so view changes happen on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean isLive;
	private boolean isInPortraitMode;
	/**
	 * Set when a running live animation is cancelled for a restore, so that cancel callback keeps
	 * the views visible.
	 */
	private boolean isOrientationChange = false;
	private Runnable hideTask;

	/**
	 * This is a simple constructor for {@link VideoControlsHideShow}.
	 * @param view The initial view that contains a weak reference to.
	 * @param isLive Determine whether or not this is for live events.
	 */
	public VideoControlsHideShow(@NonNull View view, boolean isLive) {
		views = new ArrayList<>();
		views.add(new WeakReference<>(view));
		this.isLive = isLive;
		if(view instanceof ControllerView) {
			ControllerView localView = (ControllerView) view;
			showTimeout = localView.getShowTimeout();
			isPersistent = localView.isPersistentController();
		} else {
			showTimeout = 0;
			isPersistent = false;
		}
		// Chosen once here; setLive later does not switch the responder.
		responder = isLive ? new LiveHideShow() : new VODHideShow();
		// A single Runnable instance, so removeCallbacks can cancel any pending hide.
		hideTask = new Runnable() {
			@Override
			public void run() {
				responder.hide(false);
			}
		};
	}

	/**
	 * True if the initial view set in the constructor is visible.
	 * @return True if the view is visible, false if not.
	 */
	public boolean viewIsVisible() {
		// Only the first view counts, even when more views are tracked.
		return views != null && !views.isEmpty() && views.get(0) != null && views.get(0).get() != null && views.get(0).get().getVisibility() == View.VISIBLE;
	}

	/**
	 * Cancel running animator
	 */
	private void cancelAnimation() {
		// Only the live animator is cancelled here; VOD uses lastAnimatorVOD.
		if (lastAnimatorLive != null && (lastAnimatorLive.isStarted() || lastAnimatorLive.isRunning())) {
			lastAnimatorLive.cancel();
		}
	}

	/**
	 * Set visibility for all views being tracked in the hide or show
	 * @param visibility New view visibility to be set from {@link View#setVisibility(int)}.
	 */
	private void setVisibility(int visibility) {
		for (WeakReference<View> viewWeakReference : views) {
			if (viewWeakReference != null && viewWeakReference.get() != null) {
				viewWeakReference.get().setVisibility(visibility);
			}
		}
	}

	private void setAlpha(float alpha) {
		for (WeakReference<View> viewWeakReference : views) {
			if (viewWeakReference != null && viewWeakReference.get() != null) {
				viewWeakReference.get().setAlpha(alpha);
			}
		}
	}

	/**
	 * Set the view's show timeout.
	 * @param showTimeout new show timeout.
	 */
	public void setShowTimeout(int showTimeout) {
		this.showTimeout = showTimeout;
	}

	/**
	 * Set whether this is for live events.
	 * @param live Determine whether or not this is for live events.
	 */
	public void setLive(boolean live) {
		isLive = live;
	}

	/**
	 * Hide the view with the current performance criteria.
	 * @param hideImmediately Determine if the changes should occur instantly or animate.
	 */
	public void hide(boolean hideImmediately) {
		responder.hide(hideImmediately);
	}

	/**
	 * Show the view controllers.
	 */
	public void showControls() {
		responder.showControls();
	}

	/**
	 * Show the view and if it is not persistent animate a timeout event.
	 */
	public void show() {
		responder.show();
	}

	/**
	 * Restore the view to the persistent state regardless.
	 */
	public void restoreViewToPersistentState() {
		responder.restoreViewToPersistentState();
	}

	public void setInPortraitMode(boolean isInPortraitMode) {
		this.isInPortraitMode = isInPortraitMode;
	}

	public void setIsPersistent(boolean isPersistent) {
		this.isPersistent = isPersistent;
	}

	public void addAdditionalView(View view) {
		views.add(new WeakReference<>(view));
	}

	public void removeAdditionalView(View view) {
		WeakReference<View> viewWeak = getWeakReferenceForView(view);
		if (viewWeak != null) {
			views.remove(viewWeak);
		}
	}

	public boolean containsView(View view) {
		return getWeakReferenceForView(view) != null;
	}

	private WeakReference<View> getWeakReferenceForView(View view) {
		for (WeakReference<View> viewWeak : views) {
			// Views are matched by equals; entries whose view was collected are skipped, not
			// removed.
			if (viewWeak.get() != null && view.equals(viewWeak.get())) {
				return viewWeak;
			}
		}
		return null;
	}

	/**
	 * ControlsVisibilityResponder defines the four functions supported:
	 * {@link #hide(boolean)}, {@link #show()}, {@link #showControls()} and
	 * {@link #restoreViewToPersistentState()}.
	 * This interface is used for the two types of implementations, ON DEMAND and LIVE.
	 */
	private interface ControlsVisibilityResponder {
		void hide(boolean hideImmediately);
		void show();
		void showControls();
		void restoreViewToPersistentState();
	}

	/**
	 * Implementation of {@link VideoControlsHideShow} specific to live events.
	 * <p>
	 * Note: This implementation ignores the argument [hideImmediately] on
	 * {@link #hide(boolean)} and relies on the view.
	 */
	private class LiveHideShow implements ControlsVisibilityResponder {
		@Override
		public void hide(boolean hideImmediately) {
			// Persistent controls are never hidden on live.
			if(!isPersistent && viewIsVisible()) { //we are not persistent and we are currently visible
				cancelAnimation();

				// Drops a pending hide so the fade below runs only once.
				handler.removeCallbacks(hideTask);

				lastAnimatorLive = FadeAnimationUtils.fadeOut(FadeAnimationUtils.HSV_FADE_OUT_TIME,
						new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								setVisibility(View.GONE);
								// Alpha goes back to 1 after hiding, so the next show starts from
								// a known state.
								setAlpha(1.f);
							}
							@Override
							public void onAnimationCancel(Animator animation) {
								super.onAnimationCancel(animation);
								// A restore cancels the fade and sets isOrientationChange, so the
								// views stay visible.
								if (!isOrientationChange) {//let's go ahead and hide as long as there is no current orientation change happening
									setVisibility(View.GONE);
								} else {//orientation change in progress: just restore the alpha
									setAlpha(1.f);
									isOrientationChange = false;
								}
							}
						}, views);
			}
		}

		@Override
		public void show() {
			if (!viewIsVisible()) {
				cancelAnimation();

				// Starts fully transparent so the fade-in does not jump.
				setAlpha(0.f);
				lastAnimatorLive = FadeAnimationUtils.fadeIn(FadeAnimationUtils.HSV_FADE_IN_TIME,
						new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								super.onAnimationStart(animation);
								setVisibility(View.VISIBLE);
							}
							@Override
							public void onAnimationCancel(Animator animation) {
								super.onAnimationCancel(animation);
								setVisibility(View.VISIBLE);
								setAlpha(1.f);
								isOrientationChange = false;
							}
						}, views);
			}
			//always restart the timer
			handler.removeCallbacks(hideTask);
			// A timeout of 0 means no auto-hide; live does not check isPersistent here.
			if (showTimeout > 0) {
				handler.postDelayed(hideTask, showTimeout - 600);
			}
		}

		@Override
		public void showControls() {
			//ignore the case on live events.
		}

		@Override
		public void restoreViewToPersistentState() {
			// Only a running animation sets the flag, because its cancel callback clears the flag
			// again.
			if (lastAnimatorLive != null && (lastAnimatorLive.isStarted() || lastAnimatorLive.isRunning())) {
				cancelAnimation();
				isOrientationChange = true;
			}
			handler.removeCallbacks(hideTask);
			setAlpha(1.f);
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Implementation of {@link VideoControlsHideShow} specific to ON DEMAND events.
	 */
	private class VODHideShow implements ControlsVisibilityResponder {
		@Override
		public void hide(boolean hideImmediately) {
			// Any pending hide is dropped before hiding now, so it cannot run twice.
			handler.removeCallbacks(hideTask);
			if (hideImmediately) {
				if (lastAnimatorVOD != null) {
					lastAnimatorVOD.cancel();
				}
				performOnCompletion();
			} else {
			lastAnimatorVOD = FadeAnimationUtils.fadeOut(600, new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					performOnCompletion();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
					performOnCompletion();
				}
			}, views);
			}
		}

		private void performOnCompletion(){
			// VOD uses INVISIBLE, so layout space is kept, unlike GONE on live.
			setVisibility(View.INVISIBLE);
			setAlpha(1.f);
		}

		@Override
		public void show() {
			if(!viewIsVisible()) {
				setVisibility(View.VISIBLE);
				if(!isPersistent && showTimeout > 0) {
					// A timeout of 0 means no auto-hide, as on live.
					handler.postDelayed(hideTask, showTimeout-600);
				}
			}
		}

		@Override
		public void showControls() {
			if(viewIsVisible()) {
				// Restarts the timer when already visible, so repeated calls extend display time.
				removePriorRunnables();
			}
			setVisibility(View.VISIBLE);
			if(!isPersistent && showTimeout > 0) {
				// A hide posted while the view was hidden is not removed first, so two hides may
				// be pending.
				handler.postDelayed(hideTask, showTimeout-600);
			}
		}

		private void removePriorRunnables(){
			handler.removeCallbacks(hideTask);
			if(lastAnimatorVOD != null) {
				lastAnimatorVOD.cancel();
			}
		}

		@Override
		public void restoreViewToPersistentState() {
			if(viewIsVisible()) {
				removePriorRunnables();
			}
			// Cancelling the animator runs its cancel callback, which hides the views; the
			// visibility set below comes after so they end up visible.
			if(lastAnimatorVOD != null ) {
				lastAnimatorVOD.cancel();
			}
			setAlpha(1.f);
			setVisibility(View.VISIBLE);
		}
	}
}
