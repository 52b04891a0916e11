/*
 * A Dagger factory with no dependencies. Each get() asks the module's providesNewRelicRecorder for
 * a Recorder and rejects a null result, so the module alone decides how the recorder is built.
 */
package com.evtetec.telx.insights.injection;

import com.evtetec.insights.core.recorder.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InsightsModule_ProvidesNewRelicRecorderFactory implements Factory<Recorder> {
    private final InsightsModule module;

    private InsightsModule_ProvidesNewRelicRecorderFactory(InsightsModule module) {
        this.module = module;
    }

    @Override
    public Recorder get() {
        return providesNewRelicRecorder(module);
    }

    public static InsightsModule_ProvidesNewRelicRecorderFactory create(InsightsModule module) {
        return new InsightsModule_ProvidesNewRelicRecorderFactory(module);
    }

    public static Recorder providesNewRelicRecorder(InsightsModule instance) {
        Recorder recorder = instance.providesNewRelicRecorder();
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(recorder);
        return recorder;
    }
}
