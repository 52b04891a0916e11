/*
 * Builds an Android view tree at runtime from two JSON sources, a default configuration and a
 * mutation, and wires the created views to click, focus and multistep-action handling. createView
 * must run first: it sets up the JSON delegate, the view creator and the host view, and registers
 * this object for attach events. Attaching the host view starts loadUI, which zips both JSON
 * streams, deserializes them, turns the config into a UiUpdate through createUI and
 * createContentViews, and applies it through setupSuccess. Creation events from the view creator
 * flow through onViewCreated(), where addClick and addFocus attach listeners; the listeners feed
 * the shared click and focus subjects that callers read through shareClick() and shareFocus().
 */
package com.fentatia.dyna_ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.calvetra.config.strings.StringKeyOverrideStrings
import com.fentatia.dyna_ui.json.ConfigurationJsonProvider
import com.fentatia.dyna_ui.json.JsonDelegate
import com.fentatia.dyna_ui.json.adapter.BamJsonDelegate
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.UIConfig
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.model.carousel.PeekCarouselModel
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.model.item.FormFieldModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.model.multistep.OnSelectExecuteMethodMultiStepAction
import com.fentatia.dyna_ui.model.multistep.OnSelectUpdatePropertyMultiStepAction
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectUpdatePropertyActionMethods
import com.fentatia.dyna_ui.view.FormFieldView
import com.fentatia.dyna_ui.view.ViewCreatedEvent
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.carousel.DynaCarouselView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.LinkedHashMap

@Instrumented
class DynaUi(private val overrideStrings: StringKeyOverrideStrings?) : View.OnAttachStateChangeListener {
    /**
     * Set in createView; any use before that call throws because the property is lateinit.
     */
    lateinit var viewCreator: ViewCreator
    lateinit var jsonDelegate: JsonDelegate
    lateinit var uiView: IDynaUIView
    lateinit var jsonProvider: ConfigurationJsonProvider

    /**
     * Shared with button models so a button can reach the form fields. Keys come from each field
     * model's form value, and a later field with the same key replaces the earlier view in place.
     */
    private var formFieldViewMap: MutableMap<String, FormFieldView<*>> = LinkedHashMap()
    /**
     * Passed to the JSON delegate in createView and completed at the start of setupSuccess, so
     * subscribers get no more models after the first UI update.
     */
    private val onViewModelCreated = BehaviorSubject.create<ItemModel>()
    private val onViewCreated = BehaviorSubject.create<ViewCreatedEvent>()
    /**
     * Handle for the running load; attach and detach events check it to avoid starting a second
     * load or disposing one twice.
     */
    var uiLoadingProcess: Disposable? = null
    private var clickListenerProcess: Disposable? = null
    private var focusChangeListenerProcess: Disposable? = null
    /**
     * BehaviorSubject replays the last clicked view to each new subscriber before passing on later
     * clicks.
     */
    private val clickEvents = BehaviorSubject.create<View>()
    private val focusChangeEvents = BehaviorSubject.create<View>()

    /**
     * Called by zip once both JSON strings have arrived. A null result from fromJson throws at the
     * non-null assertion, and the error reaches setupError instead of producing a UiUpdate.
     */
    private val deserializeConfig = BiFunction<String, String, UIConfig> { defaultConfigJson, mutationJson ->
        LogInstrumentation.d(TAG, "MUTATING AND UN-MARSHALLING CONFIG")
        jsonDelegate.fromJson(defaultConfigJson, mutationJson)!!
    }

    /**
     * Error handler for the whole load chain: JSON source failures, deserialization errors and
     * view-building errors all end here.
     */
    private val setupError = Consumer<Throwable> { throwable ->
        LogInstrumentation.e(TAG, "FAILED TO SETUP Dynamic UI", throwable)
        uiView.onUIError(throwable)
    }

    /**
     * Applied to each creation event by onViewCreated(). It sets up every action listed on the
     * model, then tags the view with its model and routes its clicks to the shared click stream.
     */
    private val addClick: Observer<ViewCreatedEvent> = object : Observer<ViewCreatedEvent> {

        private fun setDefaultTagAndClickListener(v: View?, m: ItemModel?) {
            if (v != null && m != null) {
                v.tag = m
                v.setOnClickListener(defaultClickListener)
            }
        }

        override fun onComplete() {
            // Returns when no handle is held or it is already disposed, so dispose runs only on a
            // live handle.
            if (clickListenerProcess?.isDisposed != false) return
            clickListenerProcess?.dispose()
        }

        override fun onError(e: Throwable) {
            LogInstrumentation.e(TAG, "Error attaching click listener", e)
        }

        override fun onSubscribe(d: Disposable) {
            clickListenerProcess = d
        }

        override fun onNext(event: ViewCreatedEvent) {
            val model = event.model
            val view = event.view
            val actions: List<DynaUiAction>? = model.multistepActions
            // Views whose model lists no multistep actions get no tag and no click listener from
            // this observer.
            if (actions.isNullOrEmpty()) return
            for (action in actions) {
                when (action) {
                    // The model is stored twice: as the plain tag, and under a resource key that
                    // hrefClickListener reads. The keyed tag stays in place when the plain tag is
                    // replaced later.
                    DynaUiAction.view -> if (model.href != null) {
                        view.tag = model
                        view.setTag(R.string.KEY_VIEW_MODEL, model)
                        view.setOnClickListener(hrefClickListener)
                    }

                    // Only toggle models get the property-update action; this action is ignored
                    // for other item types.
                    DynaUiAction.onSelectPropertyUpdate -> if (event.model.itemType == ItemModel.Type.toggle)
                        setupOnSelectPropertyUpdateComponent(view, model)

                    DynaUiAction.onSelectExecuteMethod -> setupOnSelectExecuteMethod(view, model)

                    else -> {
                        // For any other action on a button, the button receives a reference to the
                        // shared form map, so fields added to the map later are visible to it as
                        // well.
                        model.itemType?.let { type ->
                            when (type) {
                                ItemModel.Type.button -> {
                                    val buttonModel = model as ButtonModel
                                    buttonModel.form = formFieldViewMap
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
            setDefaultTagAndClickListener(view, model)
        }
    }

    /**
     * Applied to every creation event, with no check of the model, so each created view reports
     * focus changes to focusChangeEvents.
     */
    private val addFocus: Observer<ViewCreatedEvent> = object : Observer<ViewCreatedEvent> {

        private fun setOnFocusChangeListener(view: View?) {
            view?.onFocusChangeListener = focusChangeListener
        }

        override fun onComplete() {
            if (focusChangeListenerProcess?.isDisposed != false) return
            focusChangeListenerProcess?.dispose()
        }

        override fun onError(e: Throwable) {
            LogInstrumentation.e(TAG, "Error attaching focus change listener", e)
        }

        override fun onSubscribe(d: Disposable) {
            focusChangeListenerProcess = d
        }

        override fun onNext(event: ViewCreatedEvent) {
            val view = event.view
            setOnFocusChangeListener(view)
        }
    }

    /**
     * Runs on the main thread with the finished UiUpdate. Views are added to uiView between
     * prepareForUIUpdate and onUIUpdateComplete.
     */
    var setupSuccess = Consumer<UiUpdate> { uiUpdate ->
        onViewModelCreated.onComplete()
        LogInstrumentation.d(TAG, "UPDATING")
        if (uiUpdate.uiConfig == null) {
            LogInstrumentation.e(TAG, "CONFIG IS NULL")
            return@Consumer
        }
        uiView.prepareForUIUpdate()
        val mainContentContainer = uiView.contentContainer
        // Padding is read as left, top, right, bottom; for example [16, 8, 16, 0] sets 16px on the
        // sides, 8px on top and none at the bottom.
        uiUpdate.uiConfig?.let { uiConfig ->
            uiConfig.padding?.let { padding ->
                mainContentContainer.setPadding(padding[0], padding[1], padding[2], padding[3])
            }
        }

        // A background carousel takes precedence; the plain background is applied only when the
        // update has no carousel.
        if (uiUpdate.backgroundCarousel != null)
            uiView.addBackgroundCarousel(uiUpdate.backgroundCarousel!!)
        else if (uiUpdate.uiConfig?.background != null) {
            viewCreator.applyBackground(uiUpdate.uiConfig!!.background!!, uiView.backgroundView, uiView.backgroundImageView, uiView.backgroundOverlay)
        }
        uiView.addMainContentViews(uiUpdate.mainContentViews)
        uiView.addBottomContentView(uiUpdate.bottomContentViews)
        uiView.onUIUpdateComplete()
    }

    /**
     * Runs on the computation scheduler. It builds every view for the config, but none of them are
     * attached to the window here.
     */
    var createUI = Function<UIConfig, UiUpdate> { uiConfig ->
        LogInstrumentation.d(TAG, "COMPILING UI")
        val uiUpdate = UiUpdate()
        uiUpdate.uiConfig = uiConfig
        val carouselModel = uiUpdate.uiConfig!!.backgroundCarousel
        if (carouselModel != null) {
            val backgroundCarousel = viewCreator.createPaywallCarouselView(carouselModel)
            // The carousel fills its RelativeLayout parent, and the dots indicator is placed over
            // its bottom centre.
            backgroundCarousel.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            uiUpdate.backgroundCarousel = backgroundCarousel
            if (carouselModel.indicator != null) {
                val dotsIndicator = backgroundCarousel.indicator
                val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                val indicatorMargins: IntArray = carouselModel.indicator?.margins
                        ?: intArrayOf(0, 0, 0, 0)
                // Only the left and right values come from margins; top and bottom come from
                // fromTop and fromBottom, with 0 when missing. For example, margins [8, 4, 8, 4]
                // with fromBottom 20 and no fromTop gives margins 8, 0, 8, 20.
                lp.setMargins(indicatorMargins[0], carouselModel.indicator?.fromTop ?: 0, indicatorMargins[2], carouselModel.indicator?.fromBottom ?: 0)
                dotsIndicator.layoutParams = lp
                uiUpdate.backgroundCarousel?.addView(dotsIndicator)
            }
        }
        createContentViews(uiUpdate, uiConfig.contentItems, false)
        createContentViews(uiUpdate, uiConfig.bottomContentItems, true)
        return@Function uiUpdate
    }

    /**
     * Chooses the builder by item type and appends the views in item order to the bottom list when
     * pinToBottom is true, and to the main list otherwise. Types not listed fall back to
     * createGenericPaywallView.
     */
    private fun createContentViews(uiUpdate: UiUpdate, contentItems: List<ItemModel>, pinToBottom: Boolean) {
        LogInstrumentation.d(TAG, "ADDING CONTENT ITEMS TO VIEW, PINTOBOTTOM: $pinToBottom")
        for (itemModel in contentItems) {
            when (itemModel.itemType) {
                ItemModel.Type.toggle -> {
                    val postpaidPaywallToggleView = viewCreator.createPaywallToggleView(itemModel as ToggleModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(postpaidPaywallToggleView)
                }

                ItemModel.Type.carousel -> {
                    val carousel = viewCreator.createPaywallCarouselView(itemModel as CarouselModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(carousel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(carousel.indicator)
                }

                ItemModel.Type.peekCarousel -> {
                    val peekCarousel = viewCreator.createPeekCarouselView(itemModel as PeekCarouselModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(peekCarousel)
                }

                // An image is skipped when both srcRes and srcUrl are null or empty; one non-empty
                // source is enough to create the view.
                ItemModel.Type.image -> if (!(TextUtils.isEmpty((itemModel as ImageModel).srcRes) && TextUtils.isEmpty(itemModel.srcUrl))) {
                    val imageView = viewCreator.createPaywallImageView(itemModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(imageView)
                }

                ItemModel.Type.button -> {
                    val button = viewCreator.createPaywallButtonView(itemModel as ButtonModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(button)
                }

                ItemModel.Type.horizontal -> {
                    val hStack = viewCreator.createPaywallHorizontalStack(itemModel as HorizontalStackModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(hStack)
                }

                ItemModel.Type.text -> {
                    val textView = viewCreator.createPaywallTextView(itemModel as TextModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(textView)
                }

                ItemModel.Type.vertical -> {
                    val vStack = viewCreator.createVerticalStackView(itemModel as VerticalStackModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(vStack)
                }

                ItemModel.Type.editText -> {
                    val dynaEditTextView = viewCreator.createEditTextView(itemModel as EditTextModel)
                    // Edit text and checkbox views are also recorded in the form map, so buttons
                    // can reach them by their form key.
                    addFormFieldToMap(dynaEditTextView, itemModel as FormFieldModel<*>)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(dynaEditTextView)
                }

                ItemModel.Type.checkbox -> {
                    val dynaCheckboxView = viewCreator.createCheckboxView(itemModel as CheckboxModel)
                    addFormFieldToMap(dynaCheckboxView, itemModel as FormFieldModel<*>)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(dynaCheckboxView)
                }

                else -> {
                    val generic = viewCreator.createGenericPaywallView(itemModel)
                    (if (pinToBottom) uiUpdate.bottomContentViews else uiUpdate.mainContentViews).add(generic)
                }
            }
        }
    }

    private fun addFormFieldToMap(view: FormFieldView<*>, model: FormFieldModel<*>) {
        // Throws if the field model has no form key, and that error ends the load through
        // setupError.
        formFieldViewMap[model.form!!] = view
    }

    /**
     * Returns the subscription handle; disposing it stops any work still pending and stops the
     * update from being applied.
     */
    private fun loadUI(): Disposable {
        // Combines the default configuration JSON with the mutation JSON and deserializes the
        // result once both are available. The view work in createUI runs on a
        // worker scheduler, and setupSuccess runs on the Android main thread, which is where the
        // views are attached.
        val observable: Observable<UiUpdate> = Observable.zip(jsonProvider.getDefaultConfigurationJson(), jsonProvider.getMutationJson(), deserializeConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(createUI)
                .observeOn(AndroidSchedulers.mainThread())
        // The chain runs when this subscription is made, so calling loadUI starts a full reload of
        // both JSON sources.
        return observable.subscribe(setupSuccess, setupError)
    }

    /**
     * Must run before the returned view is attached, because attaching calls loadUI, which uses
     * the delegate, the provider and the view creator set here. Each call replaces those fields.
     */
    fun createView(context: Context, jsonProviderParam: ConfigurationJsonProvider): DynaUiView {
        val displayMetrics = context.resources.displayMetrics
        // The screen density values go to the delegate along with the override strings and the
        // model-created subject.
        jsonDelegate = BamJsonDelegate(displayMetrics.densityDpi, displayMetrics.density, overrideStrings, onViewModelCreated)

        this.jsonProvider = jsonProviderParam
        viewCreator = ViewCreator(context, onViewCreated)
        val view = DynaUiView(context)
        view.addOnAttachStateChangeListener(this)
        uiView = view
        return view
    }

    /**
     * Sends the clicked view to the shared click stream; subscribers read the model from the
     * view's tag.
     */
    private val defaultClickListener = View.OnClickListener { v -> clickEvents.onNext(v) }

    /**
     * Opens the model's href with an ACTION_VIEW intent. If the launch throws, for example because
     * no activity can handle the URI, the error is logged and the click does nothing else.
     */
    private val hrefClickListener = View.OnClickListener { v ->
        if (v.getTag(R.string.KEY_VIEW_MODEL) != null) {
            val model = v.getTag(R.string.KEY_VIEW_MODEL) as? ItemModel
            if (model?.href != null) {
                try {
                    v.context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(model.href)))
                } catch (e: Exception) {
                    LogInstrumentation.e(TAG, "failed to launch intent for href", e)
                }
            }
        }
    }

    /**
     * Lets other code send a view into the same click stream as real clicks; a null view is
     * ignored.
     */
    fun fireOnClick(v: View?) {
        if (v != null) {
            clickEvents.onNext(v)
        }
    }

    private val focusChangeListener = View.OnFocusChangeListener { v, _ -> focusChangeEvents.onNext(v) }

    /**
     * Starts a load only when none is held or the last one was disposed, so a view that is
     * detached and attached again loads the UI again.
     */
    override fun onViewAttachedToWindow(view: View) {
        if (uiLoadingProcess == null || uiLoadingProcess!!.isDisposed) {
            uiLoadingProcess = loadUI()
        }
    }

    /**
     * Disposes a running load when the view leaves the window, so results do not arrive after
     * detach.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (uiLoadingProcess == null || uiLoadingProcess!!.isDisposed) {
            return
        }
        uiLoadingProcess?.dispose()
    }

    /**
     * Each call wraps the subject in new doOnEach stages, so listeners are attached only for
     * events seen through a subscribed returned stream. hide() keeps callers from casting back to
     * the subject and emitting events.
     */
    fun onViewCreated(): Observable<ViewCreatedEvent> {
        return onViewCreated.doOnEach(addClick).doOnEach(addFocus).hide()
    }

    fun onViewModelCreated(): Observable<ItemModel> {
        return onViewModelCreated.hide()
    }

    fun shareClick(): Observable<View> {
        return clickEvents.hide()
    }

    fun shareFocus(): Observable<View> {
        return focusChangeEvents.hide()
    }

    /**
     * Attaches the property-update action only when the view can provide one and the model
     * supports it; otherwise it only logs the view class. The view's tag is then set to the model.
     */
    private fun setupOnSelectPropertyUpdateComponent(view: View, model: ItemModel?) {
        if (view is OnSelectUpdatePropertyMultiStepAction.Provider && model is SupportsOnSelectUpdatePropertyActionMethods<*>) {
            val supportsOnSelectUpdatePropertyActionMethods = model as SupportsOnSelectUpdatePropertyActionMethods<*>

            val onSelectUpdatePropertyAction = (view as OnSelectUpdatePropertyMultiStepAction.Provider).provide()

            onSelectUpdatePropertyAction?.attach(view, supportsOnSelectUpdatePropertyActionMethods, this)
            view.tag = model
        } else {
            LogInstrumentation.d("[attachAction]", "could not attach onSelecPropertyUpdate on view of type: " + view.javaClass.name)
        }
    }

    /**
     * Works like the property-update setup, but uses the execute-method provider and model
     * interface.
     */
    private fun setupOnSelectExecuteMethod(view: View, model: ItemModel?) {
        if (view is OnSelectExecuteMethodMultiStepAction.Provider && model is SupportsOnSelectExecuteActionModel<*>) {
            val supportsOnSelectExecuteActionModel = model as SupportsOnSelectExecuteActionModel<*>
            val onSelectExecuteMethodAction = (view as OnSelectExecuteMethodMultiStepAction.Provider).provideExecuteAction()

            onSelectExecuteMethodAction?.attach(view, supportsOnSelectExecuteActionModel, this)
            view.tag = model
        } else {
            LogInstrumentation.d("[attachAction]", "could not attach onSelecExecuteMethod on view of type: " + view.javaClass.name)
        }
    }

    /**
     * Holds the results of createUI for setupSuccess: the parsed config, an optional background
     * carousel, and the main and bottom views in item order.
     */
    class UiUpdate {
        var uiConfig: UIConfig? = null
        var backgroundCarousel: DynaCarouselView? = null
        var mainContentViews: MutableList<View> = ArrayList()
        var bottomContentViews: MutableList<View> = ArrayList()
    }

    companion object {
        /**
         * The log tag is the class's full name.
         */
        private val TAG = DynaUi::class.java.name
    }
}
