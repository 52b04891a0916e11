/*
 * Turns paywall model items into Android views and the drawables they use.
 * createPaywallViewForType reads each item's type and hands it to a matching factory method. That
 * method builds the view with the held context, binds the model to it and, when the item carries
 * an action, lets the supplied adapter attach that action. Container and carousel views receive
 * this helper and the adapter through bind. The context is the only shared state, used for views,
 * resources and screen density.
 */
package com.fentatia.paywall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.PaywallGradient;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.fentatia.paywall.view.carousel.PaywallCarouselPageView;
import com.fentatia.paywall.view.carousel.PaywallCarouselView;
import com.fentatia.paywall.view.group.PaywallAlignStackView;
import com.fentatia.paywall.view.group.PaywallFlowStackView;
import com.fentatia.paywall.view.group.PaywallVerticalStackView;
import com.fentatia.paywall.view.item.PaywallButtonView;
import com.fentatia.paywall.view.item.PaywallImageView;
import com.fentatia.paywall.view.item.PaywallItemView;
import com.fentatia.paywall.view.item.PaywallTextView;

import javax.inject.Singleton;

@Singleton
public class PaywallViewHelper {
    /**
     * Public and mutable; every factory method and resource lookup reads it at call time, so
     * replacing it changes the context and density used from then on.
     */
    public Context context;

    public PaywallViewHelper(Context context) {
        this.context = context;
    }

    /**
     * Passes null as the second target, so only the background view and the image view can change.
     */
    public void applyBackground(PaywallBackground paywallBackground, View view, ImageView imageView) {
        applyBackground(paywallBackground, view, imageView, null);
    }

    /**
     * Base for createShapedGradient. A single color takes precedence over start and end colors. If
     * neither a single color nor both end colors are given, the drawable is returned with no fill
     * set.
     */
    private GradientDrawable createBackgroundGradient(PaywallGradient paywallGradient) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Orientation.valueOf needs the exact enum constant name, such as TOP_BOTTOM; any other
        // non-empty string throws IllegalArgumentException.
        if (!TextUtils.isEmpty(paywallGradient.getOrientation())) {
            gradientDrawable.setOrientation(GradientDrawable.Orientation.valueOf(paywallGradient.getOrientation()));
        }
        if (!TextUtils.isEmpty(paywallGradient.getColor())) {
            gradientDrawable.setColor(Color.parseColor(paywallGradient.getColor()));
        } else if (!TextUtils.isEmpty(paywallGradient.getStartColor()) && !TextUtils.isEmpty(paywallGradient.getEndColor())) {
            // A center color adds a middle stop, so start, center and end give a three-entry
            // array, otherwise two; Color.parseColor throws IllegalArgumentException on strings it
            // cannot read.
            gradientDrawable.setColors(TextUtils.isEmpty(paywallGradient.getCenterColor()) ? new int[]{Color.parseColor(paywallGradient.getStartColor()), Color.parseColor(paywallGradient.getEndColor())} : new int[]{Color.parseColor(paywallGradient.getStartColor()), Color.parseColor(paywallGradient.getCenterColor()), Color.parseColor(paywallGradient.getEndColor())});
        }
        return gradientDrawable;
    }

    private float dpToPx(float f) {
        // 8dp at density 2.0 gives 16px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, this.context.getResources().getDisplayMetrics());
    }

    /**
     * Resolves the name as a drawable in the app's own package; getIdentifier returns 0 for an
     * unknown name, and ContextCompat.getDrawable then throws Resources.NotFoundException rather
     * than returning null.
     */
    public Drawable createDrawableFromResource(String str) {
        return ContextCompat.getDrawable(this.context, this.context.getResources().getIdentifier(str, "drawable", this.context.getPackageName()));
    }

    /**
     * Fallback for item types without a dedicated view; no adapter is involved, so an item's
     * action is not attached here.
     */
    public View createGenericPaywallView(PaywallItem paywallItem) {
        PaywallItemView paywallItemView = new PaywallItemView(this.context);
        paywallItemView.bind(paywallItem, this);
        return paywallItemView;
    }

    public PaywallButtonView createPaywallButtonView(PaywallButton paywallButton, PaywallActionAdapter paywallActionAdapter) {
        PaywallButtonView paywallButtonView = new PaywallButtonView(this.context);
        paywallButtonView.bind(paywallButton, this);
        // The adapter is optional: with no adapter or no action, the button is built without an
        // action handler.
        if (!(paywallButton.getAction() == null || paywallActionAdapter == null)) {
            paywallActionAdapter.attachAction(paywallButtonView, paywallButton);
        }
        // Purchase buttons keep whatever text bind gave them; other buttons with non-empty text
        // get it parsed as HTML, so tags such as <b> render as styling.
        if (!(PaywallAction.purchase == paywallButton.getAction() || TextUtils.isEmpty(paywallButton.getText()))) {
            paywallButtonView.setText(Html.fromHtml(paywallButton.getText()));
        }
        paywallButtonView.setGravity(Gravity.CENTER);
        return paywallButtonView;
    }

    public PaywallCarouselPageView createPaywallCarouselPageView(PaywallCarouselPage paywallCarouselPage, PaywallActionAdapter paywallActionAdapter) {
        PaywallCarouselPageView paywallCarouselPageView = new PaywallCarouselPageView(this.context);
        paywallCarouselPageView.bind(paywallCarouselPage, this, paywallActionAdapter);
        return paywallCarouselPageView;
    }

    public PaywallCarouselView createPaywallCarouselView(PaywallCarousel paywallCarousel, PaywallActionAdapter paywallActionAdapter) {
        PaywallCarouselView paywallCarouselView = new PaywallCarouselView(this.context);
        paywallCarouselView.bind(paywallCarousel, this, paywallActionAdapter);
        return paywallCarouselView;
    }

    public ViewGroup createPaywallHorizontalStack(PaywallHorizontalStack paywallHorizontalStack, PaywallActionAdapter paywallActionAdapter) {
        // The respectAlignment flag picks between an align stack and a flow stack; both take the
        // same model and adapter, so callers only see a ViewGroup.
        if (paywallHorizontalStack.isRespectAlignment()) {
            PaywallAlignStackView paywallAlignStackView = new PaywallAlignStackView(this.context);
            paywallAlignStackView.bind(paywallHorizontalStack, this, paywallActionAdapter);
            return paywallAlignStackView;
        }
        PaywallFlowStackView paywallFlowStackView = new PaywallFlowStackView(this.context);
        paywallFlowStackView.bind(paywallHorizontalStack, this, paywallActionAdapter);
        return paywallFlowStackView;
    }

    public PaywallImageView createPaywallImageView(PaywallImage paywallImage, PaywallActionAdapter paywallActionAdapter) {
        PaywallImageView paywallImageView = new PaywallImageView(this.context);
        // Unlike the button and text views, the image view is bound without this helper.
        paywallImageView.bind(paywallImage);
        if (!(paywallActionAdapter == null || paywallImage.getAction() == null)) {
            paywallActionAdapter.attachAction(paywallImageView, paywallImage);
        }
        return paywallImageView;
    }

    public PaywallTextView createPaywallTextView(PaywallText paywallText, PaywallActionAdapter paywallActionAdapter) {
        PaywallTextView paywallTextView = new PaywallTextView(this.context);
        paywallTextView.bind(paywallText, this);
        if (paywallActionAdapter != null && paywallText.getAction() != null) {
            paywallActionAdapter.attachAction(paywallTextView, paywallText);
        }
        return paywallTextView;
    }

    public View createPaywallViewForType(PaywallItem paywallItem, PaywallActionAdapter paywallActionAdapter) {
        // Each cast relies on the reported type matching the model's class; a mismatch, such as a
        // text type on a PaywallImage, throws ClassCastException. Unlisted types fall through to
        // the generic view.
        switch (paywallItem.getItemType()) {
            case button:
                return createPaywallButtonView((PaywallButton) paywallItem, paywallActionAdapter);
            case horizontal:
                return createPaywallHorizontalStack((PaywallHorizontalStack) paywallItem, paywallActionAdapter);
            case image:
                return createPaywallImageView((PaywallImage) paywallItem, paywallActionAdapter);
            case text:
                return createPaywallTextView((PaywallText) paywallItem, paywallActionAdapter);
            case vertical:
                return createVerticalStackView((PaywallVerticalStack) paywallItem, paywallActionAdapter);
            case carousel:
                return createPaywallCarouselView((PaywallCarousel) paywallItem, paywallActionAdapter);
            case carouselPage:
                return createPaywallCarouselPageView((PaywallCarouselPage) paywallItem, paywallActionAdapter);
            default:
                return createGenericPaywallView(paywallItem);
        }
    }

    /**
     * Starts from createBackgroundGradient and makes it a rectangle with per-corner radii
     * converted from dp, so a 12dp top-left radius at density 3.0 becomes 36px for both its x and
     * y entries.
     */
    public GradientDrawable createShapedGradient(PaywallGradient paywallGradient) {
        GradientDrawable gradientDrawable = createBackgroundGradient(paywallGradient);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float dpToPx = dpToPx((float) paywallGradient.getTlRadius());
        float dpToPx2 = dpToPx((float) paywallGradient.getTrRadius());
        float dpToPx3 = dpToPx((float) paywallGradient.getBrRadius());
        float dpToPx4 = dpToPx((float) paywallGradient.getBlRadius());
        // corner order: top-left, top-right, bottom-right, bottom-left (x, y each)
        gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx2, dpToPx2, dpToPx3, dpToPx3, dpToPx4, dpToPx4});
        // A stroke is drawn only when the width is positive and a color is given; the width is
        // passed as is, without the dp conversion used for the radii.
        if (paywallGradient.getBorderWidth() > 0 && !TextUtils.isEmpty(paywallGradient.getBorderColor())) {
            gradientDrawable.setStroke(paywallGradient.getBorderWidth(), Color.parseColor(paywallGradient.getBorderColor()));
        }
        return gradientDrawable;
    }

    public PaywallVerticalStackView createVerticalStackView(PaywallVerticalStack paywallVerticalStack, PaywallActionAdapter paywallActionAdapter) {
        PaywallVerticalStackView paywallVerticalStackView = new PaywallVerticalStackView(this.context);
        paywallVerticalStackView.bind(paywallVerticalStack, this, paywallActionAdapter);
        return paywallVerticalStackView;
    }

    /**
     * Each target is optional and handled on its own. The main view gets the color when present,
     * otherwise the complex drawable. The second view also gets the complex drawable, so with no
     * color the same drawable lands on both views.
     */
    public void applyBackground(PaywallBackground paywallBackground, View view, ImageView imageView, View view2) {
        PaywallViewHelper paywallViewHelper = this;
        if (view != null) {
            if (paywallBackground.getColor() != null) {
                paywallBackground.getColor().applyDrawable(view, paywallViewHelper);
            } else if (paywallBackground.getComplexDrawable() != null) {
                paywallBackground.getComplexDrawable().applyDrawable(view, paywallViewHelper);
            }
        }
        if (!(imageView == null || paywallBackground.getImage() == null)) {
            paywallBackground.getImage().applyDrawable(imageView, paywallViewHelper);
            // The new params copy the image view's current ones, so it must already have layout
            // params; only width and height are then replaced with the image model's values, taken
            // as given with no dp conversion.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            layoutParams.width = paywallBackground.getImage().getWidth();
            layoutParams.height = paywallBackground.getImage().getHeight();
            imageView.setLayoutParams(layoutParams);
            // This method only ever makes targets visible and never hides them, so a view stays
            // hidden when its part of the background is absent.
            imageView.setVisibility(View.VISIBLE);
        }
        if (!(view2 == null || paywallBackground.getComplexDrawable() == null)) {
            paywallBackground.getComplexDrawable().applyDrawable(view2, paywallViewHelper);
            view2.setVisibility(View.VISIBLE);
        }
    }
}
