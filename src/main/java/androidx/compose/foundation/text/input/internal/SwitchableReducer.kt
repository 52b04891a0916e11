/*
 * Dispatches a one-argument call by index using two captured values, first and second, cast as
 * each branch needs. Index 0 takes a MatchResult, widens a span held in two shared IntRefs and
 * returns an empty string. Index 1 forwards an error to a static handler. Any other index wraps
 * the posting of a notification in a Completable.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Notification
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper
import com.solrotix.fantasygames.notifications.builder.NotificationBuilder
import com.solrotix.fantasygames.notifications.builder.PostNotificationCallable
import com.solrotix.fantasygames.notifications.model.NotificationContent
import io.reactivex.Completable
import kotlin.jvm.internal.Ref

class SwitchableReducer(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                // Records the start of the first match and the end of the latest one
                val start = first as Ref.IntRef
                val end = second as Ref.IntRef
                val match = p1 as MatchResult
                // start is set only while it still holds -1, so callers must start it at -1, and
                // it keeps the first match. end is overwritten on every call with one past the
                // last matched index, so matches at 2..4 and then 8..9 give start 2 and end 10.
                if (start.element == INVALID_INDEX) {
                    start.element = match.range.first
                }
                end.element = match.range.last + 1
                ""
            }
            1 ->
                DefaultDeviceAccessContextHelper.handleError(
                    first as ServiceTransaction,
                    second as DefaultDeviceAccessContextHelper,
                    p1 as Throwable,
                )
            else -> {
                val builder = first as NotificationBuilder
                val content = second as NotificationContent
                val notification = p1 as Notification
                // fromCallable defers the posting until the Completable is subscribed.
                Completable.fromCallable(PostNotificationCallable(notification, builder, content))
            }
        }

    companion object {
        private const val INVALID_INDEX: Int = -1
    }
}
