package com.jason.spread.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.R;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.corner.CornerDetailActivity;
import com.jason.spread.mvp.view.activity.corner.IssueCornerActivity;
import com.jason.spread.mvp.view.activity.corner.IssueQaActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailForTakeActivity;
import com.jason.spread.mvp.view.activity.corner.ReportActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.fragment.CornerFragment;
import com.jason.spread.mvp.view.fragment.MineFragment;
import com.jason.spread.mvp.view.fragment.QaFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.utils.net.DBUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The corner page, the Q&A board and the user's own questions and answers. */
public class CornerPagesTest extends CornerJobs {

    @Test
    public void browseCategoriesPostsRankingAndQuestionsThenPublish() {
        CornerFragment f = page(2, false);
        View v = f.getView();
        EventBus.getDefault().post(new ReFreshCornerEvent(-1)); // as a designer's page does before this page is first shown
        // The Q&A list fills first; the corner lists load only after the pager reaches item 2.
        waitUntil(() -> itemCount(v, R.id.qa_recycle) > 0);
        ((ViewPager) f.requireActivity().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil(() -> itemCount(v, R.id.corner_list_recycle) > 0 && itemCount(v, R.id.corner_zs_recycle) > 0);
        // The ranking's first row is the seeded designer, whose id is 1.
        assertEquals("林晓设计", cell(v, R.id.corner_zs_recycle, 0, R.id.item_corner_zs_name));
        tap(item(v, R.id.corner_zs_recycle, 0));
        assertEquals(1, opened(f.getActivity(), DesignerActivity.class).getIntExtra("userID", 0));
        // Category row 2 filters the post list, and its first post opens with the category's name
        // as cornerName.
        tap(item(v, R.id.corner_classify_recycle, 2));
        waitUntil(() -> "loft 钢梯灵感".equals(cell(v, R.id.corner_list_recycle, 0, R.id.item_corner_list_title)));
        tap(item(v, R.id.corner_list_recycle, 0));
        assertEquals("灵感收集", opened(f.getActivity(), CornerDetailActivity.class).getStringExtra("cornerName"));

        // Publishing needs a login. Afterwards the issue screen receives the selected category's
        // id "3" as a string.
        click(v, R.id.vs_issue_btn);
        opened(f.getActivity(), LoginActivity.class);
        loginAs("13700000301");
        click(v, R.id.vs_issue_btn);
        assertEquals("3", opened(f.getActivity(), IssueCornerActivity.class).getStringExtra("cornerId"));

        // On the Q&A tab the same publish button opens the question screen instead.
        click(v, R.id.vs_qa_btn);
        tap(item(v, R.id.qa_recycle, 0));
        opened(f.getActivity(), QaDetailActivity.class);
        click(v, R.id.vs_issue_btn);
        opened(f.getActivity(), IssueQaActivity.class);
    }

    @Test
    public void thePageStandsWhenTheServerCannotBeReached() {
        CornerFragment f = page(2, false);
        // Initial loads finish against the working server before it is cut off, so only the pager
        // switch meets the failure.
        waitUntil(() -> requestsEnded());
        serverUnreachable();
        ((ViewPager) f.requireActivity().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Requests ended and a toast shown mean the failure was reported rather than left pending.
        waitUntil(() -> requestsEnded() && lastToast() != null);
        // Idling once more runs anything queued after the failure before the page is checked.
        idleFor(0);
        assertTrue(f.getView().isShown());
    }

    @Test
    public void playLikeFollowAndThePostMenu() {
        String token = loginAs("13700000302");
        // The user's own post with a video in category 2; category row 1 then shows it first.
        int id = call(token, "corner/addCorner", "title", "我的阳台", "content", "阳台花园", "cornerTypeId", "2",
                "videoUrl", "[\"" + server + "/files/balcony.mp4\"]");
        CornerFragment f = page(2, true);
        View v = f.getView();
        waitUntil(() -> itemCount(v, R.id.corner_list_recycle) > 0);
        tap(item(v, R.id.corner_classify_recycle, 1));
        waitUntil(() -> "我的阳台".equals(cell(v, R.id.corner_list_recycle, 0, R.id.item_corner_list_title)));
        click(item(v, R.id.corner_list_recycle, 0), R.id.item_corner_list_play);
        assertEquals(server + "/files/balcony.mp4", opened(f.getActivity(), VideoPlayActivity.class).getStringExtra("video_path"));
        // Liking raises the row's count from 0 to 1.
        click(item(v, R.id.corner_list_recycle, 0), R.id.item_corner_list_star);
        waitUntil(() -> "1".equals(cell(v, R.id.corner_list_recycle, 0, R.id.item_corner_list_star_text)));

        // The more menu: the first item only toasts, share passes source 2, and report passes the
        // post's id.
        click(item(v, R.id.corner_list_recycle, 0), R.id.item_corner_list_star_more);
        click(v, R.id.do_ds);
        assertEquals("敬请期待", lastToast());
        click(v, R.id.do_zf);
        assertEquals(2, opened(f.getActivity(), ShareActivity.class).getIntExtra("source", 0));
        click(v, R.id.do_jb);
        assertEquals(id, opened(f.getActivity(), ReportActivity.class).getIntExtra("contentId", 0));

        // Row 1's author is user 3. Following writes exactly one attentions row from this user to
        // user 3.
        click(item(v, R.id.corner_list_recycle, 1), R.id.item_corner_list_care);
        waitUntil(() -> "已关注".equals(cell(v, R.id.corner_list_recycle, 1, R.id.item_corner_list_text)));
        assertEquals(1, stored("attentions", "userId", store().userByToken(token).get("id"), "passiveUserId", 3).size());
    }

    @Test
    public void qaBoardFilterSearchLikeFollowAndAsk() {
        QaFragment f = page(3, true);
        View v = f.getView();
        waitUntil(() -> itemCount(v, R.id.qa_f_list_recycle) > 0);
        // With several categories the board selects entry 1 by default; the one-category test
        // expects entry 0.
        assertTrue(DBUtil.QA_CLASS_LIST.get(1).isSelect());
        // An empty search with no keyword set is refused with a toast.
        search(v, R.id.qa_f_search, "");
        assertEquals(app().getString(R.string.please_input_key_word), lastToast());
        // The keyword leaves one question, id 4, in category "1".
        search(v, R.id.qa_f_search, "地板");
        waitUntil(() -> itemCount(v, R.id.qa_f_list_recycle) == 1);
        tap(item(v, R.id.qa_f_list_recycle, 0));
        Intent open = opened(f.getActivity(), QaDetailActivity.class);
        assertEquals(4, open.getIntExtra("qaId", 0));
        assertEquals("1", open.getStringExtra("typeId"));
        // Asking a question while logged out leads to login.
        click(v, R.id.vs_issue_btn);
        opened(f.getActivity(), LoginActivity.class);

        loginAs("13700000303");
        search(v, R.id.qa_f_search, ""); // an empty search clears the keyword
        tap(item(v, R.id.qa_f_nav_recycler, 3));
        // Category row 3 shows this question first, and collecting and following update that row.
        waitUntil(() -> "小户型客厅怎么做收纳？".equals(cell(v, R.id.qa_f_list_recycle, 0, R.id.item_corner_pic_title)));
        click(item(v, R.id.qa_f_list_recycle, 0), R.id.item_corner_pic_collect);
        waitUntil(() -> "1".equals(cell(v, R.id.qa_f_list_recycle, 0, R.id.item_corner_pic_collect_text)));
        click(item(v, R.id.qa_f_list_recycle, 0), R.id.item_corner_pic_care);
        waitUntil(() -> "已关注".equals(cell(v, R.id.qa_f_list_recycle, 0, R.id.item_corner_pic_care_text)));
        click(v, R.id.vs_issue_btn);
        opened(f.getActivity(), IssueQaActivity.class);
    }

    @Test
    public void aBoardWithOneCategoryShowsIt() {
        // The store's list is cut down in place to its first category, so the board sees just one.
        List<Rec> categories = store().all("qaCategories"), all = new ArrayList<>(categories);
        categories.subList(1, categories.size()).clear();
        try {
            QaFragment f = page(3, true);
            waitUntil(() -> itemCount(f.getView(), R.id.qa_f_list_recycle) > 0);
            assertTrue(DBUtil.QA_CLASS_LIST.get(0).isSelect());
        } finally {
            categories.clear();
            categories.addAll(all);
        }
    }

    @Test
    public void myQuestionsAndAnswers() {
        String token = loginAs("13700000304");
        // A question with type 104 and an answer to question 4, both by the logged-in user.
        int question = call(token, "experienceQA/careteProblemOrReply", "title", "全屋定制靠谱吗？", "qaDesc", "预算十万", "qaType", "104");
        int answer = call(token, "experienceQA/careteProblemOrReply", "parentId", "4", "qaDesc", "有地暖选复合地板");
        MineFragment f = page(9, true);
        View v = f.getView();
        // Two rows: the answer, shown under question 4's title, then the user's question.
        waitUntil(() -> itemCount(v, R.id.mine_qa_recycle) == 2);
        assertEquals("实木地板和复合地板怎么选？", cell(v, R.id.mine_qa_recycle, 0, R.id.item_corner_pic_title));
        tap(item(v, R.id.mine_qa_recycle, 0));
        // The answer row opens the answer detail with its id as a string.
        assertEquals("" + answer, opened(f.getActivity(), QaDetailForTakeActivity.class).getStringExtra("aId"));
        tap(item(v, R.id.mine_qa_recycle, 1));
        Intent q = opened(f.getActivity(), QaDetailActivity.class);
        assertEquals(question, q.getIntExtra("qaId", 0));
        assertEquals("104", q.getStringExtra("typeId"));
        // Collecting the question row raises its count to 1.
        click(item(v, R.id.mine_qa_recycle, 1), R.id.item_corner_pic_collect);
        waitUntil(() -> "1".equals(cell(v, R.id.mine_qa_recycle, 1, R.id.item_corner_pic_collect_text)));
    }
}
