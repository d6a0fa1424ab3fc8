/*
 * Submits a password reset for a phone number, using a verification code and the new password
 * entered twice. The arguments are renamed to the server's field names and posted. The reply's
 * "error" code then chooses between an empty success and the server's failure message.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.ResetModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetModel implements ResetModelImpl {

    @Override
    public void reset(String phone, String code, String psw, String confirm, final ObjectListener listener) {
        // Each argument is sent under a different field name: phone as phoneNum, code as
        // verifyCode, psw as newPsw and confirm as confirmPsw. Whether the two passwords match is
        // decided by the server's reply, not by this method.
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("verifyCode", code);
        params.put("newPsw", psw);
        params.put("confirmPsw", confirm);
        BaseRequest.post(params, "authz/account/reSetPassword", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Success carries an empty string, so callers learn only that the reset went
                    // through.
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                // Request-level failures reach the caller as they are.
                listener.failed(s);
            }
        });
    }
}
