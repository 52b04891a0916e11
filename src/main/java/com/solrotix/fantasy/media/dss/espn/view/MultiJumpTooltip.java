package com.solrotix.fantasy.media.dss.espn.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.lm.R;

/**
 * Fading tooltip for the multi-jump gesture that counts its own showings and stops appearing once
 * the handler says so.
 */
public class MultiJumpTooltip extends ConstraintLayout {

    /**
     * Fade-in and fade-out time in milliseconds.
     */
    private static final long ANIM_FADE_DURATION = 300;

    @BindView(R.id.multi_jump_tt_img_back)
    ImageView imgBack;
    @BindView(R.id.multi_jump_tt_img_forward)
    ImageView imgForward;
    @BindView(R.id.multi_jump_tt_tv_text)
    TextView textView;

    /**
     * Replaced by a mock in tests through the package-private constructor.
     */
    @VisibleForTesting MultiJumpPreferenceHandler tooltipHelper;
    @VisibleForTesting boolean shouldShow;
    @VisibleForTesting boolean shouldIncrement;
    @VisibleForTesting boolean isShowing;
    @VisibleForTesting boolean isDismissing;

    @SuppressWarnings("unused")
    public MultiJumpTooltip(Context context) {
        this(context, (AttributeSet) null);
    }

    @SuppressWarnings("unused")
    public MultiJumpTooltip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Normal constructor. This will inject an instance of {@link MultiJumpPreferenceHandler} as the default tooltip helper.
     */
    @SuppressWarnings("SameParameterValue")
    public MultiJumpTooltip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler takes the application context, so the view's context is not held beyond the
        // view.
        init(context, new MultiJumpPreferenceHandler(context));
    }

    /**
     * Constructor mostly to facilitate testing
     * @param tooltipHelper can be mocked for testing
     */
    @VisibleForTesting MultiJumpTooltip(@NonNull Context context, @NonNull MultiJumpPreferenceHandler tooltipHelper) {
        super(context);

        init(context, tooltipHelper);
    }

    private void init(Context context, @NonNull MultiJumpPreferenceHandler tooltipHelper) {
        LayoutInflater.from(context).inflate(R.layout.view_multi_jump_tooltip, this, true);
        // Binding must follow inflation, and setText needs textView bound, so these three steps
        // keep this order.
        ButterKnife.bind(this);

        // to facilitate animations, we initially set the view to GONE with an alpha of 0.
        setVisibility(GONE);
        // show skips nothing based on alpha, but dismiss treats alpha 0 as already hidden.
        setAlpha(0f);

        setText();

        // tooltip preference helper and whether the tooltip should be shown
        this.tooltipHelper = tooltipHelper;
        // Reads the preference once per instance; later preference changes from other instances
        // are not seen.
        incrementTooltipCount();
    }

    /**
     * Shows the tooltip. The tooltip logic does not require that this view be visible prior to this call.
     *
     * This method is safe to call repeatedly - calls will be ignored if the view is already showing.
     */
    public void show() {
        // does nothing if we're already showing. can call repeatedly without issue.
        if (isShowing || !shouldShow) {
            return;
        }

        // Counts at most one showing per instance, however often show is called.
        incrementIfNecessary();
        animateShow();
    }

    /**
     * Dismisses the tooltip.
     *
     * This method is safe to call repeatedly - calls will be ignored if the animation is in progress or if the view is not visible
     */
    public void dismiss() {
        // no-op if the tooltip is not visible
        if (isDismissing || getAlpha() == 0) {
            return;
        }

        animateDismiss();
    }

    /**
     * If we'll need to increment later, we need to query the current helper to make sure that action is valid.
     */
    private void incrementTooltipCount() {
        // Captures the stored flag now; the count itself is only written when the tooltip is first
        // shown.
        shouldShow = tooltipHelper.shouldShowTooltip();
        shouldIncrement = true;
    }

    //region Internal Helpers
    @VisibleForTesting
    void setText() {
        // Text comes from the translation manager, so an unknown key yields whatever that manager
        // returns for it.
        textView.setText(getTranslationManager().getTranslation("video.doubletap.tooltip.message"));
    }

    private void incrementIfNecessary() {
        if (shouldIncrement) {
            tooltipHelper.incrementTooltipCount();
            // Cleared after writing so repeated shows do not raise the stored count.
            shouldIncrement = false;
        }
    }
    //endregion

    //region Internal Mockables
    @VisibleForTesting TranslationManager getTranslationManager() {
        return ConfigManagerProvider.getInstance().getTranslationManager();
    }

    @VisibleForTesting void animateShow() {
        animate().alpha(1f)
                .setDuration(ANIM_FADE_DURATION)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility flips at animation start so the fade from alpha 0 is visible.
                        setVisibility(VISIBLE);
                        isShowing = true;

                        // start the icon animations once the show animation starts
                        startIconAnimation(imgBack.getDrawable());
                        startIconAnimation(imgForward.getDrawable());
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // isShowing only guards the fade-in; after it ends, show can run again and
                        // re-count nothing since shouldIncrement is false.
                        isShowing = false;
                    }
                });
    }

    @VisibleForTesting void animateDismiss() {
        animate().alpha(0f)
                .setDuration(ANIM_FADE_DURATION)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        isDismissing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isDismissing = false;

                        // Goes GONE only after the fade so the fade-out is seen; a cancelled
                        // dismiss still reaches this end callback.
                        setVisibility(GONE);

                        // end the icon animations after the hide animation completes
                        endIconAnimation(imgBack.getDrawable());
                        endIconAnimation(imgForward.getDrawable());
                    }
                });
    }

    private void startIconAnimation(@NonNull final Drawable drawable) {
        startAnimatable(drawable);

        // restart the icon animation each time it ends
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, new Animatable2Compat.AnimationCallback() {

            @Override
            public void onAnimationEnd(Drawable endedDrawable) {
                // Restarts on the next frame via post rather than inside the end callback; any
                // view's handler would do, imgBack is used for both drawables.
                imgBack.post(() -> startAnimatable(drawable));
            }
        });
    }

    private void endIconAnimation(@NonNull final Drawable drawable) {
        stopAnimatable(drawable);

        // Removing callbacks stops the restart loop registered in startIconAnimation.
        AnimatedVectorDrawableCompat.clearAnimationCallbacks(drawable);
    }

    final void startAnimatable(@NonNull final Drawable drawable) {
        // Drawables that are not Animatable are left untouched.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private void stopAnimatable(@NonNull final Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
    //endregion

    //region External API
    /**
     * Notes that the user has performed the multi-jump action, so the tooltip will no longer be shown.
     */
    @SuppressWarnings("unused")
    public void multiJumpPerformed() {
        // Blocks later shows in this instance as well as in stored preferences.
        shouldShow = false;
        tooltipHelper.multiJumpPerformed();
    }
    //endregion
}
