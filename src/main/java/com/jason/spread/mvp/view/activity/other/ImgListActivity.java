/*
 * Shows the image addresses from the launching Intent in a two-column grid under a title bar, and
 * opens BigImgActivity at the tapped image, passing along the full array and the intro text.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.adapter.ImgListAdapter;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.other.CommonTitleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImgListActivity extends BaseActivity implements ImgListAdapter.OnImgListClick {
    @BindView(R.id.root_img_list)
    LinearLayout rootImgList;
    @BindView(R.id.img_list_recycle)
    RecyclerView imgListRecycle;

    /**
     * The full array is kept so it can be handed unchanged to BigImgActivity on a tap.
     */
    private String[] imgArr;
    private List<String> list;
    private String intro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        imgArr = intent.getStringArrayExtra("imgArr");
        String title = intent.getStringExtra("title");
        intro = intent.getStringExtra("intro");
        // The suffix "部分" is appended unless the title already contains it, and title must be
        // present for indexOf to work.
        new CommonTitleUtil(rootImgList).setTitle(ImgListActivity.this, title.indexOf("部分") == -1 ? title + "部分" : title, true);
        // Copied into a mutable list for the adapter; grid positions keep the same order as
        // imgArr.
        list = new ArrayList<>(Arrays.asList(imgArr));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        imgListRecycle.setLayoutManager(manager);
        ImgListAdapter adapter = new ImgListAdapter(list);
        adapter.setOnImgListClick(this);
        imgListRecycle.setAdapter(adapter);
    }

    @Override
    public void onImgClick(int position) {
        // The keys "imgList", "intro" and "pos" match what BigImgActivity reads, and the grid
        // position is a valid index into imgArr.
        startActivity(new Intent(ImgListActivity.this, BigImgActivity.class)
                .putExtra("imgList", imgArr)
                .putExtra("intro", intro)
                .putExtra("pos", position));
    }
}
