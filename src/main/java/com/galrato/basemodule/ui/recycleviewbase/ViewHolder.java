/*
 * Wraps one inflated row view for RecyclerView. Each child found by id is cached in a SparseArray,
 * so rebinding the same holder does not search the view tree again. fromLayout inflates the row
 * without attaching it to the parent, as RecyclerView requires, and setText builds on getView.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder: the row view, with its child views looked up once by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public static ViewHolder fromView(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public static ViewHolder fromLayout(Context context, ViewGroup parent, int layoutId) {
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, and get then returns null again, so such an id is
        // searched for on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so the wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // Throws if the id is missing or the view is not a TextView; it returns this so that calls
        // can be chained.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
