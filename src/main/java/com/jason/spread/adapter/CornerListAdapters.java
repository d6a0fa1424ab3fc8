/*
 * Binds corner-list entries into list rows, choosing between a short layout for an entry with a
 * single visual and a full layout that adds up to two thumbnails. The constructor registers a type
 * delegate that counts videos and pictures. convert then fills the matching layout with a rounded
 * cover, author, title, first comment, and follow and praise state. Every tap is forwarded with
 * the entry's ids and flags to the CornerListClick set through setOnCornerListClick. Rows are
 * recycled, so every view that can be hidden gets its visibility set again on each bind.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CornerListAdapters extends BaseQuickAdapter<CornerListBean.DataBean.ResultListBean, BaseViewHolder> {
    /**
     * Read only when a tap happens, so it may be set after construction but must be non-null
     * before the user taps a row.
     */
    private CornerListClick cornerListClick;

    public void setOnCornerListClick(CornerListClick cornerListClick) {
        this.cornerListClick = cornerListClick;
    }

    /**
     * The data list is handed to the base adapter. Each row's layout comes from the delegate below
     * rather than from one fixed layout id.
     */
    public CornerListAdapters(List<CornerListBean.DataBean.ResultListBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<CornerListBean.DataBean.ResultListBean>() {
            @Override
            protected int getItemType(CornerListBean.DataBean.ResultListBean resultListBean) {
                // Type 0 means one visual: exactly one picture with no video, or a video with no
                // pictures. Everything else is type 1. For example, 1 video with 2 pictures, 3
                // pictures, and also 0 videos with 0 pictures all give type 1.
                int videoSize = resultListBean.getVideoResponseList().size();
                int picSize = resultListBean.getPicList().size();
                if (videoSize == 0) {
                    if (picSize == 1) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    if (picSize == 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            }
        });
        // Type 0 gets the short layout and type 1 the full one. convert branches on the same
        // numbers through getItemViewType, so the two must stay in step.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_corner_list_short).registerItemType(1, R.layout.item_corner_list);
    }

    /**
     * The adapter passes the entry's current focus and praise flags as they are and never flips
     * them itself. The host decides what a tap toggles and must update the item and rebind for the
     * row to change.
     */
    public interface CornerListClick {
        void onCornerClick(int id, int type);

        void onPlayClick(String videoUrl);

        void onCareClick(int userId, boolean isFocus);

        void onStarClick(int cornerId, boolean isPraise, String type);

        /**
         * images carries the same cover URL the row shows as its background.
         */
        void onOperationClick(int cornerId, int userId, boolean self, String title, String images);
    }

    @Override
    protected void convert(BaseViewHolder helper, CornerListBean.DataBean.ResultListBean item) {
        // Computed once per bind. The operation-click closures capture these counts to pick the
        // same cover URL later.
        int videoSize = item.getVideoResponseList().size();
        int picSize = item.getPicList().size();
        // Type 0 row: one large cover, decoded at 260x348 dp, with no thumbnails.
        if (helper.getItemViewType() == 0) {
            ImageView itemCorneListBg = helper.getView(R.id.item_corner_list_bg);
            ImageView itemCornerListPlay = helper.getView(R.id.item_corner_list_play);
            CircleImageView itemCornerListAuthorHead = helper.getView(R.id.item_corner_list_author_head);
            TextView itemCornerListAuthorName = helper.getView(R.id.item_corner_list_author_name);
            TextView itemCornerListTitle = helper.getView(R.id.item_corner_list_title);
            CircleImageView itemCornerListPlHead = helper.getView(R.id.item_corner_list_pl_head);
            TextView itemCornerListPlName = helper.getView(R.id.item_corner_list_pl_name);
            TextView itemCornerListPlDesc = helper.getView(R.id.item_corner_list_pl_desc);
            LinearLayout itemCornerListCare = helper.getView(R.id.item_corner_list_care);
            ImageView itemCornerListCareImg = helper.getView(R.id.item_corner_list_care_img);
            TextView itemCornerListCareText = helper.getView(R.id.item_corner_list_text);
            LinearLayout itemCornerListStar = helper.getView(R.id.item_corner_list_star);
            ImageView itemCornerListStarImg = helper.getView(R.id.item_corner_list_star_img);
            TextView itemCornerListStarText = helper.getView(R.id.item_corner_list_star_text);
            ImageView itemCornerListStarMore = helper.getView(R.id.item_corner_list_star_more);
            LinearLayout itemCornerListPl = helper.getView(R.id.item_corner_list_pl);
            String bgUrl;
            // For type 0 without a video, the delegate guarantees exactly one picture, so index 0
            // exists. With a video, the first frame image of the first video is the cover.
            if (videoSize == 0) {
                itemCornerListPlay.setVisibility(View.GONE);
                bgUrl = item.getPicList().get(0);
            } else {
                itemCornerListPlay.setVisibility(View.VISIBLE);
                bgUrl = item.getVideoResponseList().get(0).getVideoImageUrls().get(0);
            }
            //圆角
            RoundedCornersTransform transformation = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            // All four corners are rounded by 8 dp, converted to pixels for the current screen.
            transformation.setNeedCorner(true, true, true, true);
            // The override fixes the decoded bitmap size to the cover box, independent of how the
            // ImageView is measured.
            RequestOptions options = RequestOptions.bitmapTransform(transformation).override(PhoneInfoUtil.dp2px(260), PhoneInfoUtil.dp2px(348));
            Glide.with(MyApplication.getApplication()).load(bgUrl).apply(options).into(itemCorneListBg);
            GlideUtil.load(item.getHeadUrl(), itemCornerListAuthorHead);
            itemCornerListAuthorName.setText(item.getNickName());
            itemCornerListTitle.setText(item.getTitle());
            // Hidden first so a recycled row that showed a comment does not keep it for an entry
            // without one. Only the first comment is displayed.
            itemCornerListPl.setVisibility(View.GONE);
            if (item.getCommentVoList().size() > 0) {
                GlideUtil.load(item.getCommentVoList().get(0).getUserHeadUrl(), itemCornerListPlHead);
                itemCornerListPlName.setText(item.getCommentVoList().get(0).getUserName());
                itemCornerListPlDesc.setText("：" + item.getCommentVoList().get(0).getCommentDesc());
                itemCornerListPl.setVisibility(View.VISIBLE);
            }
            // The icon and the label beside it both follow the focus flag, and the praise icon
            // follows the praise flag.
            itemCornerListCareImg.setImageResource(item.isFocus() ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            itemCornerListStarImg.setImageResource(item.isPraise() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            itemCornerListCareText.setText(item.isFocus() ? "已关注" : "关注");
            itemCornerListStarText.setText(String.valueOf(item.getPraisePeopleNum()));
            // The play button is GONE when there is no video, so this tap comes only from rows
            // with a video. It plays the first URL of the video URL list.
            itemCornerListPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerListClick.onPlayClick(item.getVideoUrlList().get(0));
                }
            });
            itemCornerListCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerListClick.onCareClick(item.getUserId(), item.isFocus());
                }
            });
            itemCornerListStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last argument is a fixed type string that tells the host which kind of
                    // content is being praised.
                    cornerListClick.onStarClick(item.getId(), item.isPraise(), "角落");
                }
            });
            itemCornerListStarMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputes the cover URL with the same rule used for the background, so the
                    // host receives the image the user sees.
                    cornerListClick.onOperationClick(item.getId(), item.getUserId(), item.isSelf(), item.getTitle(), videoSize == 0 ? item.getPicList().get(0) : item.getVideoResponseList().get(0).getVideoImageUrls().get(0));
                }
            });
        } else {
            // Type 1 row: a 260x260 dp cover plus up to two 76x76 dp thumbnails.
            ImageView itemCorneListBg = helper.getView(R.id.item_corner_list_bg);
            ImageView itemCornerListPlay = helper.getView(R.id.item_corner_list_play);
            CircleImageView itemCornerListAuthorHead = helper.getView(R.id.item_corner_list_author_head);
            TextView itemCornerListAuthorName = helper.getView(R.id.item_corner_list_author_name);
            ImageView itemCornerListImg1 = helper.getView(R.id.item_corner_list_img_1);
            ImageView itemCornerListImg2 = helper.getView(R.id.item_corner_list_img_2);
            TextView itemCornerListImgGo = helper.getView(R.id.item_corner_list_img_go);
            TextView itemCornerListTitle = helper.getView(R.id.item_corner_list_title);

            CircleImageView itemCornerListPlHead = helper.getView(R.id.item_corner_list_pl_head);
            TextView itemCornerListPlName = helper.getView(R.id.item_corner_list_pl_name);
            TextView itemCornerListPlDesc = helper.getView(R.id.item_corner_list_pl_desc);
            LinearLayout itemCornerListCare = helper.getView(R.id.item_corner_list_care);
            ImageView itemCornerListCareImg = helper.getView(R.id.item_corner_list_care_img);
            TextView itemCornerListCareText = helper.getView(R.id.item_corner_list_text);
            LinearLayout itemCornerListStar = helper.getView(R.id.item_corner_list_star);
            ImageView itemCornerListStarImg = helper.getView(R.id.item_corner_list_star_img);
            TextView itemCornerListStarText = helper.getView(R.id.item_corner_list_star_text);
            ImageView itemCornerListStarMore = helper.getView(R.id.item_corner_list_star_more);
            LinearLayout itemCornerListPl = helper.getView(R.id.item_corner_list_pl);
            String bgUrl;
            // A null here means there is nothing to load for that slot.
            String imgUrl1 = null;
            String imgUrl2 = null;
            // Without a video, picture 0 is the cover and pictures 1 and 2 are the thumbnails.
            // With no pictures at all, the cover and first thumbnail are left empty.
            if (videoSize == 0) {
                itemCornerListPlay.setVisibility(View.GONE);
                bgUrl = picSize > 0 ? item.getPicList().get(0) : null;
                imgUrl1 = picSize > 1 ? item.getPicList().get(1) : null;
                if (picSize >= 3) {
                    imgUrl2 = item.getPicList().get(2);
                } else {
                    // Hidden here and shown again further down only when imgUrl2 is set. Together
                    // these reset a recycled row in both directions.
                    itemCornerListImg2.setVisibility(View.GONE);
                }
            } else {
                // With a video, its frame is the cover and pictures 0 and 1 become thumbnails. For
                // example, 1 video with 2 pictures gives cover = video image, thumb 1 = picture 0
                // and thumb 2 = picture 1.
                itemCornerListPlay.setVisibility(View.VISIBLE);
                bgUrl = item.getVideoResponseList().get(0).getVideoImageUrls().get(0);
                // Type 1 with a video implies at least one picture, so index 0 exists.
                imgUrl1 = item.getPicList().get(0);
                if (picSize <= 1) {
                    itemCornerListImg2.setVisibility(View.GONE);
                } else {
                    imgUrl2 = item.getPicList().get(1);
                }
            }
            //圆角
            RoundedCornersTransform transformation = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            transformation.setNeedCorner(true, true, true, true);
            // The cover here is square at 260x260 dp, unlike the 260x348 dp cover of type 0.
            RequestOptions options = RequestOptions.bitmapTransform(transformation).override(PhoneInfoUtil.dp2px(260), PhoneInfoUtil.dp2px(260));
            Glide.with(MyApplication.getApplication()).load(bgUrl).apply(options).into(itemCorneListBg);

            RoundedCornersTransform transformation1 = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
            transformation1.setNeedCorner(true, true, true, true);
            // One options object with its own rounded transform serves both thumbnails.
            RequestOptions options1 = RequestOptions.bitmapTransform(transformation1).override(PhoneInfoUtil.dp2px(76), PhoneInfoUtil.dp2px(76));
            // imgUrl1 can be null when there is no video and fewer than two pictures. The first
            // thumbnail has no visibility toggle, so it stays in the layout either way.
            Glide.with(MyApplication.getApplication()).load(imgUrl1).apply(options1).into(itemCornerListImg1);
            // Only the second thumbnail is toggled, because its slot is the only one that may be
            // absent.
            if (imgUrl2 != null) {
                itemCornerListImg2.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.getApplication()).load(imgUrl2).apply(options1).into(itemCornerListImg2);
            }
            GlideUtil.load(item.getHeadUrl(), itemCornerListAuthorHead);
            itemCornerListAuthorName.setText(item.getNickName());
            itemCornerListTitle.setText(item.getTitle());

            // The same comment-reset rule as type 0: hide first, then show the first comment if
            // any exist.
            itemCornerListPl.setVisibility(View.GONE);
            if (item.getCommentVoList().size() > 0) {
                GlideUtil.load(item.getCommentVoList().get(0).getUserHeadUrl(), itemCornerListPlHead);
                itemCornerListPlName.setText(item.getCommentVoList().get(0).getUserName());
                itemCornerListPlDesc.setText("：" + item.getCommentVoList().get(0).getCommentDesc());
                itemCornerListPl.setVisibility(View.VISIBLE);
            }
            itemCornerListCareImg.setImageResource(item.isFocus() ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            itemCornerListStarImg.setImageResource(item.isPraise() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            itemCornerListCareText.setText(item.isFocus() ? "已关注" : "关注");
            itemCornerListStarText.setText(String.valueOf(item.getPraisePeopleNum()));
            itemCornerListPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in type 0, this tap is reachable only when the play button is visible,
                    // which requires a video.
                    cornerListClick.onPlayClick(item.getVideoUrlList().get(0));
                }
            });
            itemCornerListCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerListClick.onCareClick(item.getUserId(), item.isFocus());
                }
            });
            itemCornerListStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cornerListClick.onStarClick(item.getId(), item.isPraise(), "角落");
                }
            });
            itemCornerListStarMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike type 0, this checks for pictures before reading index 0. Type 1 also
                    // covers entries with neither video nor pictures, and those send a null image.
                    cornerListClick.onOperationClick(item.getId(), item.getUserId(), item.isSelf(), item.getTitle(), videoSize == 0 ? (picSize > 0 ? item.getPicList().get(0) : null) : item.getVideoResponseList().get(0).getVideoImageUrls().get(0));
                }
            });
        }
    }
}
