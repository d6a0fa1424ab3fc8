/*
 * Binds a project's goods data to image cards: an optional leading card for the video
 * introduction, then one card per project part. setData stores the goods object that getItemCount
 * and onBindViewHolder both read, so it must be set before the RecyclerView lays out. Each bind
 * maps the adapter position to the video list or to a part, loads that entry's picture, and fills
 * the title and count. It then sets side margins by whether the position is odd or even.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class WorkBuyListAdapter extends RecyclerView.Adapter<WorkBuyListAdapter.WorkBuyListHolder> {

    /**
     * Holds both the video list and the part list, and the position mapping depends on both of
     * them.
     */
    private WorkDetailsBean.DataBean.GoodsVoBean data;
    // height / width ratio of the item image
    private float value = 83f / 144;


    /**
     * Only stores the reference; the view picks up the new data on its next layout or notify call.
     */
    public void setData(WorkDetailsBean.DataBean.GoodsVoBean data) {
        this.data = data;
    }

    public WorkBuyListAdapter() {
    }

    @Override
    public WorkBuyListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkBuyListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_buy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkBuyListHolder holder, int position) {
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(2));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(144), PhoneInfoUtil.dp2px(83));
        List<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean> videoData = data.getVideoVoListOfProject();
        List<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean> partData = data.getPartOfProjectVoList();

        // when videos exist, the first item is the video introduction and the parts follow
        if (videoData.size() > 0) {
            // Position 0 stands for the whole video list, so its description shows the number of
            // videos rather than one video's data.
            if (position == 0) {
                // The cover is the last image in the first video's image list, so that list must
                // not be empty.
                List<String> covers = videoData.get(position).getVideoImages();
                GlideUtil.setImgWidthCornerAndValue(covers.get(covers.size() - 1), holder.img, 86, 0.5f, value, 2);
                holder.title.setText("设计介绍");
                holder.desc.setText(videoData.size() + "个视频");
            } else {
                // Shifts down by one because the video card takes position 0: with 2 videos and 3
                // parts, positions 1 to 3 map to parts 0 to 2.
                WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean bean = partData.get(position - 1);
                // The card image is the part's first picture URL, so every part needs at least one
                // picture.
                GlideUtil.setImgWidthCornerAndValue(bean.getPicUrlList().get(0), holder.img, 86, 0.5f, value, 2);
                String title = bean.getTitle();
                // Appends the suffix 部分 unless the title already contains it, so the suffix never
                // appears twice.
                holder.title.setText(title.indexOf("部分") == -1 ? title + "部分" : title);
                holder.desc.setText(bean.getPicUrlList().size() + "张图片");
            }
        } else {
            // Without videos there is no leading card, so positions map directly onto the part
            // list.
            WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean bean = partData.get(position);
            GlideUtil.setImgWidthCornerAndValue(bean.getPicUrlList().get(0), holder.img, 86, 0.5f, value, 2);
            String title = bean.getTitle();
            holder.title.setText(title.indexOf("部分") == -1 ? title + "部分" : title);
            holder.desc.setText(bean.getPicUrlList().size() + "张图片");
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.parent.getLayoutParams();
        // Even positions (0, 2, 4) get 2dp on the right and odd positions get 2dp on the left, so
        // two cards placed side by side have 4dp between them. Both margins are reset on every
        // bind because holders are reused across positions.
        if ((position + 1) % 2 == 1) {
            layoutParams.rightMargin = PhoneInfoUtil.dp2px(2);
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = PhoneInfoUtil.dp2px(2);
            layoutParams.rightMargin = 0;
        }
        holder.parent.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // One card per part plus one when any video exists, which matches the offset used in
        // onBindViewHolder; 3 parts and 2 videos give 4.
        return data.getPartOfProjectVoList().size() + (data.getVideoVoListOfProject().size() > 0 ? 1 : 0);
    }

    class WorkBuyListHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView title, desc;
        private LinearLayout parent;

        public WorkBuyListHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_work_buy_img);
            title = view.findViewById(R.id.item_work_buy_title);
            desc = view.findViewById(R.id.item_work_buy_desc);
            parent = view.findViewById(R.id.item_work_buy_parent);
        }
    }
}
