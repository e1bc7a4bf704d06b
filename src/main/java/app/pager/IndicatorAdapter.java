/*
 * An abstract data source for a pager indicator. Subclasses supply the item count, one indicator
 * view and a title view per index. They call the notify methods so that registered
 * DataSetObservers learn of changes. Every page reports a relative width of 1 unless getPageWidth
 * is overridden.
 */
package app.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class IndicatorAdapter {

    /**
     * The observer list lives only here. The register and notify methods are final and all
     * delegate to it, so subclasses cannot route around it.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IndicatorView createIndicator(Context context);

    public abstract TitleViewCallback createTitleView(Context context, int index);

    public float getPageWidth(Context context, int index) {
        return 1;
    }


    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
