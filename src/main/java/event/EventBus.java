package event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The one process-wide event bus: every event is posted to one subject, and every subscriber sees
 * the events posted after it subscribed.
 */
public final class EventBus {
    /**
     * A PublishSubject keeps nothing: an event posted with no subscriber is lost.
     */
    public static final Subject<Object> subject = PublishSubject.create();
    /**
     * bus and events are the same subject under other names; observe and getInstance return it
     * too.
     */
    public static final Subject<Object> bus = subject;
    public static final Subject<Object> events = subject;

    private EventBus() {
    }

    /**
     * Subscribers run on the posting thread, before post returns.
     */
    public static void post(Object event) {
        subject.onNext(event);
    }

    public static Observable<Object> observe() {
        return subject;
    }

    public static Observable<Object> getInstance() {
        return subject;
    }
}
