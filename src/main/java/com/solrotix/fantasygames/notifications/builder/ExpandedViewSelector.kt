/*
 * Two-argument function that returns its optional view unchanged and ignores the Unit argument, so
 * the second input contributes no data.
 */
package com.solrotix.fantasygames.notifications.builder

import android.widget.RemoteViews
import com.evtetec.util.SimpleOptional

class ExpandedViewSelector: (SimpleOptional<RemoteViews>, Unit) -> SimpleOptional<RemoteViews> {
    override fun invoke(expandedView: SimpleOptional<RemoteViews>, unused: Unit): SimpleOptional<RemoteViews> {
        return expandedView
    }
}
