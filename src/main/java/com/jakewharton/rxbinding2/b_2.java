package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An {@link Observable} which also has access to the most recent value.
 */
public abstract class b_2<T> extends Observable<T> {

    // Observable without the initial value
    public final Observable<T> skipInitialValue() {
        return new Skipped();
    }

    //执行subscribeListener, 并发送最近数据值
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // subscribeListener runs first so the observer is subscribed before getInitialValue() is emitted as the initial value.
        subscribeListener(observer);
        observer.onNext(getInitialValue());
    }

    //获取最新值
    public abstract T getInitialValue();

    public abstract void subscribeListener(Observer<? super T> observer);

    public final class Skipped extends Observable<T> {
        @Override
        public void subscribeActual(Observer<? super T> observer) {
            // Only subscribeListener runs here, so no getInitialValue() value is pushed on subscribe.
            b_2.this.subscribeListener(observer);
        }
    }
}
