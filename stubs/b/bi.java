// Stand-in for the obfuscated rx Observable: create, subscribeOn, observeOn and subscribe.
package b;

public class bi<T> {

    /** OnSubscribe: emits to the subscriber when subscribed. */
    public interface a<T> {
        void a(cy<? super T> subscriber);
    }

    private final a<T> onSubscribe;

    protected bi(a<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    /** create. */
    public static <T> bi<T> a(a<T> onSubscribe) {
        return new bi<>(onSubscribe);
    }

    /** subscribeOn: the OnSubscribe runs on the scheduler; what it throws goes to onError. */
    public final bi<T> d(final bk scheduler) {
        return new bi<>(new a<T>() {
            @Override
            public void a(final cy<? super T> subscriber) {
                scheduler.a(new Runnable() {
                    @Override
                    public void run() {
                        subscribe(subscriber);
                    }
                });
            }
        });
    }

    /** observeOn: the subscriber's events are delivered on the scheduler, in order. */
    public final bi<T> a(final bk scheduler) {
        return new bi<>(new a<T>() {
            @Override
            public void a(final cy<? super T> subscriber) {
                subscribe(new cy<T>() {
                    @Override
                    public void aE_() {
                        scheduler.a(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.aE_();
                            }
                        });
                    }

                    @Override
                    public void a(final Throwable e) {
                        scheduler.a(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.a(e);
                            }
                        });
                    }

                    @Override
                    public void b_(final T t) {
                        scheduler.a(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.b_(t);
                            }
                        });
                    }
                });
            }
        });
    }

    /** subscribe(): events are ignored; an error is rethrown on the thread it reaches, as rx does. */
    public final void D() {
        b(new cy<T>() {
            @Override
            public void aE_() {
            }

            @Override
            public void a(Throwable e) {
                throw new RuntimeException("error not handled by subscriber", e);
            }

            @Override
            public void b_(T t) {
            }
        });
    }

    /** subscribe(Subscriber). */
    public final void b(cy<? super T> subscriber) {
        subscribe(subscriber);
    }

    private void subscribe(cy<? super T> subscriber) {
        try {
            onSubscribe.a(subscriber);
        } catch (RuntimeException | Error e) {
            subscriber.a(e);
        }
    }
}
