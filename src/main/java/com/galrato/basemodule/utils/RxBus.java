/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and
 * toObservable filters that stream by class, so subscribers receive only later events of that
 * type.
 */
package com.galrato.basemodule.utils;

import io.reactivex.Observable;

public class RxBus {
    private static   RxBus             sCachedInstance;
    private static volatile RxBus      sInstance;
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private final    io.reactivex.subjects.Subject<Object>   subject = io.reactivex.subjects.PublishSubject.create().toSerialized();

    private RxBus() {
    }

    /**
     * Double-checked locking on the volatile field creates exactly one bus.
     */
    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public <T> Observable<T> toObservable(Class<T> clas) {
        return subject.ofType(clas);
    }
}
