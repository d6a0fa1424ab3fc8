/*
 * Shows a work's content as a vertical list in which each row holds a horizontal image pager with
 * a title, a description, a page counter and arrow icons. The adapter reads everything from the
 * one GoodsVoBean given through setData. Its video list becomes a single leading row whose pages
 * are video cover images with a play button. Each entry of its picture-group list becomes one row
 * of photos. Each bind builds fresh ImageViews, wraps them in an ImgPager and attaches a page
 * listener that keeps the arrows, the counter and, for videos, the description and the shared
 * currentVideoIndex in step with the selected page.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.utils.other.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkUnfoldAdapter extends RecyclerView.Adapter<WorkUnfoldAdapter.WorkUnfoldHolder> {
    private Context context;
    private WorkDetailsBean.DataBean.GoodsVoBean data;
    /**
     * Index of the video page last selected in the leading row; onPageSelected writes it and the
     * play button reads it. It starts at 0, so pressing play before any swipe opens the first
     * video. It lives on the adapter, not the holder, so rebinding a row does not reset it.
     */
    private int currentVideoIndex = 0;

    /**
     * The context inflates rows, creates the page ImageViews and starts VideoPlayActivity, so it
     * must be able to launch activities.
     */
    public WorkUnfoldAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the bean and does not notify the RecyclerView; getItemCount and onBindViewHolder
     * dereference data, so it must be set before the list is laid out.
     */
    public void setData(WorkDetailsBean.DataBean.GoodsVoBean data) {
        this.data = data;
    }

    @Override
    public WorkUnfoldHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_unfold, viewGroup, false);
        return new WorkUnfoldHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkUnfoldHolder holder, final int position) {
        // Both lists are read on every bind and must be non-null; the video list's size decides
        // how row positions map to picture groups.
        final List<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean> videoList = data.getVideoVoListOfProject();
        final List<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean> picList = data.getPartOfProjectVoList();
        // Arrows start hidden and old listeners are removed because holders are recycled; a
        // listener left from an earlier bind would still capture that row's lists and position.
        holder.left.setVisibility(View.GONE);
        holder.right.setVisibility(View.GONE);
        holder.pager.clearOnPageChangeListeners();
        ImageView imageView;
        RelativeLayout.LayoutParams params;
        // When videos exist, item 0 shows them and the picture groups follow
        if (videoList.size() > 0) {
            if (position == 0) {
                // The right arrow starts visible only when a second page exists; the left arrow
                // stays gone until a page change, since page 0 is shown first.
                if (videoList.size() > 1)
                    holder.right.setVisibility(View.VISIBLE);
                holder.title.setText("视频介绍");
                holder.play.setVisibility(View.VISIBLE);
                holder.desc.setText(videoList.get(0).getVideoDesc());
                final List<String> imgList = new ArrayList<>();
                List<ImageView> pages = new ArrayList<>();
                for (int i = 0; i < videoList.size(); i++) {
                    // Each video's cover is entry 1 of its image list, so every video needs at
                    // least two images or get throws IndexOutOfBoundsException.
                    imgList.add(videoList.get(i).getVideoImages().get(1));
                }
                for (int i = 0; i < imgList.size(); i++) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView = new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.load(imgList.get(i), imageView);
                    pages.add(imageView);
                }
                // The counter starts on the first page, e.g. 1/3 for three videos.
                holder.current.setText("1/" + videoList.size());
                holder.pager.setAdapter(new ImgPager(pages));
                holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int pagePosition) {
                        // Both arrows are shown, then the ends are hidden with INVISIBLE, which
                        // keeps their space; with three pages, page 0 hides left, page 2 hides
                        // right and page 1 shows both.
                        holder.left.setVisibility(View.VISIBLE);
                        holder.right.setVisibility(View.VISIBLE);
                        if (pagePosition == 0) {
                            holder.left.setVisibility(View.INVISIBLE);
                        }
                        if (pagePosition == imgList.size() - 1) {
                            holder.right.setVisibility(View.INVISIBLE);
                        }
                        // The counter is 1-based, so page index 1 of 3 shows 2/3; the description
                        // and currentVideoIndex follow the selected video so play opens the one on
                        // screen.
                        holder.current.setText(pagePosition + 1 + "/" + imgList.size());
                        holder.desc.setText(videoList.get(pagePosition).getVideoDesc());
                        currentVideoIndex = pagePosition;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the URL of the currently selected video as the video_path extra.
                        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("video_path", videoList.get(currentVideoIndex).getVideoUrl()));
                    }
                });
            } else {
                // With a leading video row, positions shift by one, so row 3 shows picList entry
                // 2.
                if (picList.get(position - 1).getPicUrlList().size() > 1)
                    holder.right.setVisibility(View.VISIBLE);
                holder.title.setText(picList.get(position - 1).getTitle());
                holder.desc.setText(picList.get(position - 1).getTheDesc());
                holder.play.setVisibility(View.GONE);
                // The group's URL list is used directly as the pages, one ImageView per URL.
                final List<String> imgList = picList.get(position - 1).getPicUrlList();
                List<ImageView> pages = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView = new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.load(imgList.get(i), imageView);
                    pages.add(imageView);
                }
                holder.title.setText(picList.get(position - 1).getTitle());
                holder.desc.setText(picList.get(position - 1).getTheDesc());
                holder.current.setText("1/" + picList.get(position - 1).getPicUrlList().size());
                holder.pager.setAdapter(new ImgPager(pages));
                holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int pagePosition) {
                        holder.left.setVisibility(View.VISIBLE);
                        holder.right.setVisibility(View.VISIBLE);
                        if (pagePosition == 0) {
                            holder.left.setVisibility(View.INVISIBLE);
                        }
                        if (pagePosition == imgList.size() - 1) {
                            holder.right.setVisibility(View.INVISIBLE);
                        }
                        // position is the bind-time row index captured by this listener; it stays
                        // valid because the listener is cleared on the next bind of this holder.
                        holder.current.setText(pagePosition + 1 + "/" + picList.get(position - 1).getPicUrlList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else {
            // Without videos, rows map one to one onto picture groups, so row 2 shows picList
            // entry 2.
            if (picList.get(position).getPicUrlList().size() > 1)
                holder.right.setVisibility(View.VISIBLE);
            holder.title.setText(picList.get(position).getTitle());
            holder.desc.setText(picList.get(position).getTheDesc());
            holder.play.setVisibility(View.GONE);
            final List<String> imgList = picList.get(position).getPicUrlList();
            final List<ImageView> pages = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView = new ImageView(context);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.load(imgList.get(i), imageView);
                pages.add(imageView);
            }
            holder.title.setText(picList.get(position).getTitle());
            holder.desc.setText(picList.get(position).getTheDesc());
            holder.current.setText("1/" + picList.get(position).getPicUrlList().size());
            holder.pager.setAdapter(new ImgPager(pages));
            holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int pagePosition) {
                    holder.left.setVisibility(View.VISIBLE);
                    holder.right.setVisibility(View.VISIBLE);
                    if (pagePosition == 0) {
                        holder.left.setVisibility(View.INVISIBLE);
                    }
                    if (pagePosition == imgList.size() - 1) {
                        holder.right.setVisibility(View.INVISIBLE);
                    }
                    holder.current.setText(pagePosition + 1 + "/" + picList.get(position).getPicUrlList().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per picture group, plus one row for the videos when any exist.
        int itemCount = data.getPartOfProjectVoList().size() + (data.getVideoVoListOfProject().size() > 0 ? 1 : 0);
        // Without payment only half of the items are shown
        if (!data.isIsPay()) {
            // Integer division rounds down: 4 groups plus a video row gives 5 rows, shown as 2,
            // and a single row gives 0.
            return itemCount / 2;
        }
        return itemCount;
    }

    /**
     * Looks up the row's views once per inflation, so binding does not search the layout again.
     */
    class WorkUnfoldHolder extends RecyclerView.ViewHolder {
        ViewPager pager;
        TextView title, desc, current;
        ImageView left, right, play;

        public WorkUnfoldHolder(View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.item_work_unfold_pager);
            title = itemView.findViewById(R.id.item_work_unfold_title);
            desc = itemView.findViewById(R.id.item_work_unfold_desc);
            left = itemView.findViewById(R.id.item_work_unfold_left);
            right = itemView.findViewById(R.id.item_work_unfold_right);
            play = itemView.findViewById(R.id.item_work_unfold_play);
            current = itemView.findViewById(R.id.item_work_unfold_current);
        }
    }

    /**
     * Pages over ImageViews built in advance; each view object also serves as its own page key.
     */
    class ImgPager extends PagerAdapter {
        private List<ImageView> views = new ArrayList<>();

        public ImgPager(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // An ImageView can have only one parent, so a page is added while the pager keeps it
            // and removed again in destroyItem.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
