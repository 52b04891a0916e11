/*
 * Shows a text bubble with a caret in its own window beside an anchor view, placed above or below
 * it and shifted left or right to stay on screen. The Builder checks the text and anchor, then
 * applies its settings in a fixed order: text, size and margins are set before
 * setLocationByAttachedView, because that call measures the bubble and reads mAdditionalMargin.
 * show() works out window offsets from the screen center, adds the view to the WindowManager and
 * starts the enter animation after an optional delay. dismiss() runs the exit animation, removes
 * the window and notifies the listener. A timer, a tap or an outside touch can trigger it, but
 * only once mCanDismiss is set at the end of the enter animation.
 */
package com.solrotix.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrotix.sharedcomponents.R;

public class Tooltip {

    /**
     * TOP and BOTTOM name the vertical side of the anchor. LEFT and RIGHT name the horizontal edge
     * of the bubble that the caret is pinned to in updateTooltipPosition.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int RIGHT = 2;
    public static final int LEFT = 3;
    /**
     * CENTER is private; only determineHorizontalGravity returns it, and it means the caret stays
     * horizontally centered and the window keeps its base x.
     */
    private static final int CENTER = 4;

    private Context mContext;
    private Animator mExitAnimator;
    private Animator mEnterAnimator;
    /**
     * Stays false until the enter animation ends; while it is false and an exit animator exists,
     * dismiss returns without doing anything.
     */
    private boolean mCanDismiss;
    private OnDismissListener mOnDismissListener;
    /**
     * Milliseconds the bubble stays up after the enter animation ends before it dismisses itself;
     * zero or less schedules no auto-dismiss.
     */
    private long mTimeInScreen;
    /**
     * Milliseconds show() waits before starting the enter animation.
     */
    private long mDelayWhenShowing;
    /**
     * Because gravity is CENTER, x and y here are offsets from the screen center, not from the
     * top-left corner.
     */
    private WindowManager.LayoutParams mLayoutParams;

    private int mVerticalGravity; //TOP or BOTTOM
    /**
     * Only LEFT or RIGHT count as a preference; any other value, including the Builder's default
     * 0, leaves the choice to overflow checks alone.
     */
    private int mPreferredHorizontalGravity;

    private int mBackgroundColor;
    /**
     * Set only by setBackgroundColor; while false, applyBackgroundColor keeps the layout's own
     * colors.
     */
    private boolean mHasBackgroundColor;
    /**
     * Read once from display metrics in initialize and used by all position math.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Vertical gap in pixels between the anchor and the bubble; stays null until
     * setAdditionalMargin assigns it.
     */
    private Integer mAdditionalMargin;
    /**
     * Both horizontal margins stay null until their setters run, and those setters turn null into
     * 0 so later arithmetic can unbox them.
     */
    private Integer mAdditionalHorizontalMargin;
    private Integer mAdditionalHorizontalCaretMargin;
    private int mTriangleMargin;
    private int mHalfTriangleWidth;

    private View.OnClickListener onTooltipClickListener;

    private static final String TAG = Tooltip.class.getName();

    private View mTooltip;
    private FrameLayout mTooltipContent;
    private ImageView mTriangleTop;
    private ImageView mTriangleBottom;
    private TextView mText;
    private FrameLayout mTooltipParentContent;
    private boolean cancelOnTouchOutside;
    /**
     * The anchor's on-screen x and y, captured once when the tooltip is built; show() does not
     * read them again.
     */
    private View mAttachedView;
    private int[] mLocation;

    /**
     * Private, so tooltips are created only through Builder.build.
     */
    private Tooltip(Context context) {
        initialize(context);
    }

    private void initialize(@NonNull Context context) {
        mContext = context;
        // Inflated with no parent, so the view has no parent until addToolTipView adds it to the
        // window.
        mTooltip = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null);
        mTriangleTop = (ImageView) mTooltip.findViewById(R.id.triangle_top);
        mTriangleBottom = (ImageView) mTooltip.findViewById(R.id.triangle_bottom);
        mTooltipContent = (FrameLayout) mTooltip.findViewById(R.id.content);
        mText = (TextView) mTooltip.findViewById(R.id.textViewTextAlert);
        mTooltipParentContent = (FrameLayout) mTooltip.findViewById(R.id.parentContent);
        // A tap first runs the caller's click listener and then asks the tooltip to dismiss
        // itself.
        mTooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTooltipClickListener != null) {
                    onTooltipClickListener.onClick(view);
                }
                dismiss();
            }
        });

        // ACTION_OUTSIDE arrives only because of FLAG_WATCH_OUTSIDE_TOUCH below. Returning false
        // leaves the event unconsumed, so taps inside still reach the click listener.
        mTooltip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (cancelOnTouchOutside) {
                        dismiss();
                    }
                }
                return false;
            }
        });

        // With the inner containers not clickable, taps on them are not consumed and reach
        // mTooltip's click listener.
        mTooltipContent.setClickable(false);
        mTooltipParentContent.setClickable(false);

        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCH_MODAL lets touches outside the bubble reach the windows behind it.
        // NOT_FOCUSABLE keeps key input away from it. LAYOUT_NO_LIMITS allows it to extend past
        // the screen edges. WATCH_OUTSIDE_TOUCH reports outside taps as ACTION_OUTSIDE.
        mLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        // A translucent format lets the areas around the rounded bubble and the caret show what
        // lies behind the window.
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.windowAnimations = 0;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        // Centered gravity is the basis of every x and y that updateTooltipPosition computes.
        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;

        // The pivot is recomputed after each layout, because caret positions are known only once
        // it has run; the scale animations then grow from the caret.
        mTooltip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updatePivotPosition();
            }
        });

        // Both dimensions are converted to whole pixels, and only half the caret width is kept.
        mTriangleMargin = mContext.getResources().getDimensionPixelSize(R.dimen.triangle_margin);
        mHalfTriangleWidth = mContext.getResources().getDimensionPixelSize(R.dimen.triangle_width)/2;
        DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
        mScreenWidth = displaymetrics.widthPixels;
        mScreenHeight = displaymetrics.heightPixels;

    }

    public void setOnTooltipClickListener(View.OnClickListener onTooltipClickListener) {
        this.onTooltipClickListener = onTooltipClickListener;
    }

    public void setCancelOnTouchOutside(boolean value) {
        cancelOnTouchOutside = value;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        mHasBackgroundColor = true;
    }

    private void setTextColor(int textColor) {
        mText.setTextColor(textColor);
    }

    private void setText(String text) {
        mText.setText(text);
    }

    private void setTextSize(int textSize) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(textSize));
    }

    private void setLocation(int[] location) {
        mLocation = location;
    }

    /**
     * Sets the starting vertical side; build calls this before setLocationByAttachedView, which
     * may flip it.
     */
    public void setPreferredGravity(int preferredGravity) {
        mVerticalGravity = preferredGravity;
    }

    /**
     * Records the anchor and its screen position, settles the vertical side, and registers the
     * focus listener that hides the bubble when the anchor's window loses focus. A null anchor
     * changes nothing.
     */
    private void setLocationByAttachedView(View attachedView) {
        if (attachedView != null) {
            mAttachedView = attachedView;
            int[] location = new int[2];
            attachedView.getLocationOnScreen(location);
            setLocation(location);
            determineVerticalGravity(location);

            // show() removes and re-adds this same listener, so it is registered only once even
            // though it is added here first.
            attachedView.getViewTreeObserver().addOnWindowFocusChangeListener(onWindowFocusChangeListener);
        }
    }

    public int getPererredHorizontalGravity() {
        return mPreferredHorizontalGravity;
    }

    public void setPreferredHorizontalGravity(int preferredHorizontalGravity) {
        mPreferredHorizontalGravity = preferredHorizontalGravity;
    }

    public boolean hasPreferredHorizontalGravity() {
        return mPreferredHorizontalGravity == LEFT || mPreferredHorizontalGravity == RIGHT;
    }

    /**
     * Measures the tooltip with its current text, at most the display's size.
     */
    private void measureTooltip() {
        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // AT_MOST lets the wrap_content bubble take its natural size, capped at the display size.
        mTooltip.measure(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(display.getHeight(), View.MeasureSpec.AT_MOST));
    }

    /**
     * Picks TOP or BOTTOM for the tooltip and flips it when the preferred side has no room. Fit
     * measures the tooltip again and uses its height plus mAdditionalMargin, so setAdditionalMargin
     * must come first, or unboxing the Integer throws. Example: anchor top
     * at y=150, tooltip height 120, margin 40, TOP needs 150-160 > 0, which fails, so it flips to
     * BOTTOM. Any value other than TOP or BOTTOM stays as it is.
     */
    private void determineVerticalGravity(int[] location) {
        measureTooltip();
        int margin = mTooltip.getMeasuredHeight() + mAdditionalMargin;
        boolean fits = (mVerticalGravity == TOP)
                ? ((location[1] - margin) > 0)
                : (mVerticalGravity == BOTTOM)
                ? ((location[1] + mAttachedView.getHeight() + margin) < getScreenHeight())
                : false;

        if (!fits && mVerticalGravity == TOP) {
            mVerticalGravity = BOTTOM;
        } else if (!fits && mVerticalGravity == BOTTOM) {
            mVerticalGravity = TOP;
        }
    }

    /**
     * Works from the anchor's center, cx = x + width/2. Example: screen 1080, anchor x=950 and
     * width 100 give cx=1000; a bubble 400 wide reaches 1200 > 1080, so it overflows right and
     * RIGHT is returned.
     */
    private int determineHorizontalGravity() {
        measureTooltip();

        boolean overflowsRight = ((mLocation[0]+(mAttachedView.getWidth()/2)+mTooltip.getMeasuredWidth()/2) > (getScreenWidth()));
        boolean toLeft = ((mLocation[0]+(mAttachedView.getWidth()/2)-mTooltip.getMeasuredWidth()/2) < (0));
        if (hasPreferredHorizontalGravity()) {
            // Both fit tests must pass for a preference to win. Example: screen 1080, cx 540,
            // bubble 400, caret margin 20, half caret 10: the left sum is 540+200+20+10-540+400 =
            // 630 < 1080, and the right sum is 540+200-20-540-10 = 170 > 0.
            boolean screenFitsLeft =(mLocation[0]+(mAttachedView.getWidth()/2)+mTooltip.getMeasuredWidth()/2 + mTriangleMargin + mHalfTriangleWidth - getScreenWidth()/2 + mTooltip.getMeasuredWidth()) < getScreenWidth();
            boolean screenFitsRight = (mLocation[0]+(mAttachedView.getWidth()/2)+mTooltip.getMeasuredWidth()/2 - mTriangleMargin - (getScreenWidth()/2) - mHalfTriangleWidth) > 0;
            if (mPreferredHorizontalGravity == RIGHT
                    && screenFitsLeft
                    && screenFitsRight) {
                return RIGHT;
            }
            if (mPreferredHorizontalGravity == LEFT
                    && screenFitsLeft
                    && screenFitsRight) {
                return LEFT;
            }
        }

        // The overflow checks come first, so a bubble wider than the screen on both sides gets
        // RIGHT; CENTER is returned only when neither side overflows.
        return overflowsRight ? RIGHT : (toLeft ? LEFT : CENTER);

    }

    /**
     * A null property builds scale X, scale Y and alpha from 0 to 1 played together, and the
     * passed values are ignored. Otherwise one animator runs the named property through the
     * values. Either way mEnterAnimator ends up non-null.
     */
    private void setEnterAnimator(String type, long duration, float... values) {
        if (type == null) {
            ObjectAnimator scaleXObject = ObjectAnimator.ofFloat(mTooltip, "scaleX", 0, 1);
            ObjectAnimator scaleYObject = ObjectAnimator.ofFloat(mTooltip, "scaleY", 0, 1);
            ObjectAnimator alphaObject = ObjectAnimator.ofFloat(mTooltip, "alpha", 0, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXObject, scaleYObject, alphaObject);
            animatorSet.setDuration(duration);
            mEnterAnimator = animatorSet;
        } else {
            mEnterAnimator = ObjectAnimator.ofFloat(mTooltip, type, values);
            mEnterAnimator.setDuration(duration);
        }
    }

    /**
     * Mirrors setEnterAnimator, with the default set running from 1 to 0, so mExitAnimator is
     * never left null.
     */
    private void setExitAnimator(String type, long duration, float... values) {
        if (type == null) {
            ObjectAnimator scaleXObject = ObjectAnimator.ofFloat(mTooltip, "scaleX", 1, 0);
            ObjectAnimator scaleYObject = ObjectAnimator.ofFloat(mTooltip, "scaleY", 1, 0);
            ObjectAnimator alphaObject = ObjectAnimator.ofFloat(mTooltip, "alpha", 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXObject, scaleYObject, alphaObject);
            animatorSet.setDuration(duration);
            mExitAnimator = animatorSet;
        } else {
            mExitAnimator = ObjectAnimator.ofFloat(mTooltip, type, values);
            mExitAnimator.setDuration(duration);
        }
    }

    private void setTimeInScreen(long timeInScreen) {
        mTimeInScreen = timeInScreen;
    }

    /**
     * Zero or negative delays are ignored and the previous value, 0 by default, stays.
     */
    public void setDelayWhenShowing(long delayWhenShowing) {
        if (delayWhenShowing > 0L) {
            mDelayWhenShowing = delayWhenShowing;
        }
    }

    /**
     * A null margin falls back to the tooltip_spacing dimension in pixels.
     */
    public void setAdditionalMargin(Integer additionalMargin) {
        mAdditionalMargin = (additionalMargin != null) ? additionalMargin : mContext.getResources().getDimensionPixelSize(R.dimen.tooltip_spacing);
    }

    public void setAdditionalHorizontalMargin(Integer additionalHorizontalMargin) {
        mAdditionalHorizontalMargin = additionalHorizontalMargin == null ? 0 : additionalHorizontalMargin;
    }

    public void setAdditionalHorizontalCaretMargin(Integer additionalHorizontalCaretMargin) {
        mAdditionalHorizontalCaretMargin = additionalHorizontalCaretMargin == null ? 0 : additionalHorizontalCaretMargin;
    }

    private void updateTooltipPosition() {
        // The base x centers the window on the anchor. Example: screen 1080, anchor x=100 and
        // width 200 give 100-540+100 = -340.
        mLayoutParams.x = mLocation[0] - (getScreenWidth()/2) + (mAttachedView.getWidth()/2);
        mLayoutParams.y = mLocation[1] - (getScreenHeight() / 2) + (mTooltip.getMeasuredHeight() / 2);
        boolean caretAtBottom = false;
        // Caret choice and caret-based shifts happen only when the parent container is laid out
        // with LinearLayout params; otherwise only the colors are applied.
        if (mTooltipParentContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = null;
            switch (mVerticalGravity) {
                case TOP:
                    params = (LinearLayout.LayoutParams) mTriangleBottom.getLayoutParams();
                    mTriangleBottom.setVisibility(View.VISIBLE);
                    mTriangleBottom.setImageResource(R.drawable.tooltip_caret_bottom);
                    // The caret below the bubble is moved up by triangle_additional_margin pixels.
                    mTriangleBottom.setY(-mContext.getResources().getDimension(R.dimen.triangle_additional_margin));
                    // The absolute term equals half the measured height, so y ends at the anchor's
                    // top minus the margin, relative to the center. Example: top 500, screen 1920,
                    // height 120, margin 40: base -400, minus 60+40 gives -500, and the window
                    // center lands at 460.
                    mLayoutParams.y -= (Math.abs((mLayoutParams.y) - (mLocation[1] - getScreenHeight() / 2)) + mAdditionalMargin);
                    caretAtBottom = true;
                    break;
                case BOTTOM:
                    params = (LinearLayout.LayoutParams) mTriangleTop.getLayoutParams();
                    mTriangleTop.setVisibility(View.VISIBLE);
                    mTriangleTop.setImageResource(R.drawable.tooltip_caret_top);
                    // Here y moves down by half the measured height plus the margin, ending at the
                    // anchor's top plus the full measured height plus the margin, relative to the
                    // center.
                    mLayoutParams.y += (Math.abs((mLayoutParams.y) - (mLocation[1] - getScreenHeight() / 2)) + mAdditionalMargin);
                    break;
            }

            // LEFT and RIGHT pin the caret to that edge and shift the window so the caret stays
            // over the anchor's center; CENTER only centers the caret.
            switch (determineHorizontalGravity()) {
                case RIGHT:
                    params.gravity = Gravity.RIGHT;
                    params.rightMargin = mTriangleMargin- mAdditionalHorizontalMargin + mAdditionalHorizontalCaretMargin;
                    // Starts from the anchor's center and moves back by half the content width. It
                    // adds the caret margin, a quarter of the caret width and
                    // triangle_additional_margin, then subtracts half the screen width to make the
                    // value center-relative. Half the width gap between the parent and the content
                    // is removed, and the horizontal margin is subtracted.
                    mLayoutParams.x = mLocation[0] + mAttachedView.getWidth()/2 - mTooltipContent.getMeasuredWidth()/2 + mTriangleMargin + (mHalfTriangleWidth /2) + mTooltip.getContext().getResources().getDimensionPixelSize(R.dimen.triangle_additional_margin) - getScreenWidth() / 2 - Math.abs(mTooltipParentContent.getMeasuredWidth()/2 - mTooltipContent.getMeasuredWidth()/2)  - mAdditionalHorizontalMargin;
                    break;
                case LEFT:
                    params.gravity = Gravity.LEFT;
                    params.leftMargin = mTriangleMargin - mAdditionalHorizontalMargin + mAdditionalHorizontalCaretMargin;
                    // Starts from the anchor's center, takes off two caret margins and adds a
                    // quarter of the caret width. Half the width gap between the parent and the
                    // content is removed, and the horizontal margin is added.
                    mLayoutParams.x = mLocation[0] + mAttachedView.getWidth()/2 - mTriangleMargin * 2 + (mHalfTriangleWidth/2) - Math.abs(mTooltipParentContent.getMeasuredWidth()/2 - mTooltipContent.getMeasuredWidth()/2) + mAdditionalHorizontalMargin;
                    break;
                case CENTER:
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    break;
            }
        }

        // caretAtBottom tells applyBackgroundColor which caret is visible, so only that caret is
        // tinted.
        applyBackgroundColor(caretAtBottom);
    }

    /**
     * The content background must be a GradientDrawable, or the cast fails. SRC_IN keeps the
     * caret's shape and replaces its color, and the tinted drawable is also set as that caret
     * view's background.
     */
    private void applyBackgroundColor(boolean caretAtBottom) {
        if (mHasBackgroundColor) {
            GradientDrawable background = (GradientDrawable) mTooltipContent.getBackground();
            Drawable triangleDrawable = caretAtBottom ? mTriangleBottom.getDrawable() : mTriangleTop.getDrawable();
            background.setColor(mBackgroundColor);
            triangleDrawable.setColorFilter(mBackgroundColor, PorterDuff.Mode.SRC_IN);
            mTooltipContent.setBackground(background);
            if (caretAtBottom) {
                mTriangleBottom.setBackground(triangleDrawable);
            } else {
                mTriangleTop.setBackground(triangleDrawable);
            }
        }
    }

    /**
     * The pivot is the horizontal middle of the visible caret at its top edge, so enter and exit
     * scaling start and end at the caret. Other vertical values leave the pivot unchanged.
     */
    private void updatePivotPosition() {
        if (mVerticalGravity == BOTTOM) {
            mTooltip.setPivotX(mTriangleTop.getX() + mTriangleTop.getWidth()/2);
            mTooltip.setPivotY(mTriangleTop.getY());
        } else if (mVerticalGravity == TOP) {
            mTooltip.setPivotX(mTriangleBottom.getX() + mTriangleBottom.getWidth()/2);
            mTooltip.setPivotY(mTriangleBottom.getY());
        }
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the current thread.
     * Returns whatever addToolTipView reports.
     */
    public boolean show() {
        boolean shown = false;
        mTooltip.setVisibility(View.VISIBLE);
        // Removing before adding keeps the focus listener from being registered twice across
        // builds and repeated shows.
        mAttachedView.getViewTreeObserver().removeOnWindowFocusChangeListener(onWindowFocusChangeListener);
        mAttachedView.getViewTreeObserver().addOnWindowFocusChangeListener(onWindowFocusChangeListener);
        if (mEnterAnimator != null) {
            // Offsets are computed only in this branch; without an enter animator the window keeps
            // x=0 and y=0, which is the screen center.
            updateTooltipPosition();
            // The auto-dismiss timer starts only after the enter animation ends. It sets
            // mCanDismiss itself, so dismiss will not return early.
            if (mTimeInScreen > 0) {
                mEnterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCanDismiss = true;
                                dismiss();
                            }
                        }, mTimeInScreen);
                    }
                });
            }
            // The animation start is posted after mDelayWhenShowing. The listener that allows
            // dismissal is added inside, so dismissal stays blocked through the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEnterAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mCanDismiss = true;
                        }
                    });
                    mEnterAnimator.start();
                }
            }, mDelayWhenShowing);

        } else {
            // With no enter animation the bubble is made fully opaque at once.
            mTooltip.setAlpha(1);
        }
        // The window is added right away, even while the enter animation is still waiting for its
        // delay.
        shown = addToolTipView();

        return shown;
    }

    /**
     * A view can have only one parent. It is detached first, from a ViewGroup or else from the
     * window it was added to before, and then added with the current layout params. Any exception
     * is logged and reported as false.
     */
    private boolean addToolTipView() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        try {
            if (mTooltip.getParent() != null) {
                if (mTooltip.getParent() instanceof ViewGroup) {
                    ((ViewGroup)mTooltip.getParent()).removeView(mTooltip);
                } else {
                    wm.removeView(mTooltip);
                }
            }

            wm.addView(mTooltip, mLayoutParams);
            return true;

        } catch (Exception ex) {
            Log.e(TAG, "exception in Tooltip \n"+ex);
            return false;
        }
    }

    /**
     * With an exit animator, calls are ignored while it runs or before the enter animation has
     * finished. Otherwise the window is removed at once, and here removeView runs outside any try
     * block, so its exceptions reach the caller.
     */
    public void dismiss() {
        if (mExitAnimator != null) {
            if (mExitAnimator.isRunning() || !mCanDismiss) {
                return;
            }

            mExitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the exit animation the view is hidden, its window removed, the
                    // listener notified and the focus listener unregistered; a failure is logged.
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

                    try {
                        mTooltip.setVisibility(View.INVISIBLE);
                        wm.removeView(mTooltip);
                        if (mOnDismissListener != null) {
                            mOnDismissListener.onDismiss();
                        }
                        mAttachedView.getViewTreeObserver().removeOnWindowFocusChangeListener(onWindowFocusChangeListener);
                    } catch (Exception e) {
                        Log.e(TAG, "Tooltip wasn't attached to the window");
                    }
                }
            });
            mExitAnimator.start();
        } else {
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            mTooltip.setVisibility(View.INVISIBLE);
            wm.removeView(mTooltip);
            if(mOnDismissListener!=null) {
                mOnDismissListener.onDismiss();
            }
        }
    }

    /**
     * Shows the tooltip view when true, otherwise hides it (GONE).
     * @param isVisible whether the tooltip view should be visible
     */
    public void setVisible(boolean isVisible){
        mTooltip.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    /**
     *
     * @return true if tooltip view is being shown or not.
     */
    public boolean isVisible(){
        return mTooltip != null && mTooltip.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the bubble while the anchor's window has focus and makes it INVISIBLE otherwise.
     * Regaining focus makes it VISIBLE again even after setVisible(false).
     */
    private ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            mTooltip.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }
    };

    private int getScreenWidth() {
        return mScreenWidth;
    }

    private int getScreenHeight() {
        return mScreenHeight;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Called after the tooltip's window has been removed.
     */
    public interface OnDismissListener {
        public void onDismiss();
    }

    /**
     * Collects settings with defaults and hands them to a new Tooltip in build, which rejects
     * empty text and a missing anchor.
     */
    public static class Builder {

        //region Fields
        private OnDismissListener mOnDismissListener;
        /**
         * Defaults are 3 seconds on screen, no delay, below the anchor, an opaque blue background
         * with white text, and 300 ms animations.
         */
        private long mTimeInScreen = 3000L;
        private long mDelayWhenShowing = 0L;
        private int mGravity = BOTTOM;
        /**
         * The default 0 is not LEFT or RIGHT, so no horizontal preference applies.
         */
        private int mPreferredHorizontalGravity;
        private int mBackgroundColor = 0xff007aff;
        private boolean mHasBackground = true;
        private int mTextColor = 0xffffffff;
        private long mExitAnimationDuration = 300L;
        private long mEnterAnimationDuration = 300L;
        private String mEnterAnimatorProperty;
        private String mExitAnimatorProperty;
        /**
         * These values are used only when a property name is given; with a null property the
         * built-in scale and alpha set runs.
         */
        private float[] mEnterAnimatorValues = {0, 1};
        private float[] mExitAnimatorValues =  {1, 0};
        /**
         * Holds a dimension resource id, not a pixel size; 0 means the tooltip_text_size dimension
         * is used.
         */
        private int textSize;
        private String mText;
        private View mAttachedView;
        private Integer mAdditionalMargin;
        private Integer mAdditionalHorizontalMargin;
        private View.OnClickListener onTooltipClickListener;
        private boolean cancelOnTouchOutside = true;
        private Integer mAdditionalHorizontalCaretMargin;
        //endregion

        public Builder() {

        }

        /**
         * Pass a dimension resource id; setTextSize resolves it to pixels.
         */
        public Builder withTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Null keeps the tooltip_spacing default.
         */
        public Builder withAdditionalMargin(Integer additionalMargin) {
            this.mAdditionalMargin = additionalMargin;
            return this;
        }

        public Builder withAdditionalHorizontalMargin(Integer additionalHorizontalMargin) {
            this.mAdditionalHorizontalMargin = additionalHorizontalMargin;
            return this;
        }

        public Builder withAttachedView(View attachedView) {
            mAttachedView = attachedView;
            return this;
        }

        /**
         * Zero or a negative value turns off auto-dismiss.
         */
        public Builder withTimeInScreen(long timeInScreen) {
            mTimeInScreen = timeInScreen;
            return this;
        }

        /**
         * Zero or a negative value leaves no delay, since the tooltip's setter ignores it.
         */
        public Builder withDelayWhenShowing(long delayWhenShowing) {
            mDelayWhenShowing = delayWhenShowing;
            return this;
        }

        /**
         * TOP or BOTTOM; it can be flipped at build time if that side has no room.
         */
        public Builder withPreferredGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder withTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder withText(String text) {
            mText = text;
            return this;
        }

        /**
         * Expects hex digits without the leading '#'. An empty or null string sets no color, and
         * then applyBackgroundColor leaves the layout's colors as they are.
         */
        public Builder withBackground(String backgroundColor) {
            if(!TextUtils.isEmpty(backgroundColor)){
                mBackgroundColor = Color.parseColor("#" + backgroundColor);
                mHasBackground = true;
            } else {
                mHasBackground = false;
            }
            return this;
        }

        public Builder onCancelOnTouchOutside(boolean value) {
            cancelOnTouchOutside = value;
            return this;
        }

        /**
         * A null type selects the default scale and alpha animation, and the values are then
         * ignored.
         */
        public Builder withEnterAnimator(String type, long animationDuration, float... values) {
            mEnterAnimatorProperty = type;
            mEnterAnimationDuration = animationDuration;
            mEnterAnimatorValues = values;
            return this;
        }

        public Builder withExitAnimator(String type, long animationDuration, float... values) {
            mExitAnimatorProperty = type;
            mExitAnimationDuration = animationDuration;
            mExitAnimatorValues = values;
            return this;
        }

        public Builder withPreferredHorizontalGravity(int preferredHorizontalGravity) {
            mPreferredHorizontalGravity = preferredHorizontalGravity;
            return this;
        }

        public Builder withOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder withClickListener(View.OnClickListener onTooltipClickListener) {
            this.onTooltipClickListener = onTooltipClickListener;
            return this;
        }


        /**
         * Throws RuntimeException when the text is null or empty, or when the anchor is null. The
         * setter order below matters for measurement.
         */
        public Tooltip build(@NonNull Context context) {
            if(mText == null || mText.isEmpty()){
                throw new RuntimeException("The text can't be null");
            }
            else if(mAttachedView == null){
                throw new RuntimeException("The attached view (anchor) can't be null");
            }

            Tooltip tooltip = new Tooltip(context);

            tooltip.setTimeInScreen(mTimeInScreen);
            tooltip.setDelayWhenShowing(mDelayWhenShowing);
            tooltip.setTextColor(mTextColor);
            // The margins must be set before setLocationByAttachedView, whose vertical fit check
            // unboxes mAdditionalMargin.
            tooltip.setAdditionalMargin(mAdditionalMargin);
            tooltip.setAdditionalHorizontalMargin(mAdditionalHorizontalMargin);
            tooltip.setAdditionalHorizontalCaretMargin(mAdditionalHorizontalCaretMargin);

            // The text size is applied before measurement, so the fit checks use the final size.
            if (textSize != 0) {
                tooltip.setTextSize(textSize);
            } else {
                tooltip.setTextSize(R.dimen.tooltip_text_size);
            }

            tooltip.setEnterAnimator(mEnterAnimatorProperty, mEnterAnimationDuration, mEnterAnimatorValues);
            tooltip.setExitAnimator(mExitAnimatorProperty, mExitAnimationDuration, mExitAnimatorValues);
            // The text and both gravities are set before setLocationByAttachedView, which measures
            // the bubble and may flip the vertical side.
            tooltip.setText(mText);
            tooltip.setPreferredGravity(mGravity);
            tooltip.setPreferredHorizontalGravity(mPreferredHorizontalGravity);
            tooltip.setLocationByAttachedView(mAttachedView);
            tooltip.setOnDismissListener(mOnDismissListener);
            // Without a background color the tooltip keeps the layout's own colors.
            if (mHasBackground) {
                tooltip.setBackgroundColor(mBackgroundColor);
            }
            tooltip.setCancelOnTouchOutside(cancelOnTouchOutside);
            tooltip.setOnTooltipClickListener(onTooltipClickListener);

            return tooltip;
        }
    }
}
