/*
 * Base for disposable Flowable subscribers. It keeps at most one upstream subscription, forwards
 * any demand stored in requested before that subscription arrived, and then requests unbounded
 * demand. On dispose it cancels upstream and then disposes the attached resource list.
 */
package reactive.subscriber;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.ListCompositeDisposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

public abstract class ResourceSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    public final ListCompositeDisposable disposables = new ListCompositeDisposable();

    public final AtomicLong requested = new AtomicLong();

    @Override
    public final void onSubscribe(Subscription s) {
        Objects.requireNonNull(s, "next is null");
        boolean isFirst;
        // Only the first subscription is kept; a later one is cancelled at once.
        if (!subscription.compareAndSet(null, s)) {
            s.cancel();
            // The double-subscription report is skipped when the slot holds CANCELLED, meaning the subscriber was
            // already disposed.
            if (subscription.get() != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(this.getClass());
            }
            isFirst = false;
        } else {
            isFirst = true;
        }
        if (isFirst) {
            // Demand built up before subscription is taken and zeroed atomically, then forwarded,
            // so none of it is lost or sent twice.
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }
            // request everything once subscribed
            SubscriptionHelper.deferredRequest(subscription, requested, Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        // Resources are disposed only when this call performed the cancellation, so repeated
        // dispose calls do nothing further.
        if (SubscriptionHelper.cancel(subscription)) {
            disposables.dispose();
        }
    }
}
