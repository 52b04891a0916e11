/*
 * Runs named view methods when a toggle is clicked. attach installs the click listener and stores
 * the item's execute models. On click, execute reads the toggle's Int tag as the selected index
 * and picks every model whose selected value matches. For each listed method it resolves an
 * executor by enum name and a target view by id, then runs the executor if it supports that view,
 * or logs a warning otherwise. The three executors act only on views implementing
 * AutoInOutSupport.
 */
package com.fentatia.dyna_ui.model.multistep

import android.text.TextUtils
import android.view.View
import com.fentatia.dyna_ui.model.multistep.models.ExecuteMethod
import com.fentatia.dyna_ui.model.multistep.models.SelectionExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectExecuteActionModel
import com.fentatia.dyna_ui.view.item.DynaToggleView
import com.fentatia.dyna_ui.view.support.AutoInOutSupport
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class OnSelectExecuteMethodMultiStepAction : AbstractPaywallMultiStepAction<SupportsOnSelectExecuteActionModel<*>>() {

    /**
     * The method string must match a constant name exactly, because valueOf is case-sensitive:
     * "VIS_ANIM_IN" resolves, but "vis_anim_in" does not.
     */
    enum class AvailableExecutors(val translater : SmallTranslater) {

        /**
         * Toggles the target's auto-out animation. None of the three executors reads the
         * ExecuteMethod argument.
         */
        TOG_VIS_ANIM(object : SmallTranslater {
            override fun isViewSupported(view: View?) : Boolean {
                return view is AutoInOutSupport;
            }

            override fun callViewHereIsData(view: View?, method: ExecuteMethod) {
                if (view is AutoInOutSupport) {
                    view.toggleAutoOutAnimation()
                }
            }

        }),

        VIS_ANIM_OUT(object : SmallTranslater {
            override fun isViewSupported(view: View?) : Boolean {
                return view is AutoInOutSupport;
            }

            override fun callViewHereIsData(view: View?, method: ExecuteMethod) {
                if (view is AutoInOutSupport) {
                    view.autoOut()
                }
            }

        }),

        VIS_ANIM_IN(object : SmallTranslater {
            override fun isViewSupported(view: View?) : Boolean {
                return view is AutoInOutSupport;
            }

            override fun callViewHereIsData(view: View?, method: ExecuteMethod) {
                if (view is AutoInOutSupport) {
                    view.autoIn()
                }
            }
        })
    }

    /**
     * isViewSupported is checked before callViewHereIsData; each implementation also repeats the
     * type check, so a call on an unsupported view does nothing.
     */
    interface SmallTranslater {

        fun isViewSupported(view: View?) : Boolean

        fun callViewHereIsData(view: View?, method: ExecuteMethod)

    }


    /**
     * Set by attach; until then it is null and execute does nothing.
     */
    private var executeActions: List<SelectionExecuteActionModel>? = null

    override fun execute(view: View, dynaUi: com.fentatia.dyna_ui.DynaUi) {
        // Clicks on any other view type are ignored.
        if (view is DynaToggleView) {
            // A null or non-Int tag gives null.
            val tagInt : Int? =
                if (view.tag is Int) (view.tag as Int)
                else null
            if (executeActions != null && executeActions!!.isNotEmpty()) {
                for (model in executeActions!!) {
                    if (tagInt == null) {
                        // With no Int tag the loop stops at the first model, so nothing runs.
                        break;
                    }
                    // Every matching model runs, not just the first, so two models with the same
                    // selected value both execute.
                    if (model.selected == tagInt) {
                        if (model.executeList != null) {
                            for (method in model.executeList!!) {
                                // An empty or null method name becomes "", which matches no
                                // constant and ends in the warning branch.
                                var something =
                                    if (TextUtils.isEmpty(method.method)) ""
                                    else method.method
                                val availableExecutors : AvailableExecutors? =
                                    try {
                                        // valueOf throws for unknown names; the exception is
                                        // logged and the executor becomes null.
                                        AvailableExecutors.valueOf(something!!);
                                    } catch (e : Exception) {
                                        LogInstrumentation.w("onSelectExecute", String.format(
                                                "could not find an available executor for method %s", something))
                                        null
                                    }

                                val target : View? =
                                    dynaUi.uiView!!.getPaywallHierarchyViewById(method.id)

                                // A null executor, a null target and an unsupported target all
                                // take the warning branch. For example, VIS_ANIM_OUT on a view
                                // without AutoInOutSupport only logs.
                                if (availableExecutors?.translater?.isViewSupported(target) ?: false) {
                                    availableExecutors?.translater?.callViewHereIsData(target, method)
                                } else {
                                    // show warning
                                    val availableExecutorsName: String =
                                        if (availableExecutors != null) {
                                            AvailableExecutors::class.java.name
                                        } else {
                                            "null-executor"
                                        }

                                    // The warning names the target's runtime class, or
                                    // "null-view".
                                    val viewClassName = if (target != null) {
                                        target::class.java.name
                                    } else {
                                        "null-view"
                                    }
                                    LogInstrumentation.w("OnSelectExecute", "executor " +
                                            availableExecutorsName +
                                            ", and method " +
                                            something +
                                            ", coiuld not be used on view type " +
                                            viewClassName)

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * super.attach installs the click listener first. The list is read only here, so reassigning
     * the item's property later has no effect until attach runs again.
     */
    override fun attach(view: View, modelItem: SupportsOnSelectExecuteActionModel<*>, dynaUi: com.fentatia.dyna_ui.DynaUi) {
        super.attach(view, modelItem, dynaUi)
        executeActions = modelItem.selectionExecuteActionModels
    }

    interface Provider {
        fun provideExecuteAction(): OnSelectExecuteMethodMultiStepAction
    }


}
