/*
 * Generic list adapter that holds items in a list and hands filling each row view to a Binder
 * callback, so a fragment supplies only a bind method. Rows default to the platform's two-line
 * item layout, and texts fills its two standard text views. getView reuses convertView when one is
 * given, so a binder must set every field on each call, or stale text from a recycled row shows
 * through.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class RowAdapter<T> extends BaseAdapter {
    interface Binder<T> {
        void bind(T item, View row, int position);
    }

    private final int rowLayout;
    private final Binder<T> binder;
    final List<T> data = new ArrayList<>();

    RowAdapter(Binder<T> binder) {
        this(android.R.layout.simple_list_item_2, binder);
    }

    RowAdapter(int rowLayout, Binder<T> binder) {
        this.rowLayout = rowLayout;
        this.binder = binder;
    }

    void setData(List<T> list) {
        // setData replaces the contents, while addData appends. A null list adds nothing but still
        // triggers a refresh, so setData(null) empties the list.
        data.clear();
        addData(list);
    }

    void addData(List<T> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    static void texts(View row, CharSequence title, CharSequence sub) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(sub);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        binder.bind(data.get(position), row, position);
        return row;
    }
}
