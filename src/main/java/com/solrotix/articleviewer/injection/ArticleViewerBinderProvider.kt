/*
 * Produces the initial intent stream by giving the module's provideInitialIntentSource the view
 * model store owner and the Initialize intent from ArticleViewerArgsProvider.
 */
package com.solrotix.articleviewer.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory
import com.solrotix.articleviewer.view.ArticleViewerIntent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

class ArticleViewerBinderProvider(
  val module: ArticleViewerMviModule,
  viewModelStoreOwnerProvider: FragmentModule_ViewModelStoreOwnerFactory<*>,
  val viewProvider: ArticleViewerArgsProvider
) : Factory<Observable<*>> {
  /**
   * The factory is stored as Provider<ViewModelStoreOwner>, the type that get() reads from.
   */
  val viewModelStoreOwnerProvider: Provider<ViewModelStoreOwner> = viewModelStoreOwnerProvider

  override fun get(): Observable<*> {
    val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwnerProvider.get()
    val view: ArticleViewerIntent = viewProvider.get()
    val observable = module.provideInitialIntentSource(
      viewModelStoreOwner,
      view
    )
    // Throws NullPointerException when the module method yields null, which keeps the non-null
    // Factory result.
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
