/*
 * Fills a popup list with icon-and-label rows, each built from one bean's drawable resource id and
 * title. setData swaps in a new list and refreshes the whole view. Until then the empty default
 * list keeps the count at zero.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailPopContentBean;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailPopContentAdapter extends RecyclerView.Adapter<WorkDetailPopContentAdapter.WorkDetailPopContentHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<WorkDetailPopContentBean> data = new ArrayList<>();

    public void setData(List<WorkDetailPopContentBean> data) {
        // Keeps the caller's list rather than copying it, so later changes to that list show up on
        // the next bind.
        this.data = data;
        notifyDataSetChanged();
    }

    public WorkDetailPopContentAdapter() {
    }

    @Override
    public WorkDetailPopContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkDetailPopContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_detail_pop_content, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkDetailPopContentHolder holder, int position) {
        // The value from getDrawable goes to setImageResource, so it must be a drawable resource
        // id.
        holder.iv.setImageResource(data.get(position).getDrawable());
        holder.tv.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class WorkDetailPopContentHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView tv;

        public WorkDetailPopContentHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.item_work_pop_content_img);
            tv = view.findViewById(R.id.item_work_pop_content_text);
        }
    }
}
