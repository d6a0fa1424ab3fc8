/*
 * Shows a four-page full-screen introduction in a ViewPager and gates entry to MainActivity behind
 * a service and privacy agreement dialog. initView builds every page in code up front and stores
 * it in guideList, which the inner GuidePager adapter hands to the pager by position. While
 * isAgree is false, each page the adapter instantiates brings the agreement dialog up, and only
 * the dialog's agree button sets isAgree. The enter button shows only on the last page: it opens
 * MainActivity once the user has agreed, and otherwise brings the dialog back.
 */
package com.jason.spread.mvp.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jason.spread.R;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:引导页面 <br/>
 */
public class GuideActivity extends FragmentActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.guide_view_pager)
    ViewPager guideViewPager;
    /**
     * Holds the four page roots built by initView; the adapter adds and removes these same
     * instances rather than creating new ones.
     */
    private List<View> guideList = new ArrayList<>();
    /**
     * The most recently created agreement dialog; show() replaces it on every call, and the
     * adapter checks it to decide between creating a dialog and re-showing the existing one.
     */
    private AlertDialog dialog;
    /**
     * Becomes true only through the dialog's agree button and is never reset here; it controls
     * both whether the dialog keeps reappearing and what the enter button does.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is applied before setContentView, and bind must follow setContentView
        // because the pager is looked up in the inflated layout.
        PhoneInfoUtil.setFullScreen(this);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        int ico, line;
        // Builds exactly four pages, with i selecting each page's artwork, so this loop never
        // reaches the default branch.
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    ico = R.drawable.icon_a_1;
                    line = R.drawable.icon_line_1;
                    break;
                case 1:
                    ico = R.drawable.icon_a_2;
                    line = R.drawable.icon_line_2;
                    break;
                case 2:
                    ico = R.drawable.icon_a_3;
                    line = R.drawable.icon_line_3;
                    break;
                case 3:
                    ico = R.drawable.icon_a_4;
                    line = R.drawable.icon_line_4;
                    break;
                default:
                    ico = 0;
                    line = 0;
                    break;
            }
            // Each page is a full-size RelativeLayout with three children: a logo pinned to the
            // top end, a vertically centred column with the artwork and enter button, and a line
            // image at the bottom end.
            RelativeLayout.LayoutParams rootLp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout root = new RelativeLayout(this);
            root.setLayoutParams(rootLp);

            RelativeLayout.LayoutParams logoLp =
                    new RelativeLayout.LayoutParams(PhoneInfoUtil.dp2px(72), ViewGroup.LayoutParams.WRAP_CONTENT);
            logoLp.alignWithParent = true;
            logoLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            logoLp.rightMargin = PhoneInfoUtil.dp2px(18);
            logoLp.topMargin = PhoneInfoUtil.dp2px(12);
            ImageView logo = new ImageView(this);
            logo.setLayoutParams(logoLp);
            //noinspection deprecation
            logo.setImageDrawable(getResources().getDrawable(R.drawable.icon_guide_logo));

            RelativeLayout.LayoutParams centerLp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            centerLp.alignWithParent = true;
            centerLp.addRule(RelativeLayout.CENTER_VERTICAL);
            centerLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            centerLp.rightMargin = PhoneInfoUtil.dp2px(13);
            centerLp.leftMargin = PhoneInfoUtil.dp2px(54);
            LinearLayout center = new LinearLayout(this);
            center.setOrientation(LinearLayout.VERTICAL);
            center.setLayoutParams(centerLp);

            ImageView img = new ImageView(this);
            //noinspection deprecation
            img.setImageDrawable(getResources().getDrawable(ico));
            TextView go = new TextView(this);
            go.setGravity(Gravity.CENTER);
            go.setTextSize(14);
            go.setText("立即进入");
            //noinspection deprecation
            go.setTextColor(getResources().getColor(R.color.colorWhite));
            //noinspection deprecation
            go.setBackground(getResources().getDrawable(R.drawable.shpe_guide_go));
            LinearLayout.LayoutParams goLp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            goLp.gravity = Gravity.CENTER_HORIZONTAL;
            goLp.topMargin = PhoneInfoUtil.dp2px(18);
            go.setLayoutParams(goLp);

            center.addView(img);
            center.addView(go);
            // Only the last page's button is visible, so this listener in practice fires from page
            // index 3; without agreement it calls show(), which builds a fresh dialog rather than
            // reopening the stored one.
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAgree) {
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        finish();
                    } else {
                        show();
                    }
                }
            });
            // Pages 0 to 2 use INVISIBLE rather than GONE, so the button still takes up its space
            // and the centred column has the same height, keeping the artwork at the same position
            // on every page.
            if (i != 3) {
                go.setVisibility(View.INVISIBLE);
            }

            RelativeLayout.LayoutParams lineLp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineLp.alignWithParent = true;
            lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lineLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lineLp.rightMargin = PhoneInfoUtil.dp2px(46);
            lineLp.bottomMargin = PhoneInfoUtil.dp2px(22);
            ImageView lineImg = new ImageView(this);
            lineImg.setLayoutParams(lineLp);
            lineImg.setImageDrawable(getResources().getDrawable(line));

            root.addView(logo);
            root.addView(center);
            root.addView(lineImg);

            guideList.add(root);
        }
        // The adapter is set only after all four pages exist, since getCount reads
        // guideList.size().
        guideViewPager.setAdapter(new GuidePager());
    }

    /**
     * Serves the prebuilt views from guideList; the object returned for a position is the view
     * itself, which is why isViewFromObject compares by identity.
     */
    class GuidePager extends PagerAdapter {
        @Override
        public int getCount() {
            return guideList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager calls this for the current page and for the neighbours it preloads. Until
            // the user agrees, each such call either creates the first dialog or reopens a
            // dismissed one, so declining only holds until the next page is built.
            if (!isAgree) {
                if (dialog == null) {
                    show();
                } else {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
            // Adds the stored view as is; destroyItem must have removed it from the container
            // before the same position is instantiated again.
            container.addView(guideList.get(position));
            return guideList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds a new dialog from the pop_ys layout that outside touches cannot close, sets it to 95%
     * of the screen width (a 1080-pixel display gives 1026), fills its text with two linked terms
     * and wires the agree and decline buttons.
     */
    private void show() {
        //创建弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取view
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_ys, null);
        //绑定弹框
        dialog = builder.create();
        // The custom layout is set after show(), replacing the content the dialog installed when
        // first shown; the window attributes are then changed on the live window.
        dialog.show();
        //装载
        dialog.setContentView(inflate);

        //设置dialog大小
        Window window = dialog.getWindow();
        //获取屏幕大小类
        Display display = window.getWindowManager().getDefaultDisplay();
        //获取当前窗口的数据
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置宽度
        attributes.width = (int) (display.getWidth() * 0.95);
        //重心
        attributes.gravity = Gravity.CENTER;
        //设置最终属性
        window.setAttributes(attributes);
        //不可触摸外层消失
        dialog.setCanceledOnTouchOutside(false);
        //获取控件
        TextView fw_xy = inflate.findViewById(R.id.pop_fw_xy);
        TextView noAgree = inflate.findViewById(R.id.pop_ys_dismiss);
        TextView agree = inflate.findViewById(R.id.pop_ys_sure);
        //设置协议文字
        final SpannableString spannableString = new SpannableString(
                "您可以阅读《服务协议》和《隐私政策》了解更多信息。如您同意，请点击'同意'开始接受我们的服务。");
        // Span offsets are character indices into the literal above, with exclusive ends: 5 to 11
        // covers offsets 5 through 10, the first bracketed title. Any change to the wording means
        // recomputing every range here.
        spannableString.setSpan(new URLSpan("https://app-site.example/frontend/service.html"),
                5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#017DFE")), 5, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new URLSpan("https://app-site.example/frontend/privacy_agreement.html"), 13, 18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#017DFE")), 13, 18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The literal is 47 characters long, so the range 0 to 47 puts the white background behind
        // the whole text.
        spannableString.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 47,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The LinkMovementMethod set next is what makes the URLSpans respond to taps; without it
        // the links are only coloured text.
        fw_xy.setText(spannableString);
        //让超链接生效
        fw_xy.setMovementMethod(LinkMovementMethod.getInstance());
        // Declining only closes the dialog and leaves isAgree false, so the next page
        // instantiation or tap on the enter button shows the agreement again.
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Agreeing is the only place isAgree becomes true; after that the adapter stops showing
        // the dialog and the enter button opens MainActivity.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isAgree = true;
            }
        });

        //点击物理按键消失时回掉
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
