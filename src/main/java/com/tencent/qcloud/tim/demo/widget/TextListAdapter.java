/*
 * Generic RecyclerView adapter that shows each list item as one line of text from String.valueOf,
 * with one simple_list_item_1 row per item.
 */
package com.tencent.qcloud.tim.demo.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as it was passed in; subclasses read it, and changes to it appear only
     * after the adapter is notified.
     */
    protected List<T> list;

    public TextListAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is needed; the root of
        // simple_list_item_1 is a TextView, which is why binding can cast itemView to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
