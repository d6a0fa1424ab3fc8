/*
 * Publishes corner posts through the publish screen and checks the stored records. Posting into no
 * category is refused, and failed uploads can be picked again without duplicating stored pictures.
 * A post is liked, commented, followed, shared and deleted from its detail and share screens, and
 * a report is sent.
 */
package com.jason.spread.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.corner.CornerDetailActivity;
import com.jason.spread.mvp.view.activity.corner.IssueCornerActivity;
import com.jason.spread.mvp.view.activity.corner.ReportActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

import java.util.List;

/** A post, publishing one, reporting one. */
public class CornerPostTest extends CornerJobs {

    @Test
    public void publishAPostWithPicturesAndAVideo() {
        loginAs("13700000101");
        // Category "4" and its name arrive as intent extras; the id becomes the stored
        // cornerTypeId.
        IssueCornerActivity a = start(IssueCornerActivity.class, extras("4", "好物推荐"));
        // With nothing filled in, the missing title is reported first.
        click(a, R.id.issue_corner_sure);
        assertEquals("请输入角落标题", lastToast());
        type(a, R.id.issue_corner_title, "玄关换鞋凳");
        type(a, R.id.issue_corner_desc, "带收纳的换鞋凳，推荐！");
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "bench1.png", "bench2.png");
        waitUntil(() -> itemCount(a, R.id.issue_corner_recycle) == 3);
        // Adding a video after two pictures gives four rows: three media and the add cell.
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "bench.mp4");
        waitUntil(() -> itemCount(a, R.id.issue_corner_recycle) == 4);
        click(a, R.id.issue_corner_sure);
        waitUntil(a::isFinishing);
        Rec c = store().first("corners", r -> r.is("title", "玄关换鞋凳"));
        assertEquals(4, c.num("cornerTypeId"));
        // Pictures and the video are stored in separate lists.
        assertEquals(2, ((List<?>) c.get("picList")).size());
        assertTrue(((List<?>) c.get("videoUrlList")).get(0).toString().endsWith(".mp4"));

        // A server refusal shows its message (a post into no category: CornerFragment before its categories load).
        IssueCornerActivity b = start(IssueCornerActivity.class, extras(null, null));
        type(b, R.id.issue_corner_title, "t");
        type(b, R.id.issue_corner_desc, "d");
        addMedia(b, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "x.png");
        waitUntil(() -> itemCount(b, R.id.issue_corner_recycle) == 2);
        click(b, R.id.issue_corner_sure);
        // The category id is null, so the server refuses and its message is shown as a toast.
        waitForToast("请选择角落分类");
    }

    @Test
    public void picturesWhoseUploadFailedArePickedAgainAndPostedOnce() {
        loginAs("13700000103");
        IssueCornerActivity a = start(IssueCornerActivity.class, extras("4", "好物推荐"));
        type(a, R.id.issue_corner_title, "重传");
        type(a, R.id.issue_corner_desc, "d");
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "p1.png");
        // p1 uploads while the server is reachable.
        waitUntil(() -> itemCount(a, R.id.issue_corner_recycle) == 2);
        serverUnreachable();
        // Both uploads fail and are reported.
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "p2.png", "p3.png");
        waitForToast("上传失败");
        System.setProperty("spread.server", server);
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "p2.png", "p3.png");
        // At least four rows means p1, p2 and p3 plus the add cell.
        waitUntil(() -> requestsEnded() && itemCount(a, R.id.issue_corner_recycle) >= 4);
        // After a final idle there must be exactly four rows, so the failed picks left no cells
        // behind.
        idleFor(0);
        assertEquals(4, itemCount(a, R.id.issue_corner_recycle));
        click(a, R.id.issue_corner_sure);
        waitUntil(a::isFinishing);
        // Three pictures stored, each once.
        assertEquals(3, ((List<?>) store().first("corners", r -> r.is("title", "重传")).get("picList")).size());
    }

    @Test
    public void aPostLikedFollowedCommentedSharedAndDeleted() {
        String token = loginAs("13700000102");
        // The user's own post with one picture and no video.
        int id = call(token, "corner/addCorner", "title", "我的书房", "content", "阳台改书房", "cornerTypeId", "4",
                "picUrls", "[\"" + server + "/files/work3.png\"]", "videoUrl", "[]");
        Intent x = new Intent().putExtra("cornerId", id).putExtra("cornerName", "好物推荐");
        CornerDetailActivity a = start(CornerDetailActivity.class, x);
        TextView likes = a.findViewById(R.id.corner_detail_admire_num);
        waitUntil(() -> "我的书房".equals(text(a, R.id.corner_detail_title)));
        assertEquals("0", likes.getText().toString());
        click(a, R.id.corner_detail_admire);
        waitForToast("点赞成功");
        assertEquals("1", likes.getText().toString());
        // The like is stored as one vote on this post with kind "角落".
        assertEquals(1, stored("votes", "targetId", id, "additionalEnum", "角落").size());

        comment(a, "好看");

        // Following one's own post author is refused.
        click(a, R.id.corner_detail_care);
        waitForToast("不能关注自己");

        click(a, R.id.common_title_share);
        // The share sheet for a corner gets source 2. Deleting there, once confirmed, closes the
        // detail and removes the stored post.
        Intent share = nextStarted(a);
        assertEquals(2, share.getIntExtra("source", 0));
        ShareActivity sheet = start(ShareActivity.class, share);
        click(sheet, R.id.delete);
        confirmDialog();
        waitUntil(a::isFinishing);
        assertNull(stored("corners", id));

        // Post 1 belongs to someone else, so the follow label switches from "+ 关注" to "- 已关注".
        CornerDetailActivity other = start(CornerDetailActivity.class, new Intent().putExtra("cornerId", 1));
        waitUntil(() -> !text(other, R.id.corner_detail_title).isEmpty());
        assertEquals("+ 关注", text(other, R.id.corner_detail_care));
        click(other, R.id.corner_detail_care);
        waitUntil(() -> "- 已关注".equals(text(other, R.id.corner_detail_care)));
    }

    @Test
    public void reportAPost() {
        loginAs("13700000103");
        ReportActivity a = start(ReportActivity.class, new Intent().putExtra("type", "角落").putExtra("contentId", 2).putExtra("userId", 2));
        // Spaces-only report text is refused.
        type(a, R.id.report_content, "   ");
        click(a, R.id.report_sure);
        assertEquals("请输入举报内容", lastToast());
        type(a, R.id.report_content, "盗用别人的图片");
        click(a, R.id.report_sure);
        waitForToast("举报成功");
        assertTrue(a.isFinishing());
        // Exactly one report holds this reason for content 2.
        assertEquals(1, stored("reports", "reason", "盗用别人的图片", "eventId", 2).size());
    }

    /**
     * Both extras are strings and may be null, as in the no-category case above.
     */
    private static Intent extras(String cornerId, String name) {
        return new Intent().putExtra("cornerId", cornerId).putExtra("cornerName", name);
    }
}
