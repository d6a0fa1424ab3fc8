/*
 * Drives the question-and-answer screens against the test's store and checks both what the screens
 * show and the rows that are stored. Each test logs users in and seeds data, either through the
 * posting form or through direct `careteProblemOrReply` calls. It then opens an activity with the
 * extras that activity reads. The posting form is used twice: with no extras it posts a question,
 * and with `qId` and `typeId` it posts an answer. The other two tests cover the question detail
 * page (its pager, likes, answer list and delete) and the single-answer page, which steps through
 * a JSON list of answer ids.
 */
package com.jason.spread.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.corner.IssueQaActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailForTakeActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.utils.net.DBUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Asking and answering, a question and its answers, one answer. */
public class QaTest extends CornerJobs {

    @Test
    public void askAQuestionInACategoryAndAnswerIt() {
        loginAs("13700000201");
        DBUtil.QA_CLASS_LIST = null; // the Q&A page was never shown: the form loads the categories itself
        IssueQaActivity a = start(IssueQaActivity.class, null);
        // Submitting the empty form first shows the title check runs before anything else, since
        // its toast is already there right after the click.
        click(a, R.id.issue_corner_sure);
        assertEquals("请输入问题标题", lastToast());
        type(a, R.id.issue_corner_title, "卫生间防水刷多高？");
        type(a, R.id.issue_corner_desc, "淋浴区和其他区域分别刷多高");
        click(a, R.id.issue_corner_sure);
        // With title and description filled, the next check is the category, and this toast is
        // waited for rather than read at once.
        waitForToast("请选择问题分类");
        // The picker offers the categories once they have come.
        waitUntil(() -> requestsEnded());
        // A zero-length idle lets queued main-thread work run, so the categories that have arrived
        // are in the form before the picker dialog opens.
        idleFor(0);
        click(a, R.id.issue_corner_choose_type);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(2);
        // The dialog's first Button confirms the choice: picker value 2 must show the category
        // label below and be stored as `qaType` 103.
        tap(find(picker, Button.class));
        assertEquals("施工验收", text(a, R.id.issue_corner_choose_type_value));
        click(a, R.id.issue_corner_sure);
        waitUntil(a::isFinishing);
        // The form hands back no id, so the new question row is found by its title.
        Rec q = store().first("problems", r -> r.is("title", "卫生间防水刷多高？"));
        assertEquals("103", q.str("qaType"));

        // Reopening the same form with the question's id and type makes it an answer form, so only
        // a description is typed.
        IssueQaActivity b = start(IssueQaActivity.class, new Intent().putExtra("qId", q.num("id")).putExtra("typeId", "103"));
        type(b, R.id.issue_corner_desc, "淋浴区1.8米，其余30厘米");
        click(b, R.id.issue_corner_sure);
        waitUntil(b::isFinishing);
        // Matching both `parentId` and text, exactly one row proves a single reply was attached to
        // that question.
        assertEquals(1, stored("problems", "parentId", q.get("id"), "qaDesc", "淋浴区1.8米，其余30厘米").size());
    }

    @Test
    public void aQuestionWithItsAnswersLikedAnsweredAndDeleted() {
        String other = loginAs("13700000203"), token = loginAs("13700000202");
        // `qaPicUrl` is a JSON array string of two picture URLs on the test server, the same
        // number as the pager pages asserted below.
        int q = call(token, "experienceQA/careteProblemOrReply", "title", "吊顶用石膏板还是铝扣板？", "qaDesc", "厨房吊顶", "qaType", "102",
                "qaPicUrl", "[\"" + server + "/files/work1.png\",\"" + server + "/files/work2.png\"]");
        // `call` returns the new row's id as an int, while `parentId` has to be sent as a string.
        int answer = call(other, "experienceQA/careteProblemOrReply", "parentId", "" + q, "qaDesc", "厨房用铝扣板，防潮");
        QaDetailActivity a = start(QaDetailActivity.class, new Intent().putExtra("qaId", q).putExtra("typeId", "102"));
        // The answer-count label is filled only once the detail load has ended, so it is the
        // signal to go on.
        waitUntil(() -> "全部1个回答".equals(text(a, R.id.cha_detail_take_num)));
        ViewPager pager = a.findViewById(R.id.cha_detail_view);
        assertEquals(2, pager.getAdapter().getCount());
        click(a, R.id.qa_detail_like);
        waitUntil(() -> "1".equals(text(a, R.id.qa_detail_like_num)));
        assertEquals(2, pager.getAdapter().getCount()); // a reload rebuilds the pages, it adds none
        // The first answer row has its own like button and count, apart from the question's.
        click(item(a, R.id.cha_detail_take_recycle, 0), R.id.item_qa_detail_take_like);
        waitUntil(() -> "1".equals(cell(root(a), R.id.cha_detail_take_recycle, 0, R.id.item_qa_detail_take_like_num)));

        tap(item(a, R.id.cha_detail_take_recycle, 0));
        // `aId` is a JSON array string of answer ids, the form the single-answer page reads in the
        // third test.
        assertEquals("[\"" + answer + "\"]", nextStarted(a).getStringExtra("aId"));
        click(a, R.id.qa_detail_write);
        Intent write = nextStarted(a);
        // The answer form gets the question's type as a string and its id as an int, the same pair
        // the first test used to answer.
        assertEquals("102", write.getStringExtra("typeId"));
        assertEquals(q, write.getIntExtra("qId", 0));

        click(a, R.id.common_title_share);
        // The share screen is started with the intent the detail page sent, so its delete acts on
        // this question.
        click(start(ShareActivity.class, nextStarted(a)), R.id.delete);
        confirmDialog();
        waitUntil(a::isFinishing);
        assertNull(stored("problems", q));
        // Deleting the question also removes its answer row.
        assertNull(stored("problems", answer));
    }

    @Test
    public void oneAnswerLikedFollowedCommentedNextAndDeleted() {
        // The later login is the one the screen acts for: the follow below is stored under the
        // user of `token`.
        String other = loginAs("13700000205"), token = loginAs("13700000204");
        int q = call(other, "experienceQA/careteProblemOrReply", "title", "窗帘选什么面料？", "qaDesc", "朝南卧室", "qaType", "104");
        int first = call(other, "experienceQA/careteProblemOrReply", "parentId", "" + q, "qaDesc", "遮光布加纱帘", "qaPicUrl", "[\"" + server + "/files/work1.png\"]");
        int mine = call(token, "experienceQA/careteProblemOrReply", "parentId", "" + q, "qaDesc", "棉麻就很好");
        // The two ids are shown in list order: first the pictured answer, then the user's own
        // answer after the next button.
        QaDetailForTakeActivity a = start(QaDetailForTakeActivity.class, new Intent().putExtra("aId", "[\"" + first + "\",\"" + mine + "\"]"));
        waitUntil(() -> "遮光布加纱帘".equals(text(a, R.id.corner_detail_desc)));
        // The first answer carries one picture, so its picture view shows; the second has none and
        // hides it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.corner_detail_view).getVisibility());
        click(a, R.id.corner_detail_care);
        waitForToast("关注成功");
        assertEquals(1, stored("attentions", "userId", store().userByToken(token).get("id"), "additionalEnum", "问答").size());
        click(a, R.id.corner_detail_admire);
        waitForToast("点赞成功");
        assertEquals("1", text(a, R.id.corner_detail_admire_num));
        comment(a, "学到了");

        click(a, R.id.corner_detail_next);
        idleFor(300);
        waitUntil(() -> "棉麻就很好".equals(text(a, R.id.corner_detail_desc)));
        assertEquals(View.GONE, a.findViewById(R.id.corner_detail_view).getVisibility());
        click(a, R.id.common_title_share);
        Intent share = nextStarted(a);
        // This page sends source 6 to the share screen, where the detail page of works sends 1.
        assertEquals(6, share.getIntExtra("source", 0));
        click(start(ShareActivity.class, share), R.id.delete);
        confirmDialog();
        waitUntil(a::isFinishing);
        // Only the user's own answer is deleted here; the question and the first answer are not
        // checked.
        assertNull(stored("problems", mine));
    }
}
