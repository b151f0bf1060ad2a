// Stand-in for the obfuscated rx Subscriber: receives onNext, onCompleted and onError.
package b;

public abstract class cy<T> {

    /** onCompleted. */
    public abstract void aE_();

    /** onError. */
    public abstract void a(Throwable e);

    /** onNext. */
    public abstract void b_(T t);
}
