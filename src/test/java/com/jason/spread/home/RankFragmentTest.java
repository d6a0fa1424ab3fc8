package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.fragment.RankFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/** RankFragment: the four rankings, a designer from one, and the search box. */
public class RankFragmentTest extends HomeJobs {

    private static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static String name(View root, int list, int i) {
        return ((TextView) item(root, list, i).findViewById(R.id.item_rank_list_name)).getText().toString();
    }

    @Test
    public void rankingsOpenADesignerAndSearch() {
        RankFragment rank = show(new RankFragment());
        View root = rank.getView();
        List<Rec> hot = StandInServer.store.designersByHot();
        int[] lists = {R.id.hot_rank_recycler_list, R.id.new_rank_recycle_list, R.id.works_rank_recycle_list, R.id.sub_rank_recycle_list};
        waitUntil(() -> count(root, lists[0]) == Math.min(10, hot.size()) && count(root, lists[3]) == count(root, lists[0]));
        assertEquals(hot.get(0).str("nickName"), name(root, lists[0], 0));

        item(root, R.id.rank_recycler_tab, 1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.new_swipeRefreshLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.hot_swipeRefreshLayout).getVisibility());
        Rec newest = hot.stream().max(Comparator.comparing(u -> u.str("createTime"))).get();
        assertEquals(newest.str("nickName"), name(root, lists[1], 0));
        item(root, lists[1], 0).performClick();
        Intent designer = nextStarted(rank.getActivity());
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals(newest.num("id"), designer.getIntExtra("userID", -1));

        EditText search = root.findViewById(R.id.common_search_edit);
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入关键字");
        search.setText(" 陈默 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = nextStarted(rank.getActivity());
        assertEquals("陈默", next.getStringExtra("keyWord"));
        assertNull(next.getStringExtra("type"));

        // SearchActivity opened without a type searches designers.
        SearchActivity s = start(SearchActivity.class, next);
        waitUntil(() -> count(s.getWindow().getDecorView(), R.id.search_designer_recycler) == 1);
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_designer_recycler).getVisibility());
    }
}
