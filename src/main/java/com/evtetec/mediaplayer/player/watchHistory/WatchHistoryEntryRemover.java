/*
 * Acts either as a MaybeOnSubscribe that loads video IDs for key into the emitter through
 * WatchHistoryRepository, or as a Task Continuation that removes key while holding a lock.
 */
package com.evtetec.mediaplayer.player.watchHistory;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.o0;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class WatchHistoryEntryRemover implements MaybeOnSubscribe, Continuation {
    /**
     * Its runtime type must fit the role in use: subscribe casts it to WatchHistoryRepository,
     * while then casts it to o0.
     */
    public final Object lock;

    public final String key;

    public WatchHistoryEntryRemover(Object obj, String key) {
        this.lock = obj;
        this.key = key;
    }

    @Override
    public final void subscribe(MaybeEmitter watchHistoryEntry) {
        WatchHistoryRepository.loadVideoIds((WatchHistoryRepository) this.lock, this.key, watchHistoryEntry);
    }

    @Override
    public final Object then(Task task) {
        o0 lock = (o0) this.lock;
        String key = this.key;
        // The removal runs while holding this same object's monitor, and the incoming task is
        // returned unchanged.
        synchronized (lock) {
            lock.b.remove(key);
            return task;
        }
    }
}
