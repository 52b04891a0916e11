/*
 * Turns item models into bound Android views, and builds the background and shaped drawables those
 * views use. Each create method constructs a view with the stored context and binds the model,
 * passing this creator in except for images. It then publishes a ViewCreatedEvent on beforeLayout
 * and returns the view. createPaywallViewForType dispatches on the model's item type to the
 * matching create method. Gradient drawables are built from GradientModel, with dp values
 * converted by dpToPx.
 */
package com.fentatia.dyna_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.model.carousel.CarouselPageModel
import com.fentatia.dyna_ui.model.carousel.PeekCarouselCardModel
import com.fentatia.dyna_ui.model.carousel.PeekCarouselModel
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.view.carousel.DynaCarouselPageView
import com.fentatia.dyna_ui.view.carousel.DynaCarouselView
import com.fentatia.dyna_ui.view.group.DynaAlignStackView
import com.fentatia.dyna_ui.view.group.DynaCardView
import com.fentatia.dyna_ui.view.group.DynaFlowStackView
import com.fentatia.dyna_ui.view.group.DynaVerticalStackView
import com.fentatia.dyna_ui.view.item.DynaButtonView
import com.fentatia.dyna_ui.view.item.DynaCheckboxView
import com.fentatia.dyna_ui.view.item.DynaEditTextView
import com.fentatia.dyna_ui.view.item.DynaImageView
import com.fentatia.dyna_ui.view.item.DynaItemView
import com.fentatia.dyna_ui.view.item.DynaTextView
import com.fentatia.dyna_ui.view.item.DynaToggleView
import com.fentatia.dyna_ui.view.peekcarousel.PeakCarouselCardView
import com.fentatia.dyna_ui.view.peekcarousel.PeekCarouselView
import com.fentatia.dyna_ui.view.tv.RibbonDrawable

import io.reactivex.subjects.BehaviorSubject

/**
 * Centralizes view creation so it doesn't need to be in the views themselves. Also handles
 * drawable creation.
 */
class ViewCreator(private val context: Context, private val beforeLayout: BehaviorSubject<ViewCreatedEvent>) {

    /**
     * Uses RibbonDrawable when the model is a ribbon, otherwise a plain GradientDrawable, then
     * fills in colours. A solid color wins. Otherwise a gradient needs both startColor and
     * endColor, and centerColor adds a middle stop. If neither case applies, no colour is set.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun createBackgroundGradient(gradientModel: GradientModel): GradientDrawable {
        val gd: GradientDrawable = if (gradientModel.isRibbon) RibbonDrawable()
        else GradientDrawable()

        // The string must match a GradientDrawable.Orientation constant name exactly, such as
        // TOP_BOTTOM, or valueOf throws IllegalArgumentException. Null or empty keeps the
        // drawable's default orientation.
        gradientModel.orientation?.let { orientation ->
            if (orientation.isNotEmpty()) gd.orientation = GradientDrawable.Orientation.valueOf(orientation)
        }

        val color = gradientModel.color
        val startColor = gradientModel.startColor
        val endColor = gradientModel.endColor
        val centerColor = gradientModel.centerColor
        if (!TextUtils.isEmpty(color)) {
            gd.setColor(Color.parseColor(color))
        } else if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            // Example: with color empty, startColor #FF0000, endColor #0000FF and centerColor
            // null, this gives a two-stop array. Setting centerColor makes it three stops, in
            // start, center, end order.
            gd.colors = if (TextUtils.isEmpty(centerColor)) {
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor)) //start, end
            } else {
                intArrayOf(Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor)) //start, middle, end
            }
        }

        return gd
    }

    @JvmOverloads
    fun applyBackground(background: BackgroundModel, backgroundView: View?, imageView: ImageView?, backgroundOverlay: View? = null) {
        if (backgroundView != null) {
            if (background.colorModel != null) {
                background.colorModel?.applyDrawable(backgroundView, this)
            } else if (background.complexDrawable != null) {
                background.complexDrawable?.applyDrawable(backgroundView, this)
            }
        }

        if (imageView != null && background.image != null) {
            background.image?.applyDrawable(imageView, this)
            // The current params are replaced by RelativeLayout params whose width and height are
            // then overwritten with the image model's size. The 0 fallbacks apply only if image
            // reads null here.
            val params = RelativeLayout.LayoutParams(imageView.layoutParams)
            params.width = background.image?.width ?: 0
            params.height = background.image?.height ?: 0
            imageView.layoutParams = params
            imageView.visibility = View.VISIBLE
        }

        // The overlay is changed and made visible only when both an overlay view and a
        // complexDrawable exist.
        if (backgroundOverlay != null && background.complexDrawable != null) {
            background.complexDrawable?.applyDrawable(backgroundOverlay, this)
            backgroundOverlay.visibility = View.VISIBLE
        }
    }

    /**
     * Every create method keeps the same order: construct, bind, emit, return. Subscribers thus
     * receive a newly built, already bound view before the caller places it anywhere. Because
     * beforeLayout is a BehaviorSubject, a late subscriber still gets the most recent event.
     */
    fun createCarouselPageView(page: CarouselPageModel): DynaCarouselPageView {
        val v = DynaCarouselPageView(context)
        v.bind(page, this)
        beforeLayout.onNext(ViewCreatedEvent(v, page))
        return v
    }

    fun createCheckboxView(model: CheckboxModel): DynaCheckboxView {
        val v = DynaCheckboxView(context)
        v.bind(model, this)
        beforeLayout.onNext(ViewCreatedEvent(v, model))
        return v
    }

    /**
     * Looks the drawable up by name at runtime among this package's drawable resources.
     * getIdentifier returns 0 when no resource has that name.
     */
    fun createDrawableFromResource(resourceName: String): Drawable? {
        val resId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        return context.getDrawable(resId)
    }

    fun createDynaCardView(model: TvCardModel): DynaCardView {
        val v = DynaCardView(context)
        v.bind(model, this)
        beforeLayout.onNext(ViewCreatedEvent(v, model))
        return v
    }

    fun createEditTextView(model: EditTextModel): DynaEditTextView {
        val v = DynaEditTextView(context)
        v.bind(model, this)
        beforeLayout.onNext(ViewCreatedEvent(v, model))
        return v
    }

    /**
     * Fallback for the unknown item type: a plain DynaItemView bound with the base model.
     */
    fun createGenericPaywallView(itemModel: ItemModel): View {
        val view = DynaItemView(context)
        view.bind(itemModel, this)
        beforeLayout.onNext(ViewCreatedEvent(view, itemModel))
        return view
    }

    fun createPaywallButtonView(buttonModel: ButtonModel): DynaButtonView {
        val btn = DynaButtonView(context)
        btn.bind(buttonModel, this)
        // Gravity is set after bind, so CENTER replaces any gravity that bind applied.
        btn.gravity = Gravity.CENTER
        beforeLayout.onNext(ViewCreatedEvent(btn, buttonModel))
        return btn
    }

    fun createPaywallCarouselView(carouselModel: CarouselModel): DynaCarouselView {
        val view = DynaCarouselView(context)
        view.bind(carouselModel, this)
        beforeLayout.onNext(ViewCreatedEvent(view, carouselModel))
        return view
    }

    /**
     * isRespectAlignment selects DynaAlignStackView, otherwise DynaFlowStackView. Both are
     * returned as ViewGroup, so callers cannot depend on either concrete type.
     */
    fun createPaywallHorizontalStack(hstack: HorizontalStackModel): ViewGroup {
        if (hstack.isRespectAlignment) {
            val view = DynaAlignStackView(context)
            view.bind(hstack, this)
            beforeLayout.onNext(ViewCreatedEvent(view, hstack))
            return view
        } else {
            val view = DynaFlowStackView(context)
            view.bind(hstack, this)
            beforeLayout.onNext(ViewCreatedEvent(view, hstack))
            return view
        }
    }

    fun createPaywallImageView(paywallImageModel: ImageModel): DynaImageView {
        val v = DynaImageView(context)
        // Unlike the other views, the image view is bound without this creator.
        v.bind(paywallImageModel)
        beforeLayout.onNext(ViewCreatedEvent(v, paywallImageModel))
        return v
    }

    fun createPaywallTextView(paywallText: TextModel): DynaTextView {
        val v = DynaTextView(context)
        v.bind(paywallText, this)
        beforeLayout.onNext(ViewCreatedEvent(v, paywallText))
        return v
    }

    fun createPaywallToggleView(toggleModel: ToggleModel): DynaToggleView {
        // Built with null attributes and default style attribute 0, so no XML attributes or theme
        // style attribute apply.
        val v = DynaToggleView(context, null, 0)
        v.bind(toggleModel, this)
        beforeLayout.onNext(ViewCreatedEvent(v, toggleModel))
        return v
    }

    /**
     * Casts the model to the class matching its itemType. A model whose itemType disagrees with
     * its actual class throws ClassCastException. The when lists every Type constant shown, with
     * unknown handled by the generic view. Each branch returns a view whose event has already been
     * emitted.
     */
    fun createPaywallViewForType(itemModel: ItemModel): View = when (itemModel.itemType) {
        ItemModel.Type.vertical -> createVerticalStackView(itemModel as VerticalStackModel)
        ItemModel.Type.carousel -> createPaywallCarouselView(itemModel as CarouselModel)
        ItemModel.Type.peekCarousel -> createPeekCarouselView(itemModel as PeekCarouselModel)
        ItemModel.Type.button -> createPaywallButtonView(itemModel as ButtonModel)
        ItemModel.Type.image -> createPaywallImageView(itemModel as ImageModel)
        ItemModel.Type.text -> createPaywallTextView(itemModel as TextModel)
        ItemModel.Type.horizontal -> createPaywallHorizontalStack(itemModel as HorizontalStackModel)
        ItemModel.Type.carouselPage -> createCarouselPageView(itemModel as CarouselPageModel)
        ItemModel.Type.peekCarouselCard -> createPeekCarouselCardView(itemModel as PeekCarouselCardModel)
        ItemModel.Type.editText -> createEditTextView(itemModel as EditTextModel)
        ItemModel.Type.checkbox -> createCheckboxView(itemModel as CheckboxModel)
        ItemModel.Type.toggle -> createPaywallToggleView(itemModel as ToggleModel)
        ItemModel.Type.cardModel -> createDynaCardView(itemModel as TvCardModel)
        ItemModel.Type.unknown -> createGenericPaywallView(itemModel)
    }

    fun createPeekCarouselCardView(page: PeekCarouselCardModel): PeakCarouselCardView {
        val v = PeakCarouselCardView(context)
        v.bind(page, this)
        beforeLayout.onNext(ViewCreatedEvent(v, page))
        return v
    }


    fun createPeekCarouselView(page: PeekCarouselModel): PeekCarouselView {
        val v = PeekCarouselView(context)
        v.bind(page, this)
        beforeLayout.onNext(ViewCreatedEvent(v, page))
        return v
    }

    /**
     * Builds the base gradient, forces a rectangle shape and sets per-corner radii converted from
     * dp. Example: at density 2.0, a tlRadius of 8 gives 16 px.
     */
    fun createShapedGradient(gradientModel: GradientModel): GradientDrawable {
        val drawable = createBackgroundGradient(gradientModel)
        drawable.shape = GradientDrawable.RECTANGLE
        val tlRadius = dpToPx(gradientModel.tlRadius).toFloat()
        val trRadius = dpToPx(gradientModel.trRadius).toFloat()
        val brRadius = dpToPx(gradientModel.brRadius).toFloat()
        val blRadius = dpToPx(gradientModel.blRadius).toFloat()
        // cornerRadii takes eight values, an x and y radius per corner, in top-left, top-right,
        // bottom-right, bottom-left order. Each pair repeats one value, so every corner is
        // circular.
        drawable.cornerRadii = floatArrayOf(tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius)
        // A stroke is added only when borderWidth is positive and borderColor is non-empty.
        // borderWidth goes to setStroke without dp conversion, so it is taken as pixels, unlike
        // the radii.
        if (gradientModel.borderWidth > 0 && !TextUtils.isEmpty(gradientModel.borderColor)) {
            drawable.setStroke(gradientModel.borderWidth, Color.parseColor(gradientModel.borderColor))
        }
        return drawable
    }

    fun createVerticalStackView(vstack: VerticalStackModel): DynaVerticalStackView {
        val view = DynaVerticalStackView(context)
        view.bind(vstack, this)
        beforeLayout.onNext(ViewCreatedEvent(view, vstack))
        return view
    }

    /**
     * Converts dp to pixels using the current display metrics. For example, at density 2.0, 10 dp
     * gives 20 px. The result is a float and is not rounded.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
        )
    }

    /**
     * Inverse of dpToPx: divides by the display density, so 20 px at density 2.0 gives 10 dp.
     */
    fun pxToDp(px: Float): Float {
        return px / context.resources.displayMetrics.density
    }
}
