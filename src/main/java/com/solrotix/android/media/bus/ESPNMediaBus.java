package com.solrotix.android.media.bus;

import androidx.annotation.NonNull;

import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Base for the serialized in-app event buses. Observers are delivered events on the computation scheduler.
 */
public abstract class ESPNMediaBus<T> {

    /**
     * The tag is taken from CommonMediaBus, so logs from every subclass use that name.
     */
    private static final String TAG = CommonMediaBus.class.getSimpleName();


    /**
     * Buffer size to help with back pressure for when the subscriber cannot keep up with the number of elements
     * emitted from the producer.
     */
    private static final int DEFAULT_BACK_PRESSURE_BUFFER_SIZE = 15;

    /**
     * Wrapped in SerializedSubject so that onNext calls from different threads are delivered one
     * at a time.
     */
    private final Subject<T, T> serializedSubject;

    /**
     * Keeps one subscription per observer, so a repeat subscribe call does not cause duplicate
     * delivery.
     */
    private final Map<Observer, Subscription> serializedObserver;

    public ESPNMediaBus() {
        serializedSubject = new SerializedSubject<>(PublishSubject.<T>create());
        serializedObserver = new ConcurrentHashMap<>();
    }

    /**
     * Subscribes to the bus in order to receive its events.
     * This uses a default back pressure buffer size
     * @param observer observer to receive events
     * @return The subscription
     */
    public synchronized Subscription subscribe(@NonNull Observer observer) {
        return subscribe(observer, DEFAULT_BACK_PRESSURE_BUFFER_SIZE);
    }

    /**
     * Subscribes to the bus in order to receive its events.
     * @param observer observer to receive events
     * @param backPressureBufferSize buffer size to help with back pressure
     * @return subscription
     */
    public Subscription subscribe(@NonNull Observer observer, int backPressureBufferSize) {
        // Locked so that the check and the put cannot interleave and create two subscriptions for
        // one observer.
        synchronized (serializedObserver) {
            Subscription subscription = serializedObserver.get(observer);

            // A stale, unsubscribed entry is replaced with a fresh subscription.
            if (subscription == null || subscription.isUnsubscribed()) {
                LogHelper.d(TAG, "subscribe() Subscribing new observer: " + observer.toString());
                // The buffer absorbs bursts. If a slow observer overflows it, onBackpressureBuffer
                // signals an error to that observer.
                subscription = serializedSubject
                        .onBackpressureBuffer(backPressureBufferSize)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .subscribe(observer);
                serializedObserver.put(observer, subscription);
            } else {
                LogHelper.w(TAG, "Not subscribing to observer b/c it's already subscribed: " + observer.toString());
            }

            return subscription;
        }
    }

    /**
     * Unsubscribes an observer
     * @param observer the observer to unsubscribe
     */
    public void unSubscribe(@NonNull Observer observer) {
        try {
            LogHelper.d(TAG, "unSubscribe(): unSubscribing observer: " + observer.toString());
            synchronized (serializedObserver) {
                Subscription subscription = this.serializedObserver.remove(observer);
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }
        } catch (Exception e) {
            CrashlyticsHelper.logException(e);
        }
    }

    /**
     * Indicates whether or not we are already possessing a subscription for the incoming observer.
     * @param observer {@link Observer} doing the check.
     * @return true if there is a subscription, false otherwise.
     */
    public boolean isSubscribed(@NonNull Observer observer) {
        if (serializedObserver == null) {
            return false;
        } else {
            synchronized (serializedObserver) {
                return serializedObserver.containsKey(observer);
            }
        }
    }

    /**
     * Posts the event to the subscribed observers, if there are any.
     * @param event the event to post
     */
    public synchronized void post(@NonNull T event) {
        // PublishSubject does not replay events, so an event posted with no observers is dropped
        // and only logged.
        if (serializedSubject.hasObservers()) {
            serializedSubject.onNext(event);
        } else {
            LogHelper.w(TAG, " subject has no observers for event: " + event);
        }
    }

    /**
     * @return Number of subscribed observers in the bus
     */
    public int getSubscriberCount() {
        return serializedObserver.size();
    }

}
