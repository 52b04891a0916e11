/*
 * Supplies the MVI wiring for the reaction dialog. Relayed system events become intents, and the
 * module builds the default view state and the router. The first intent is derived from the
 * fragment arguments: the ReactionSheet read there becomes an Open intent, which the
 * initial-intent source feeds into the cycle. A dialog created without that argument therefore
 * fails while its dependencies are provided.
 */
package com.evtetec.reactions.injection

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mydisney.injection.BundleArguments
import com.evtetec.reactions.ARGUMENT_REACTION
import com.evtetec.reactions.model.ReactionSheet
import com.evtetec.reactions.router.ContentReactionRouter
import com.evtetec.reactions.view.ContentReactionIntent
import com.evtetec.reactions.view.ContentReactionView
import com.evtetec.reactions.viewmodel.ContentReactionViewModel
import com.evtetec.reactions.viewmodel.ContentReactionViewState
import io.reactivex.Observable

class ContentReactionMviModule : AndroidMviModule<ContentReactionIntent, ContentReactionViewState, ContentReactionView, ContentReactionViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<ContentReactionIntent> {

    /**
     * Each relayed configuration change becomes a ConfigurationChanged intent carrying the new
     * configuration, as sent by the dialog's onConfigurationChanged.
     */
    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<ContentReactionIntent> =
        relay
            .events(ConfigurationChanged::class.java)
            .map { ContentReactionIntent.ConfigurationChanged(it.configuration) }

    /**
     * Cancelling the dialog is mapped to the Dismiss intent, and the event's contents are ignored.
     */
    fun provideDialogCancelledObservable(relay: SystemEventRelay): Observable<ContentReactionIntent> =
        relay
            .events(DialogCancelled::class.java)
            .map { ContentReactionIntent.Dismiss }

    /**
     * The initial view state sets only darkMode, read from the host activity when this is
     * provided.
     */
    fun provideDefaultViewState(activity: AppCompatActivity) = ContentReactionViewState(darkMode = activity.isDarkModeEnabled)

    @MviScope
    fun provideRouter(handler: ContentReactionHandler): MviRouter = ContentReactionRouter(handler)

    /**
     * Scoped so one initial-intent source is shared within the MVI scope; the behavior is the
     * MVI cycle's default initial-intent source.
     */
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: ContentReactionIntent
    ): Observable<ContentReactionIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )

    /**
     * Wraps the sheet from the arguments in an Open intent, which is the intent passed to
     * provideInitialIntentSource.
     */
    @InitialIntent
    fun provideInitialIntent(reactionSheet: ReactionSheet): ContentReactionIntent = ContentReactionIntent.Open(reactionSheet)

    fun provideReactionSheet(
        @FragmentArguments arguments: Bundle
    ): ReactionSheet {
        // On API 33 and newer the sheet is read through a BundleArguments helper, while older
        // versions use the deprecated getParcelable with the key written by bundle(). If either
        // branch yields null, the call throws IllegalArgumentException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleArguments.getReactionSheet(arguments) as ReactionSheet?
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ReactionSheet>(ARGUMENT_REACTION)
        } ?: throw IllegalArgumentException("Missing required argument: $ARGUMENT_REACTION")
    }
}
