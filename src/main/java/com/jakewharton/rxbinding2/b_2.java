package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An {@link Observable} which also has access to the most recent value.
 */
public abstract class b_2<T> extends Observable<T> {

    // Observable without the initial value
    public final Observable<T> d() {
        return new a_2();
    }

    //执行e, 并发送最近数据值
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // e runs first so the observer is subscribed before b() is emitted as the initial value.
        e(observer);
        observer.onNext(b());
    }

    //获取最新值
    public abstract T b();

    public abstract void e(Observer<? super T> observer);

    public final class a_2 extends Observable<T> {
        @Override
        public void subscribeActual(Observer<? super T> observer) {
            // Only e runs here, so no b() value is pushed on subscribe.
            b_2.this.e(observer);
        }
    }
}
