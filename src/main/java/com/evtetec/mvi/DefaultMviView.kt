/*
 * Base MVI view that exposes one merged intent stream. The stream combines every source returned
 * by intentSources(), each wrapped with onErrorComplete and the exception handler, with the
 * intents pushed through produceIntent. Observables registered with addIntentSource are subscribed
 * straight into produceIntent, and their subscriptions are held in one composite until stop()
 * clears them.
 */
package com.evtetec.mvi

import androidx.media3.session.n0
import com.evtetec.extension.rx.onErrorComplete
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

abstract class DefaultMviView<Intent : MviIntent, ViewState : MviViewState>(
    private val exceptionHandler: (Throwable) -> Unit
) : MviView<Intent, ViewState> {

    // Intents produced directly by the view; merged into intents() together with the intent sources
    private val intentPublisher: Subject<Intent> = n0.b()
    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()

    abstract fun intentSources(): List<Observable<out Intent>>

    /**
     * intentSources() is called again on every call to intents(), so each caller gets a newly
     * merged stream built from a new list of sources.
     */
    final override fun intents(): Observable<Intent> =
        Observable.merge(intentSources()
          .map { it.onErrorComplete(exceptionHandler) })
          .mergeWith(intentPublisher)

    override fun stop() {
        // clear() disposes every held subscription but leaves the composite usable, so sources
        // added after stop() are tracked again.
        compositeDisposable.clear()
    }

    fun Observable<out Intent>.addIntentSource() {
        addIntentSourceInternal()
    }

    /**
     * The Disposable is returned so a caller can drop one source early; it also sits in the
     * composite, so stop() disposes it as well.
     */
    fun Observable<out Intent>.addIntentSourceInternal(): Disposable =
        subscribe(this@DefaultMviView::produceIntent)
          .also { it.addToCompositeDisposable() }

    fun produceIntent(intent: Intent) = intentPublisher.onNext(intent)

    fun Disposable.addToCompositeDisposable() {
        compositeDisposable.add(this)
    }
}
