/*
 * Binds a feed of posts in two layouts chosen from each post's video and picture counts: a short
 * card with one tall cover, or an ordinary card with a square cover and up to two thumbnails.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from the same counts, so these methods must agree on which list
 * supplies each image. Both cards show the author, title, first comment, follow and like state,
 * and pass every tap to the CornerListClick listener with ids read from the list at click time.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CornerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int ITEM_SHORT = 0;
    private static final int ITEM_ORDINARY = 1;
    private List<CornerListBean.DataBean.ResultListBean> list = new ArrayList<>();
    private CornerListClick cornerListClick;

    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards.
     */
    public void setList(List<CornerListBean.DataBean.ResultListBean> list) {
        this.list = list;
    }

    public void setOnCornerListClick(CornerListClick cornerListClick) {
        this.cornerListClick = cornerListClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_SHORT) {
            return new CornerShortHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_list_short,parent,false));
        }else {
            return new CornerListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_list,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These counts are the same ones getItemViewType used, so the holder type tells which
        // images exist.
        int videoCount = list.get(position).getVideoResponseList().size();
        int picCount = list.get(position).getPicList().size();

        if (holder instanceof CornerShortHolder) {
            
            CornerShortHolder holder1 = (CornerShortHolder) holder;
            String bgUrl;
            // A short card without video has exactly one picture by getItemViewType, so index 0
            // exists.
            if (videoCount == 0) {
                //图片+文字
                holder1.play.setVisibility(View.GONE);
                bgUrl = list.get(position).getPicList().get(0);
            }else {
                //视频+文字
                holder1.play.setVisibility(View.VISIBLE);
                // A short card with video has no pictures, so the cover is the first image URL of
                // the first video, and that URL list must not be empty.
                bgUrl = list.get(position).getVideoResponseList().get(0).getVideoImageUrls().get(0);
            }

            // The corner radius is 8dp converted to pixels, with all four corners flagged.
            RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            transform.setNeedCorner(true,true,true,true);
            // Requests the cover at 260 by 348 dp in pixels, a tall shape unlike the 260 by 260
            // square of the ordinary card.
            RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(260),PhoneInfoUtil.dp2px(348));
            Glide.with(MyApplication.getApplication()).load(bgUrl).apply(options).into(holder1.bg);
            GlideUtil.load(list.get(position).getHeadUrl(),holder1.authorHead);

            holder1.authorName.setText(list.get(position).getNickName());
            holder1.title.setText(list.get(position).getTitle());
            // Hidden first and shown only when a comment exists, because a recycled holder may
            // still show another post's comment preview.
            holder1.pl.setVisibility(View.GONE);
            if (list.get(position).getCommentVoList().size() > 0) {
                GlideUtil.load(list.get(position).getCommentVoList().get(0).getUserHeadUrl(),holder1.plHead);
                holder1.plName.setText(list.get(position).getCommentVoList().get(0).getUserName());
                // Only the first comment is previewed, prefixed with a full-width colon after the
                // name.
                holder1.plDesc.setText("：" + list.get(position).getCommentVoList().get(0).getCommentDesc());
                holder1.pl.setVisibility(View.VISIBLE);
            }
            // Icon, label and count come from the bean's current isFocus, isPraise and praise
            // count; taps send these values back unchanged, leaving the toggle to the listener.
            holder1.careImg.setImageResource(list.get(position).isFocus() ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            holder1.starImg.setImageResource(list.get(position).isPraise() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            holder1.careText.setText(list.get(position).isFocus() ? "已关注" : "关注");
            holder1.starText.setText(String.valueOf(list.get(position).getPraisePeopleNum()));
            // Each lambda reads list.get(position) when tapped, so it sees whatever item sits at
            // that index in the current list; the type argument here is 0.
            holder1.itemView.setOnClickListener(v -> cornerListClick.onCornerClick(list.get(position).getId(),0));
            // Sends the first entry of getVideoUrlList, a list separate from getVideoResponseList,
            // which supplies the cover.
            holder1.play.setOnClickListener(v -> cornerListClick.onPlayClick(list.get(position).getVideoUrlList().get(0)));

            holder1.care.setOnClickListener(v -> cornerListClick.onCareClick(list.get(position).getUserId(),list.get(position).isFocus()));
            // The fixed string 角落 is passed as the like type.
            holder1.star.setOnClickListener(v -> cornerListClick.onStarClick(list.get(position).getId(),list.get(position).isPraise(),"角落"));
            holder1.more.setOnClickListener(v -> cornerListClick.onOperationClick(list.get(position).getId(),list.get(position).getUserId()));

        }else {
            CornerListHolder holder1 = (CornerListHolder) holder;
            String bgUrl;
            String img_1;
            String img_2 = null;
            if (videoCount == 0) {
                //图片+文字
                holder1.play.setVisibility(View.GONE);
                // Trace for the no-video card: 3 pictures give bg picture 0, img_1 picture 1 and
                // img_2 picture 2; 2 pictures leave img_2 hidden; 0 pictures leave bg and img_1
                // null.
                bgUrl = picCount > 0 ? list.get(position).getPicList().get(0) : null;
                img_1 = picCount > 1 ? list.get(position).getPicList().get(1) : null;
                if (picCount >= 3) {
                    img_2 = list.get(position).getPicList().get(2);
                }else {
                    // Needed because a recycled holder may have shown img_2 for an earlier post;
                    // it is made visible again below only when img_2 is set.
                    holder1.img_2.setVisibility(View.GONE);
                }
            }else {
                //视频+文字
                holder1.play.setVisibility(View.VISIBLE);
                // A video card here has at least one picture by getItemViewType; trace: video with
                // 2 pictures gives the video cover as bg and pictures 0 and 1 as thumbnails, while
                // with 1 picture img_2 stays hidden.
                bgUrl = list.get(position).getVideoResponseList().get(0).getVideoImageUrls().get(0);
                img_1 = list.get(position).getPicList().get(0);
                if (picCount > 1) {
                    img_2 = list.get(position).getPicList().get(1);
                }else {
                    holder1.img_2.setVisibility(View.GONE);
                }
            }

            RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            transform.setNeedCorner(true,true,true,true);
            RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(260),PhoneInfoUtil.dp2px(260));
            Glide.with(MyApplication.getApplication()).load(bgUrl).apply(options).into(holder1.bg);

            // A second transform with the same 8dp radius feeds the 76dp square options shared by
            // both thumbnails.
            transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            transform.setNeedCorner(true,true,true,true);
            options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(76),PhoneInfoUtil.dp2px(76));
            // img_1 is null for a no-video card with fewer than two pictures and is handed to
            // Glide as is.
            Glide.with(MyApplication.getApplication()).load(img_1).apply(options).into(holder1.img_1);
            // A null img_2 means the view was already set GONE above, so nothing is loaded into
            // it.
            if (img_2 != null) {
                holder1.img_2.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.getApplication()).load(img_2).apply(options).into(holder1.img_2);
            }

            GlideUtil.load(list.get(position).getHeadUrl(),holder1.authorHead);

            holder1.authorName.setText(list.get(position).getNickName());
            holder1.title.setText(list.get(position).getTitle());
            holder1.pl.setVisibility(View.GONE);
            if (list.get(position).getCommentVoList().size() > 0) {
                GlideUtil.load(list.get(position).getCommentVoList().get(0).getUserHeadUrl(),holder1.plHead);
                holder1.plName.setText(list.get(position).getCommentVoList().get(0).getUserName());
                holder1.plDesc.setText("：" + list.get(position).getCommentVoList().get(0).getCommentDesc());
                holder1.pl.setVisibility(View.VISIBLE);
            }
            holder1.careImg.setImageResource(list.get(position).isFocus() ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            holder1.starImg.setImageResource(list.get(position).isPraise() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            holder1.careText.setText(list.get(position).isFocus() ? "已关注" : "关注");
            holder1.starText.setText(String.valueOf(list.get(position).getPraisePeopleNum()));
            // Taps behave as in the short card: ids are read from the list at click time, and
            // onCornerClick always gets type 0.
            holder1.itemView.setOnClickListener(v -> cornerListClick.onCornerClick(list.get(position).getId(),0));
            holder1.play.setOnClickListener(v -> cornerListClick.onPlayClick(list.get(position).getVideoUrlList().get(0)));

            holder1.care.setOnClickListener(v -> cornerListClick.onCareClick(list.get(position).getUserId(),list.get(position).isFocus()));
            holder1.star.setOnClickListener(v -> cornerListClick.onStarClick(list.get(position).getId(),list.get(position).isPraise(),"角落"));
            holder1.more.setOnClickListener(v -> cornerListClick.onOperationClick(list.get(position).getId(),list.get(position).getUserId()));
        }
    }

    @Override
    public int getItemCount() {
        // Throws if setList was given null.
        return list.size();
    }

    /**
     * No video with exactly one picture, or video with no pictures, gives ITEM_SHORT; any other
     * mix gives ITEM_ORDINARY. For example, no video and 0 pictures gives ITEM_ORDINARY, so that
     * card binds a null cover.
     */
    @Override
    public int getItemViewType(int position) {

        int videoCount = list.get(position).getVideoResponseList().size();
        int picCount = list.get(position).getPicList().size();
        if (videoCount == 0) {
            //图片+文字
            if (picCount == 1) {
                return ITEM_SHORT;
            }else {
                return ITEM_ORDINARY;
            }
        }else {
            //视频+文字
            return picCount == 0 ? ITEM_SHORT : ITEM_ORDINARY;
        }
    }

    /**
     * Views for the tall single-image card, which has no thumbnail views.
     */
    static class CornerShortHolder extends RecyclerView.ViewHolder{

        ImageView more;
        ImageView bg;
        ImageView play;
        CircleImageView authorHead;
        TextView authorName;
        TextView title;
        CircleImageView plHead;
        TextView plName;
        TextView plDesc;
        LinearLayout care;
        LinearLayout star;
        LinearLayout pl;
        TextView careText;
        TextView starText;
        ImageView careImg;
        ImageView starImg;

        CornerShortHolder(View itemView) {
            super(itemView);
            // Both holders look up the same ids, so a layout lacking one leaves that field null.
            bg = itemView.findViewById(R.id.item_corner_list_bg);
            play = itemView.findViewById(R.id.item_corner_list_play);
            authorHead = itemView.findViewById(R.id.item_corner_list_author_head);
            authorName = itemView.findViewById(R.id.item_corner_list_author_name);
            title = itemView.findViewById(R.id.item_corner_list_title);
            plHead = itemView.findViewById(R.id.item_corner_list_pl_head);
            plName = itemView.findViewById(R.id.item_corner_list_pl_name);
            plDesc = itemView.findViewById(R.id.item_corner_list_pl_desc);
            care = itemView.findViewById(R.id.item_corner_list_care);
            careImg = itemView.findViewById(R.id.item_corner_list_care_img);
            careText = itemView.findViewById(R.id.item_corner_list_text);
            star = itemView.findViewById(R.id.item_corner_list_star);
            starImg = itemView.findViewById(R.id.item_corner_list_star_img);
            starText = itemView.findViewById(R.id.item_corner_list_star_text);
            more = itemView.findViewById(R.id.item_corner_list_star_more);
            pl = itemView.findViewById(R.id.item_corner_list_pl);

        }
    }

    /**
     * Views for the square-cover card, adding the two 76dp thumbnails img_1 and img_2.
     */
    static class CornerListHolder extends RecyclerView.ViewHolder{

        ImageView more;
        ImageView bg;
        ImageView play;
        ImageView img_1;
        ImageView img_2;
        CircleImageView authorHead;
        TextView authorName;
        TextView title;
        CircleImageView plHead;
        TextView plName;
        TextView plDesc;
        LinearLayout care;
        LinearLayout star;
        LinearLayout pl;
        TextView careText;
        TextView starText;
        TextView go;
        ImageView careImg;
        ImageView starImg;

        CornerListHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.item_corner_list_bg);
            play = itemView.findViewById(R.id.item_corner_list_play);
            authorHead = itemView.findViewById(R.id.item_corner_list_author_head);
            authorName = itemView.findViewById(R.id.item_corner_list_author_name);
            img_1 = itemView.findViewById(R.id.item_corner_list_img_1);
            img_2 = itemView.findViewById(R.id.item_corner_list_img_2);
            go = itemView.findViewById(R.id.item_corner_list_img_go);
            title = itemView.findViewById(R.id.item_corner_list_title);
            plHead = itemView.findViewById(R.id.item_corner_list_pl_head);
            plName = itemView.findViewById(R.id.item_corner_list_pl_name);
            plDesc = itemView.findViewById(R.id.item_corner_list_pl_desc);
            care = itemView.findViewById(R.id.item_corner_list_care);
            careImg = itemView.findViewById(R.id.item_corner_list_care_img);
            careText = itemView.findViewById(R.id.item_corner_list_text);
            star = itemView.findViewById(R.id.item_corner_list_star);
            starImg = itemView.findViewById(R.id.item_corner_list_star_img);
            starText = itemView.findViewById(R.id.item_corner_list_star_text);
            more = itemView.findViewById(R.id.item_corner_list_star_more);
            pl = itemView.findViewById(R.id.item_corner_list_pl);
        }
    }

    /**
     * Receives every tap from both layouts; none of its methods is given the adapter position.
     */
    public interface CornerListClick{
        void onCornerClick(int id,int type);
        /**
         * isFollow is the state before the tap, taken from isFocus.
         */
        void onCareClick(int focusId,boolean isFollow);
        void onStarClick(int likeId, boolean isLike, String type);
        void onPlayClick(String videoUrl);
        void onOperationClick(int id,int authorId);
    }
}
