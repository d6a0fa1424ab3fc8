/*
 * A share sheet that builds either a WeChat mini-program card or a web link from intent extras and
 * hands it to the Umeng share SDK. initData reads the source kind, ids, image, title and
 * description. It then builds the mini-program page path and one web link per content kind. When a
 * "target" extra names a platform, it hides the panel and shares immediately. Otherwise tapping a
 * platform row shares, and tapping the delete row notifies the newest still-open registered
 * ShareDeleteListener before closing. A touch outside the content panel closes the sheet, and any
 * share outcome reported to shareListener closes it too.
 */
package com.jason.spread.mvp.view.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jason.spread.R;
import com.jason.spread.mvp.presenter.AddSharePre;
import com.jason.spread.mvp.presenter.impl.AddSharePreImpl;
import com.jason.spread.mvp.view.impl.AddShareImpl;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppCompatActivity implements AddShareImpl {
    @BindView(R.id.share_wx)
    LinearLayout shareWx;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.share_wb)
    LinearLayout shareWb;
    @BindView(R.id.share_circle)
    LinearLayout shareCircle;
    @BindView(R.id.row_2)
    LinearLayout row_2;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.root_share)
    LinearLayout rootShare;
    @BindView(R.id.root_content)
    LinearLayout rootContent;
    private AddSharePreImpl addSharePre;
    /**
     * Replaced by the "id" extra in initData, which leaves it null when that extra is absent.
     */
    private String designerId = "1";
    private String miniShopStockId; //作品id
    private int sourceId;  // 当前分享操作来源 0-设计师  1-作品详情  2、3-专栏详情  4、5-答疑问题  6、7-答疑回答
    private int cornerId; //所属专栏id
    private int qaId; // 所属答疑id
    private String shareImg; // 分享图片地址
    private String shareTitle; // 分享标题
    private String shareDesc = ""; // 分享描述
    private String sharePage; // 小程序地址
    private String shareUrlAuthor; // 设计师作品集h5详情
    private String shareUrlWork; // 作品h5详情
    private String shareUrlCorner; // 专栏h5详情
    private String shareUrlQuestion; // 答疑问题h5详情
    private String shareUrlAnswer; // 答疑回答h5详情

    /**
     * Screens register when they are created, newest last. The delete row calls the newest one
     * still open, which is the screen under this sheet; a closed one is dropped, and a caller that
     * registered nothing (CornerFragment) gets no call.
     */
    private static final List<WeakReference<ShareDeleteListener>> mShareDeleteListeners = new ArrayList<>();
    /**
     * Bundled thumbnail used whenever no image address is passed.
     */
    private int defaultImg = R.drawable.icon_sculpture;
    /**
     * Success, error and cancel each show a toast and close the sheet, and onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.i("onRestart onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(getString(R.string.share_success));
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(getString(R.string.share_failed));
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(getString(R.string.share_cancel));
            finish();
        }
    };


    /**
     * Each call adds a weak reference, so a registered screen can still be collected; dead entries
     * are removed only while handling a delete tap.
     */
    public static void setShareDeleteListener(ShareDeleteListener shareDeleteListener) {
        mShareDeleteListeners.add(new WeakReference<>(shareDeleteListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Views are bound before initData because it changes row and panel visibility.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorBlack).autoStatusBarDarkModeEnable(true).init();
        initData();
        addSharePre = new AddSharePre(this);
    }

    private void initData() {
        designerId = getIntent().getStringExtra("id");
        miniShopStockId = getIntent().getStringExtra("miniShopStockId");
        sourceId = getIntent().getIntExtra("source", 0);
        cornerId = getIntent().getIntExtra("cornerId", 0);
        qaId = getIntent().getIntExtra("qaId", 0);
        shareImg = getIntent().getStringExtra("shareImg");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        // The delete row appears only for sources 2, 4 and 6; sources 3, 5 and 7 share the same
        // content kinds without it.
        if (sourceId == 2 || sourceId == 4 || sourceId == 6) {
            row_2.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        }
        // A mini-program path is set only for sources 1, 2 and 3; for every other source sharePage
        // stays null.
        if (sourceId == 1) {
            // For example, miniShopStockId "88" and id "5" give the path
            // caseDetail?miniShopStockId=88&id=5.
            sharePage = "pages/case/caseDetail/caseDetail?miniShopStockId=" +
                        miniShopStockId +
                        "&id=" +
                        designerId;
        }
        if (sourceId == 2 || sourceId == 3) {
            sharePage = "pages/corner/cornerDetail/cornerDetail?cornerId=" +
                        cornerId;
        }
        // All five web links are built whatever the source, and shareUrl picks one later. Missing
        // int extras default to 0, for example giving cornerId=0.
        shareUrlAuthor = "http://h5.share-host.example/frontend/designer/#/userInfo?designerId=" +
                         designerId;
        shareUrlWork = "http://h5.share-host.example/frontend/designer/#/caseDetail?designerId=" +
                       designerId +
                       "&miniShopStockId=" +
                       miniShopStockId;
        shareUrlCorner = "http://h5.share-host.example/frontend/designer/#/cornerDetail?cornerId=" +
                         cornerId;
        shareUrlQuestion = "http://h5.share-host.example/frontend/designer/#/questionDetail?qId=" +
                           qaId;
        shareUrlAnswer = "http://h5.share-host.example/frontend/designer/#/answerDetail?aId=" +
                         qaId;
        // -1 shows the sheet for the user to pick. 0 shares to WeChat Moments, 1 sends the
        // mini-program card, 2 shares to QQ and 3 shares to Weibo, all with the panel hidden.
        int target = getIntent().getIntExtra("target", -1);
        if (target != -1) {
            rootContent.setVisibility(View.GONE);
        }
        switch (target) {
            case 0:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 1:
                shareToWx();
                break;
            case 2:
                shareUrl(SHARE_MEDIA.QQ);
                break;
            case 3:
                shareUrl(SHARE_MEDIA.SINA);
                break;
        }

    }

    @Override
    public void success() {

    }

    @Override
    public void failed(String msg) {

    }

    @OnClick({ R.id.share_wx, R.id.share_qq, R.id.share_wb, R.id.share_circle, R.id.delete, R.id.root_share })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                // Sources 1 to 3 have a mini-program path and go out as a card; every other source
                // sends its web link to WeChat.
                if (sourceId == 1 || sourceId == 2 || sourceId == 3) {
                    shareToWx();
                } else {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.share_qq:
                shareUrl(SHARE_MEDIA.QQ);
                break;
            case R.id.share_wb:
                shareUrl(SHARE_MEDIA.SINA);
                break;
            case R.id.share_circle:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.delete:
                // Walks from newest to oldest. An entry that was collected, or whose activity is
                // finishing or destroyed, is removed and the walk continues; the first live entry
                // is called and ends the walk. With entries [A, B] where B has finished, B is
                // removed and A is called. Removing by index is fine here because earlier indices
                // do not shift.
                for (int i = mShareDeleteListeners.size() - 1; i >= 0; i--) {
                    ShareDeleteListener l = mShareDeleteListeners.get(i).get();
                    if (l != null && (!(l instanceof Activity) || !((Activity) l).isFinishing() && !((Activity) l).isDestroyed())) {
                        l.onDeleteClick();
                        break;
                    }
                    mShareDeleteListeners.remove(i);
                }
                // The sheet closes whether or not any listener was called.
                finish();
                break;
        }
    }

    /**
     * The thumbnail starts as the bundled icon and is replaced by shareImg when one is given; a
     * blank title falls back to a fixed title. From onViewClicked this runs only for sources 1 to
     * 3, while a "target" extra of 1 calls it for any source.
     */
    private void shareToWx() {
        UMMin umMin = new UMMin(sharePage);
        umMin.setThumb(new UMImage(ShareActivity.this, defaultImg));
        if (!TextUtils.isEmpty(shareImg)) {
            umMin.setThumb(new UMImage(ShareActivity.this, shareImg));
        }
        umMin.setTitle(TextUtils.isEmpty(shareTitle) ? "小设计市" : shareTitle);
        umMin.setDescription(shareDesc);
        //path是用户点击后打开的小程序页面
        umMin.setPath(sharePage);
        //小程序原始id
        umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID");
        new ShareAction(this).withMedia(umMin)
                             .setPlatform(SHARE_MEDIA.WEIXIN)
                             .setCallback(shareListener)
                             .share();
    }

    /**
     * Maps source to link: 0 designer portfolio, 1 work, 2 and 3 column, 4 and 5 question, 6 and 7
     * answer; any other source keeps the empty string.
     */
    private void shareUrl(SHARE_MEDIA shareMedia) {
        String shareUrl = "";
        switch (sourceId) {
            case 0:
                shareUrl = shareUrlAuthor;
                break;
            case 1:
                shareUrl = shareUrlWork;
                break;
            case 2:
                shareUrl = shareUrlCorner;
                break;
            case 3:
                shareUrl = shareUrlCorner;
                break;
            case 4:
                shareUrl = shareUrlQuestion;
                break;
            case 5:
                shareUrl = shareUrlQuestion;
                break;
            case 6:
                shareUrl = shareUrlAnswer;
                break;
            case 7:
                shareUrl = shareUrlAnswer;
                break;

        }
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(TextUtils.isEmpty(shareTitle) ? "小设计市" : shareTitle);
        umWeb.setThumb(new UMImage(ShareActivity.this, defaultImg));
        if (!TextUtils.isEmpty(shareImg)) {
            LogUtils.i("do_zf");
            umWeb.setThumb(new UMImage(ShareActivity.this, shareImg));
        }
        umWeb.setDescription(shareDesc);
        new ShareAction(ShareActivity.this).withMedia(umWeb)
                                           .setPlatform(shareMedia)//传入平台
                                           .setCallback(shareListener)//回调监听器
                                           .share();
    }


    /**
     * Tests the touch against the view's on-screen rectangle with its edges included. For example,
     * a panel at y=1200 with height 600 rejects a touch at y=1100.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch outside the panel finishes the sheet, but the event is still dispatched
        // normally afterwards.
        if (!inRangeOfView(rootContent, ev)) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results that return through activity results are handed to the SDK, which then
        // reports them to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing is paired here with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Implemented by screens whose content can be deleted; onDeleteClick runs on the delete tap
     * just before the sheet finishes.
     */
    public interface ShareDeleteListener {
        void onDeleteClick();
    }
}
