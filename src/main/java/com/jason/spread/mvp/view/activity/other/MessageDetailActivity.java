/*
 * Fetches one system message by the integer "msgId" extra with a POST to systemInfo/getSysInfoById
 * and shows its title and body in the bound text views. It overrides the initView, initData and
 * getLayoutId hooks of BaseActivity. On destroy it posts a ReadMsgEvent on the EventBus so
 * subscribers can update read state.
 */
package com.jason.spread.mvp.view.activity.other;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.event.ReadMsgEvent;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.other.CommonTitleUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.root_msg_detail)
    LinearLayout rootMsgDetail;
    @BindView(R.id.msg_detail_title)
    TextView msgDetailTitle;
    @BindView(R.id.msg_detail_desc)
    TextView msgDetailDesc;

    @Override
    protected void initView() {
        new CommonTitleUtil(rootMsgDetail).setTitle(this, getString(R.string.title_msg_detail), true);
    }

    @Override
    protected void initData() {
        // -1 marks a missing extra; then no request is sent and the title and body keep their
        // layout text.
        int msgId = getIntent().getIntExtra("msgId", -1);
        if (msgId != -1){
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("sysInfoId", String.valueOf(msgId));
            BaseRequest.post(paramsMap, "systemInfo/getSysInfoById", new ObjectListener() {
                @Override
                public void success(Object data) {
                    try {
                        // "data" is read before the status check, so a response without a "data"
                        // object throws JSONException, which is caught and printed, leaving the
                        // views unchanged.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // The status is compared as the string in the "error" field; any value
                        // other than "200" leaves the views as they are.
                        if ("200".equals(jsonObject.getString("error"))){
                            msgDetailTitle.setText(dataObj.getString("title"));
                            msgDetailDesc.setText(dataObj.getString("systemInfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed(String msg) {
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not the message loaded.
        EventBus.getDefault().post(new ReadMsgEvent());
    }
}
