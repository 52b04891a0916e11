/*
 * Applies property updates to other views when a view is clicked. attach installs the click
 * listener and stores the item's update models. execute reads the clicked view's tag as the
 * selected index, and takes every model with that selected value and a non-empty updates list.
 * Each update's target is looked up by id through DynaUi's view and passed to updateViewProperty.
 * Only the visibility property is acted on; other property names change nothing.
 */
package com.fentatia.dyna_ui.model.multistep

import android.view.View
import com.fentatia.dyna_ui.model.multistep.models.PropertyUpdate
import com.fentatia.dyna_ui.model.multistep.models.SelectionUpdatesActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectUpdatePropertyActionMethods
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class OnSelectUpdatePropertyMultiStepAction : AbstractPaywallMultiStepAction<SupportsOnSelectUpdatePropertyActionMethods<*>>() {
    /**
     * Null until attach runs; execute then does nothing.
     */
    private var actions: List<SelectionUpdatesActionModel>? = null

    /**
     * Does nothing for a null view or a null or empty property. Property and value are compared
     * ignoring case, so "Visibility" with "GONE" sets GONE.
     */
    private fun updateViewProperty(view: View?, update: PropertyUpdate) {
    if (view == null) {

    } else {
        val property = update.property
        val value = update.value
        if (property != null) {
            if (property.length == 0) {
                return
            } else {
                // Any property other than visibility, for example "alpha", is ignored.
                if ("visibility".equals(
                        property,
                        ignoreCase = true
                    )
                ) {
                    if ("gone".equals(value, ignoreCase = true)) {
                        view.visibility = View.GONE
                    } else {
                        if ("invisible".equals(
                                value,
                                ignoreCase = true
                            )
                        ) {
                            view.visibility = View.INVISIBLE
                        } else {
                            if ("toggle".equals(
                                    value,
                                    ignoreCase = true
                                )
                            ) {
                                // "toggle" flips between VISIBLE and GONE,
                                // so an INVISIBLE view becomes VISIBLE.
                                if (view.visibility == View.VISIBLE) {
                                    view.visibility = View.GONE
                                } else {
                                    view.visibility = View.VISIBLE
                                }
                            } else if ("toggle_invisible".equals(
                                    value,
                                    ignoreCase = true
                                )
                            ) {
                                // Flips between VISIBLE and INVISIBLE, so a GONE view becomes
                                // VISIBLE. Applying "toggle_invisible" twice to an INVISIBLE view
                                // gives VISIBLE, then INVISIBLE.
                                if (view.visibility == View.VISIBLE) {
                                    view.visibility = View.INVISIBLE
                                } else {
                                    view.visibility = View.VISIBLE
                                }
                            } else {
                                // Any value other than gone, invisible, toggle and
                                // toggle_invisible makes the view VISIBLE.
                                view.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    }

    override fun execute(view: View, dynaUi: com.fentatia.dyna_ui.DynaUi) {
        // Expects the tag to hold the selected index as an Int; the cast happens before any list
        // check.
        val index = view.tag as Int
        if (this.actions != null && !this.actions!!.isEmpty()) {
            for (j in this.actions!!) {
                // Updates apply in list order, and later ones act on the result of earlier ones.
                // For example, "gone" then "toggle" on the same view ends VISIBLE.
                if (j.selected == index && j.updates != null && !j.updates!!
                        .isEmpty()
                ) {
                    for (update in j.updates!!) {
                        val hasViewId =
                            dynaUi.uiView!!.getPaywallHierarchyViewById(update.id)
                        if (hasViewId == null) {
                            // A missing target is logged and skipped, and the remaining updates
                            // still run.
                            LogInstrumentation.w(
                                "OnSelectUpdatePropertyMultiStepAction",
                                "WARNING! action doesn't have a target view!"
                            )
                        } else {
                            updateViewProperty(hasViewId, update)
                        }
                    }
                }
            }
        }
    }

    override fun attach(view: View, modelItem: SupportsOnSelectUpdatePropertyActionMethods<*>, dynaUi: com.fentatia.dyna_ui.DynaUi) {
        super.attach(view, modelItem, dynaUi)
        // Read only at attach; a later reassignment of the item's property is not seen until
        // attach runs again.
        actions = modelItem.selectionUpdateActionItems
    }

    interface Provider {
        fun provide(): OnSelectUpdatePropertyMultiStepAction
    }
}
