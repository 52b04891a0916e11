/*
 * Events a collapsible text view emits when it switches between collapsed and expanded.
 */
package com.evtetec.widget.expandabletext

sealed class ExpandableTextViewEvent {

    object CollapseTextView : ExpandableTextViewEvent()

    object ExpandTextView : ExpandableTextViewEvent()
}
