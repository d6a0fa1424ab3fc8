/*
 * Shows system messages as rows of title, detail text and an unread marker, taken from the list
 * passed to setMsgDataList. Row taps are reported to the MyFMsgItemClick set through
 * setMyFMsgItemClick.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MyFMsgAdapter extends RecyclerView.Adapter<MyFMsgAdapter.MyFMsgHolder> {
    private List<MessageBean.DataBean.ResultListBean> msgDataList = new ArrayList<>();
    private MyFMsgItemClick myFMsgItemClick;

    /**
     * Replaces the list reference without notifying the adapter, so callers refresh the
     * RecyclerView themselves.
     */
    public void setMsgDataList(List<MessageBean.DataBean.ResultListBean> msgDataList) {
        this.msgDataList = msgDataList;
    }

    public void setMyFMsgItemClick(MyFMsgItemClick myFMsgItemClick) {
        this.myFMsgItemClick = myFMsgItemClick;
    }

    @Override
    public MyFMsgHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_f_msg, viewGroup, false);
        return new MyFMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFMsgHolder viewHolder, final int i) {
        viewHolder.title.setText(msgDataList.get(i).getTitle());
        viewHolder.detail.setText(msgDataList.get(i).getSystemInfo());
        // The marker shows only when isRead is 0; any other value counts as read.
        viewHolder.read.setVisibility(msgDataList.get(i).getIsRead() == 0 ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the message's sysInfoId, not the row position. The item is looked up by
                // position i in whatever list is current when the click happens.
                myFMsgItemClick.onMyFMsgItemClick(msgDataList.get(i).getSysInfoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, so an empty list shows no rows.
        return msgDataList.size();
    }

    class MyFMsgHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        View read;

        public MyFMsgHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_my_f_msg_title);
            detail = itemView.findViewById(R.id.item_my_f_msg_detail);
            read = itemView.findViewById(R.id.item_my_f_msg_read);
        }
    }

    public interface MyFMsgItemClick {
        //消息项点击事件
        void onMyFMsgItemClick(int id);
    }
}
