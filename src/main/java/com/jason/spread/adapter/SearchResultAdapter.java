/*
 * Displays search results as a RecyclerView list of cards, each with a cover image and a title
 * from one SearchBean.DataBean. setList swaps in a new backing list and rebinds everything.
 * onBindViewHolder loads the image through Glide with a rounded-corner transform and forwards each
 * tap, by adapter position, to the OnDesignerWorkClick callback. That callback is read on every
 * tap, so it has to be set through setOnDesignerWorkClick before the user can tap an item.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.SearchBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setList is called.
     */
    private List<SearchBean.DataBean> list = new ArrayList<>();

    private DesignerWorksAdapter.OnDesignerWorkClick onDesignerWorkClick;

    public DesignerWorksAdapter.OnDesignerWorkClick getOnDesignerWorkClick() {
        return onDesignerWorkClick;
    }

    public void setOnDesignerWorkClick(DesignerWorksAdapter.OnDesignerWorkClick onDesignerWorkClick) {
        this.onDesignerWorkClick = onDesignerWorkClick;
    }

    /**
     * Keeps the passed list itself, then signals that every item changed, so all visible rows are
     * rebound.
     */
    public void setList(List<SearchBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same designer-works item layout; viewType is ignored.
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_works, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, final int position) {
        // Rounds all four corners with an 8 dp radius, and the override below makes Glide size the
        // image to 152 x 225 dp.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(152), PhoneInfoUtil.dp2px(225));

        Glide.with(MyApplication.getApplication()).load(list.get(position).getProductHeadUrls()).apply(options).into(holder.designerWorksBg);
        holder.designerWorksTitle.setText(list.get(position).getProductTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound; the receiver finds the item
                // by that index.
                onDesignerWorkClick.goWorkDetails(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the cover and title views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class SearchHolder extends RecyclerView.ViewHolder {

        ImageView designerWorksBg;
        TextView designerWorksTitle;

        public SearchHolder(View itemView) {
            super(itemView);
            designerWorksBg = itemView.findViewById(R.id.designer_works_bg);
            designerWorksTitle = itemView.findViewById(R.id.designer_works_title);
        }
    }
}
