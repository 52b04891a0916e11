/*
 * Rx Action that, when run, disposes a shared CompositeDisposable and with it every subscription
 * it holds.
 */
package com.evtetec.extension.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public final class DisposeAction implements Action {
   public final CompositeDisposable disposables;

   public DisposeAction(CompositeDisposable disposables) {
      this.disposables = disposables;
   }

   @Override
   public final void run() {
      // Disposing again does nothing, and any disposable added afterwards is disposed at once.
      this.disposables.dispose();
   }
}
