/*
 * Lists a designer's works as cards with a rounded cover image and a title, and a tap hands the
 * card's mini shop stock id to the OnDesignerWorkClick callback. The list starts empty, and
 * setProductListBeans swaps in the caller's list without notifying, so the caller triggers the
 * refresh.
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
import com.jason.spread.bean.DesignerWorksBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerWorksAdapter extends RecyclerView.Adapter<DesignerWorksAdapter.DesignerWorksViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<DesignerWorksBean.DataBean.ProductListBean> list = new ArrayList<>();

    private OnDesignerWorkClick onDesignerWorkClick;

    /**
     * Receives getMiniShopStockId of the tapped work.
     */
    public interface OnDesignerWorkClick {
        void goWorkDetails(int shopStockId);
    }

    public void setOnDesignerWorkClick(OnDesignerWorkClick onDesignerWorkClick) {
        this.onDesignerWorkClick = onDesignerWorkClick;
    }

    public void setProductListBeans(List<DesignerWorksBean.DataBean.ProductListBean> list) {
        this.list = list;
    }

    @Override
    public DesignerWorksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DesignerWorksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_works, parent, false));
    }

    @Override
    public void onBindViewHolder(DesignerWorksViewHolder holder, final int position) {
        // A new transform and options are built on each bind: 8dp corners on all four sides, and
        // the image is requested at 152 × 225 dp converted to pixels.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(152), PhoneInfoUtil.dp2px(225));
        // The placeholder is hidden and the cover loaded only when a head URL exists. With an
        // empty list, the cover is cleared and the placeholder is shown.
        if (list.get(position).getHeadUrlList().size() != 0) {
            holder.zhan.setVisibility(View.GONE);
            holder.designerWorksBg.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getApplication()).load(list.get(position).getHeadUrlList().get(0)).apply(options).into(holder.designerWorksBg);
        } else {
            Glide.with(MyApplication.getApplication()).clear(holder.designerWorksBg);
            holder.zhan.setVisibility(View.VISIBLE);
        }
        holder.designerWorksTitle.setText(list.get(position).getTitle());
        // The listener reads the item at the position captured at bind from whatever list is
        // current at tap time. It calls onDesignerWorkClick directly, so setOnDesignerWorkClick
        // must run first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDesignerWorkClick.goWorkDetails(list.get(position).getMiniShopStockId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the cover image, the zhan image and the title view, looked up once per inflated row.
     */
    static class DesignerWorksViewHolder extends RecyclerView.ViewHolder {

        ImageView designerWorksBg;
        ImageView zhan;
        TextView designerWorksTitle;

        DesignerWorksViewHolder(View itemView) {
            super(itemView);
            designerWorksBg = itemView.findViewById(R.id.designer_works_bg);
            designerWorksTitle = itemView.findViewById(R.id.designer_works_title);
            zhan = itemView.findViewById(R.id.designer_works_z);
        }
    }
}
