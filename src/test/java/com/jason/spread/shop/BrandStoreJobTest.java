/*
 * Drives the brand pages and shop screens along their click paths, checking what each screen shows
 * and which extras it hands to the next. The brand pager opens a shop home, and the shop home
 * leads to goods, a designer and the all-goods list. The goods detail's buy button leaves a
 * pre-checkout record in the server's store. Each test waits for loaded data to reach the views
 * before reading them.
 */
package com.jason.spread.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.store.GoodsDetailActivity;
import com.jason.spread.mvp.view.activity.store.OtherStoreAllGoodsActivity;
import com.jason.spread.mvp.view.activity.store.OtherStoreHomeActivity;
import com.jason.spread.mvp.view.fragment.BrandFragment;
import com.jason.spread.server.Rec;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.Test;

/** Brand pages, shop home and all goods, goods detail and buy. */
public class BrandStoreJobTest extends JobTest {

    @Test
    public void brandPagesOpenTheShop() {
        BrandFragment brands = page(7, true);
        VerticalViewPager pager = brands.getView().findViewById(R.id.view_pager);
        // The checks below read the first of these three pages, so the count must reach 3 before
        // the pager is laid out.
        waitUntil(() -> pager.getAdapter().getCount() == 3);
        // The pager only creates its page views when it is measured, so it gets a 1080 by 1920
        // frame by hand; without measure and layout, getChildAt(0) would find no page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        View first = pager.getChildAt(0);
        assertEquals("林晓设计", text(first, R.id.designer_name));
        assertEquals("创意家装品牌：晓筑家居", text(first, R.id.brand_name));
        assertEquals("2", text(first, R.id.case_num));
        assertEquals("3", text(first, R.id.product_num));
        first.findViewById(R.id.brand_bg).performClick();
        // The brand background leads to shop 1, carried in the sId extra.
        assertEquals(1, opened(brands.getActivity(), OtherStoreHomeActivity.class).getIntExtra("sId", 0));
    }

    @Test
    public void shopHomeAndAllGoodsLeadToTheGoods() {
        OtherStoreHomeActivity home = start(OtherStoreHomeActivity.class, new Intent().putExtra("sId", 1));
        // The test waits on both the tile and the name, since the shop's data reaches these views
        // only after the screen has started.
        waitUntil(() -> home.findViewById(R.id.osh_of_three_rl_2).getVisibility() == View.VISIBLE && "晓筑设计".equals(text(home, R.id.osh_type_three_name)));
        assertEquals(View.GONE, home.findViewById(R.id.osh_type_one).getVisibility());
        assertEquals("实木收纳边柜", text(home, R.id.osh_of_three_name_1));
        click(home, R.id.osh_of_three_rl_2);
        assertEquals(8, nextStarted(home).getIntExtra("goodsId", 0));
        click(home, R.id.osh_type_three_head);
        assertEquals(1, opened(home, DesignerActivity.class).getIntExtra("userID", 0));
        click(home, R.id.osh_of_three_see_more);
        // The all-goods screen is started with the very intent the shop home fired, so it gets
        // whatever extras the shop home put there.
        OtherStoreAllGoodsActivity all = start(OtherStoreAllGoodsActivity.class, nextStarted(home));
        waitUntil(() -> item(all, R.id.osh_goods_recycler, 2) != null);
        tap(item(all, R.id.osh_goods_recycler, 2));
        assertEquals(9, opened(all, GoodsDetailActivity.class).getIntExtra("goodsId", 0));
    }

    @Test
    public void goodsDetailBuyOpensTheOrder() {
        Rec me = loggedInUser("13700000901");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", 7));
        waitUntil(() -> "实木收纳边柜".equals(text(detail, R.id.goods_detail_title)));
        assertEquals("月销36+", text(detail, R.id.goods_detail_num));
        click(detail, R.id.goods_detail_buy);
        // The pending record is looked up only after the buy click has started the next screen.
        waitUntil(() -> nextStarted(detail) != null);
        Rec pending = store().first("preCheckOuts", r -> r.is("userId", me.get("id")));
        assertTrue(((Rec) pending.get("item")).is("id", 7));
    }
}
