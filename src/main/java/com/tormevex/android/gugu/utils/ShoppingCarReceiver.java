/*
 * Keeps one shared count of shopping-car orders: setCarOrderCount stores it in a volatile field
 * read by hasCarOrder and emits it through a BehaviorSubject seeded with 0, so each new subscriber
 * first receives the latest count.
 */
package com.tormevex.android.gugu.utils;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ShoppingCarReceiver {
    public static final ShoppingCarReceiver Instance = new ShoppingCarReceiver();

    private ShoppingCarReceiver() {
    }

    private BehaviorSubject<Integer> carOrderSubject = BehaviorSubject.create(0);
    private volatile int carOrderCount = 0;

    public Observable<Integer> observeCarOrderCountChange() {
        return carOrderSubject.asObservable().subscribeOn(Schedulers.computation());
    }

    public boolean hasCarOrder() {
        return carOrderCount > 0;
    }

    public void resetCarOrderCount() {
        setCarOrderCount(0);
    }

    private void setCarOrderCount(int count) {
        // The field is written before emitting, so a subscriber calling hasCarOrder sees the new
        // count.
        carOrderCount = count;
        carOrderSubject.onNext(count);
    }


    public void checkHasCarOrder() {

    }


    public void onReceive() {
    }
}
