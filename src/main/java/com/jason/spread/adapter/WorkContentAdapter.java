/*
 * Shows a preview of at most four content cards for a project's goods: an optional
 * video-introduction card first, then part cards, each with a background image, a title and a
 * count. The width passed to the constructor sets every card's background size, and each bind
 * derives the height from it at a fixed aspect ratio. When videos exist, position 0 maps to the
 * video list and later positions shift down by one into the part list.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class WorkContentAdapter extends RecyclerView.Adapter<WorkContentAdapter.WorkContentHolder> {

    private WorkDetailsBean.DataBean.GoodsVoBean data;
    private Context context;
    /**
     * Pixel width applied to each card's background image; it is fixed at construction.
     */
    private int width;

    /**
     * Must be called before the list is laid out, since getItemCount reads data directly.
     */
    public void setData(WorkDetailsBean.DataBean.GoodsVoBean data) {
        this.data = data;
    }

    public WorkContentAdapter(int width) {
        this.width = width;
    }

    @Override
    public WorkContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new WorkContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_content, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkContentHolder holder, int position) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bg.getLayoutParams();
        lp.width = width;
        // Integer arithmetic keeps the 97:164 height-to-width ratio after both sides go through
        // dp2px; if those returned 194 and 328, a width of 500 gives 97000 / 328, truncated to
        // 295.
        lp.height = width * PhoneInfoUtil.dp2px(97) / PhoneInfoUtil.dp2px(164);
        holder.bg.setLayoutParams(lp);

        List<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean> videoData = data.getVideoVoListOfProject();
        List<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean> partData = data.getPartOfProjectVoList();

        if (videoData.size() > 0) {
            if (position == 0) {
                List<String> covers = videoData.get(position).getVideoImages();
                // Uses the last cover of the first video, so that video's image list must not be
                // empty.
                GlideUtil.load(covers.get(covers.size() - 1), holder.bg);
                holder.title.setText("设计介绍");
                holder.desc.setText(videoData.size() + "个视频");
            } else {
                // The video card takes position 0, so each part index is one lower than its
                // position.
                WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean bean = partData.get(position - 1);
                GlideUtil.load(bean.getPicUrlList().get(0), holder.bg);
                String title = bean.getTitle();
                // Adds the suffix 部分 only when the title lacks it.
                holder.title.setText(title.indexOf("部分") == -1 ? title + "部分" : title);
                holder.desc.setText(bean.getPicUrlList().size() + "张图片及介绍");
            }
        } else {
            WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean bean = partData.get(position);
            GlideUtil.load(bean.getPicUrlList().get(0), holder.bg);
            String title = bean.getTitle();
            holder.title.setText(title.indexOf("部分") == -1 ? title + "部分" : title);
            holder.desc.setText(bean.getPicUrlList().size() + "张图片及介绍");
        }
    }

    /**
     * With videos present, the cap leaves room for the video card and only the first three parts;
     * 5 parts and 1 video give min(6, 4) = 4.
     */
    @Override
    public int getItemCount() {
        // shows at most four entries
        return Math.min(data.getPartOfProjectVoList().size() + (data.getVideoVoListOfProject().size() > 0 ? 1 : 0), 4);
    }

    class WorkContentHolder extends RecyclerView.ViewHolder {

        private RelativeLayout root;
        private ImageView bg;
        private TextView title, desc;

        public WorkContentHolder(View view) {
            super(view);
            bg = view.findViewById(R.id.item_work_content_bg);
            title = view.findViewById(R.id.item_work_content_title);
            desc = view.findViewById(R.id.item_work_content_desc);
        }
    }
}
