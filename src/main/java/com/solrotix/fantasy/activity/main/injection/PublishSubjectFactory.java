/*
 * Creates a new RxJava PublishSubject on each get() call, typed as Object; the PresenterModule
 * owner is held but plays no part in producing it.
 */
package com.solrotix.fantasy.activity.main.injection;

import dagger.internal.Factory;
import io.reactivex.subjects.PublishSubject;

public final class PublishSubjectFactory implements Factory<Object> {
    public final PresenterModule owner;

    public PublishSubjectFactory(PresenterModule presenterModule) {
        this.owner = presenterModule;
    }

    @Override
    public final Object get() {
        return PublishSubject.create();
    }
}
