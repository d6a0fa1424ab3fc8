/*
 * Shows a grid or list of designers' head images. Each image is cropped with rounded corners and
 * sized to 138 by 180 dp. setData must supply a list before the RecyclerView asks for its item
 * count. setData only swaps the reference, so the caller is responsible for notifying the adapter
 * of the change.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.BoxDesignerBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestHolder> {
    /**
     * Captured from the parent in onCreateViewHolder; RecyclerView always creates a holder before
     * binding it, so this is set by the time onBindViewHolder runs.
     */
    private Context context;
    private List<BoxDesignerBean> data;

    public void setData(List<BoxDesignerBean> data) {
        // Stores the reference and does not notify the adapter; the caller must trigger a refresh
        // itself.
        this.data = data;
    }

    @NonNull
    @Override
    public TestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_box, parent, false);
        return new TestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestHolder holder, int position) {
        // Uses an 8 dp radius, with corner flags true, false, true, false.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, PhoneInfoUtil.dp2px(8));
        transform.setNeedCorner(true, false, true, false);
        RequestOptions options = RequestOptions
                .bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(138), PhoneInfoUtil.dp2px(180));
        // Only the head image is bound; the name view looked up in the holder is not written to
        // here.
        Glide.with(MyApplication.getApplication()).load(data.get(position).getHeadUrl()).apply(options).into(holder.head);

    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, because data starts out null.
        return data.size();
    }

    static class TestHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;

        public TestHolder(@NonNull View view) {
            super(view);
            head = view.findViewById(R.id.item_in_box_head);
            name = view.findViewById(R.id.item_in_box_name);
        }
    }
}
