/*
 * Text list of function entries that also reports taps: each row gets a click handler when it is
 * bound, and the handler passes that row's entry and position to the listener given to
 * setOnItemClickListener.
 */
package com.tencent.qcloud.tim.demo.job;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.demo.bean.FunBean.ResultBean.FunctionListBean;
import com.tencent.qcloud.tim.demo.widget.TextListAdapter;

import java.util.List;

public class FunListAdapter extends TextListAdapter<FunctionListBean> {

    /**
     * Must be set before any bound row is tapped, since the click lambda calls it directly.
     */
    private OnItemClickListener listener;

    public FunListAdapter(Context context, List<FunctionListBean> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(list.get(position), position));
    }

    public interface OnItemClickListener {
        void onItemClick(FunctionListBean data, int position);
    }
}
