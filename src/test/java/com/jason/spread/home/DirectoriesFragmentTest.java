package com.jason.spread.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.fragment.DirectoriesFragment;
import com.jason.spread.mvp.view.fragment.InBoxFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** DirectoriesFragment: star designers, then the address book by letter; InBoxFragment's older card stack. */
public class DirectoriesFragmentTest extends HomeJobs {
    private JsonObject book;
    private int all;

    @Before
    public void readBook() {
        book = data("app/fav/getDesignerAddressBook", "").getAsJsonObject();
        all = book.entrySet().stream().mapToInt(e -> e.getValue().getAsJsonArray().size()).sum();
    }

    private static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void lettersCardsAndSearch() {
        DirectoriesFragment dir = show(new DirectoriesFragment());
        View root = dir.getView();
        List<Rec> stars = StandInServer.store.designersByHot();
        stars.removeIf(u -> !u.flag("recommend"));
        waitUntil(() -> count(root, R.id.in_box_recycle) == stars.size() + all);
        List<String> keys = new ArrayList<>(book.keySet());
        assertEquals(keys.size(), count(root, R.id.indexes_recycler));

        // The last letter brings its group's first designer into the carousel.
        int last = keys.size() - 1;
        JsonArray group = book.get(keys.get(last)).getAsJsonArray();
        item(root, R.id.indexes_recycler, last).performClick();
        assertEquals(keys.get(last), ((TextView) root.findViewById(R.id.box_char_tips)).getText().toString());
        pass(50);
        RecyclerView cards = root.findViewById(R.id.in_box_recycle);
        View first = cards.getLayoutManager().findViewByPosition(stars.size() + all - group.size());
        assertEquals(group.get(0).getAsJsonObject().get("name").getAsString(), ((TextView) first.findViewById(R.id.item_in_box_name)).getText().toString());

        item(root, R.id.in_box_recycle, 0).performClick();
        Intent designer = nextStarted(dir.getActivity());
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals(stars.get(0).num("id"), designer.getIntExtra("userID", -1));

        EditText search = root.findViewById(R.id.et_search);
        search.setText(" ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入关键字");
        search.setText("林晓");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = nextStarted(dir.getActivity());
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("designer", next.getStringExtra("type"));
        assertEquals("林晓", next.getStringExtra("keyWord"));
    }

    @Test
    public void inBoxStacksFewerThanTwentyDesigners() {
        InBoxFragment box = show(new InBoxFragment());
        waitUntil(() -> ((ViewGroup) box.getView().findViewById(R.id.card_parent_box)).getChildCount() == Math.min(20, all));
    }
}
