/*
 * Body behavior recording collapse state and the line count shown when collapsed.
 */
package com.evtetec.prism.card

data class CollapsableBodyBehavior(
    val collapsed: Boolean,
    val collapsedLineCount: Int
) : ComponentDetail.Standard.Body.Behavior
