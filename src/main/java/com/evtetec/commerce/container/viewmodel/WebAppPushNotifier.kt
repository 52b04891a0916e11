/*
 * Either maps a boolean result through CommerceContainerResultFactory with a string, or posts a
 * push notification before passing a WebApp downstream. The notification branch picks the rich or
 * the simple builder by whether the notification has displayable content. It then prepares that
 * content as a Single and posts it through PostNotificationFunction. The returned Single emits the
 * WebApp only after posting completes.
 */
package com.evtetec.commerce.container.viewmodel

import com.fentatia.player.delegates.buffer.ObservableFilter
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.notifications.PushNotificationHandler
import com.solrotix.fantasygames.notifications.builder.PostNotificationFunction
import com.solrotix.fantasygames.notifications.model.PushNotification
import com.solrotix.fantasygames.notifications.model.hasDisplayableContent
import io.reactivex.Completable
import io.reactivex.Single

// kind selects which of the bundled callbacks runs
class WebAppPushNotifier(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {
    /**
     * argument holds the factory for kind 0 and the notification for every other kind; receiver
     * holds the string or the handler to match.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.mapBooleanResult(
                receiver as String,
                argument as CommerceContainerResultFactory,
                o as Boolean
            )
            else -> {
                val handler = receiver as PushNotificationHandler
                val notification = argument as PushNotification
                val webApp = o as WebApp
                val completable: Completable
                // Both paths are built the same way and differ only in which builder and content
                // source they use.
                if (notification.hasDisplayableContent()) {
                    val builder = handler.richBuilder
                    val content = handler.richContent(notification)
                    val single = builder.prepare(content)
                    val postFunction = PostNotificationFunction(content, builder)
                    completable = single.flatMapCompletable(ObservableFilter(postFunction, 2))
                } else {
                    val builder = handler.simpleBuilder
                    val content = handler.simpleContent(notification)
                    val single = builder.prepare(content)
                    val postFunction = PostNotificationFunction(content, builder)
                    completable = single.flatMapCompletable(ObservableFilter(postFunction, 2))
                }
                // andThen subscribes to the Single only once the completable finishes, so an error
                // in preparing or posting the notification reaches the subscriber and the web app
                // is not emitted.
                return completable.andThen(Single.just(webApp))
            }
        }
    }
}
