// Stands in for Room's RxJava 2 support (androidx.room:room-rxjava2, not served): its minified
// androidx.room.t, the ObservableOnSubscribe behind RxRoom.createObservable. It emits one signal at
// once and one each time the InvalidationTracker reports a change in the given tables, and removes
// its observer when the subscriber disposes.
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.Set;

public final class t implements ObservableOnSubscribe<Object> {

    /** The signal item; subscribers re-run their query on it and never read it. */
    public static final Object NOTHING = new Object();

    private final String[] tableNames;
    private final RoomDatabase database;

    public t(String[] tableNames, RoomDatabase database) {
        this.tableNames = tableNames;
        this.database = database;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> emitter) {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                emitter.onNext(NOTHING);
            }
        };
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposables.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
        emitter.onNext(NOTHING);
    }
}
