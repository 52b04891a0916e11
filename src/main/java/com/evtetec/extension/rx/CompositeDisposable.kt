/*
 * Lets `composite += disposable` add a Disposable to the composite.
 */
package com.evtetec.extension.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
