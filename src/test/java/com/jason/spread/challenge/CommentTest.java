package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.challenge.CommentActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.List;

import org.junit.Test;

/** Read, post and reply to the comments of a challenge, and reply on a corner's. */
public class CommentTest extends ChallengeJobs {

    /**
     * Rows are appended in creation order, so the last one is the comment most recently sent.
     */
    private static Rec last() {
        List<Rec> all = StandInServer.store.all("comments");
        return all.get(all.size() - 1);
    }

    @Test
    public void commentAndReplyOnAChallenge() {
        int id = published(someone(), "儿童房", false);
        loginAs("13700000241");
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra("chaId", id));
        waitUntil(() -> text(a, R.id.comment_title).equals("全部0条评论"));
        // Input of only spaces is refused the same as empty.
        type(a, R.id.comment_input, "   ");
        click(a, R.id.comment_send);
        assertEquals("请输入评论内容", lastToast());
        type(a, R.id.comment_input, "上下床还是错层？");
        click(a, R.id.comment_send);
        // The heading counts every comment, so waiting for 1 confirms the post landed and was
        // reloaded.
        waitUntil(() -> text(a, R.id.comment_title).equals("全部1条评论"));
        Rec top = last();
        // Choosing row 0 as reply target makes the next send a reply whose parentId is the top
        // comment's id.
        click(item(a, R.id.comment_recycle, 0), R.id.item_comment_parent_chat);
        type(a, R.id.comment_input, "错层更省空间");
        click(a, R.id.comment_send);
        waitUntil(() -> text(a, R.id.comment_title).equals("全部2条评论"));
        assertEquals("发送成功", lastToast());
        assertEquals(top.get("id"), last().get("parentId"));
        // A comment opened from a challenge is stored with the kind "挑战".
        assertEquals("挑战", last().str("additionalEnum"));
        // The reveal button expands the nested list, which holds the single reply.
        click(item(a, R.id.comment_recycle, 0), R.id.item_comment_parent_see);
        RecyclerView replies = item(a, R.id.comment_recycle, 0).findViewById(R.id.item_comment_parent_recycler);
        assertTrue(replies.isShown());
        assertEquals(1, replies.getAdapter().getItemCount());
    }

    @Test
    public void replyOnACorner() {
        post("comment/addComment", "accessToken=" + someone() + "&additionalEnum=角落&id=2&commentDesc=竹帘哪里买的&parentId=0&parentUserId=0");
        Rec asked = last();
        loginAs("13700000242");
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra("cornerId", 2));
        waitUntil(() -> itemCount(a, R.id.comment_recycle) > 0);
        // On a corner the input box stays hidden until a comment is chosen as reply target.
        assertFalse(a.findViewById(R.id.comment_input_parent).isShown());
        click(item(a, R.id.comment_recycle, 0), R.id.item_comment_parent_chat);
        type(a, R.id.comment_input, "宜家");
        click(a, R.id.comment_send);
        waitForToast("发送成功");
        assertEquals("角落", last().str("additionalEnum"));
        // The reply keeps the corner id as its relation and names the asked comment and its author
        // as parents.
        assertEquals(2, last().num("relationId"));
        assertEquals(asked.get("id"), last().get("parentId"));
        assertEquals(asked.get("userId"), last().get("parentUserId"));
    }
}
