/*
 * A Dagger factory whose get creates a new, empty RxJava BehaviorSubject on each call, so subjects
 * from different calls share no events.
 */
package com.solrotix.articleviewer.injection;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

public final class BehaviorSubjectProvider implements Factory {
    public final ArticleViewerModule module;

    public BehaviorSubjectProvider(ArticleViewerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return BehaviorSubject.create();
    }
}
