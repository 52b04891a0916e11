// Stands in for Room's RxJava 2 support (androidx.room:room-rxjava2, not served): its minified
// androidx.room.v, the SingleOnSubscribe behind RxRoom.createSingle. Each subscription runs the
// query's callable and emits its result; an exception from the query goes to the subscriber.
package androidx.room;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class v<T> implements SingleOnSubscribe<T> {

    private final Callable<T> callable;

    public v(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) {
        try {
            emitter.onSuccess(callable.call());
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
