/*
 * Builds a signed parameter map for one POST call and forwards the outcome to an ObjectListener.
 * The stored token and the caller's entries are merged, NetUtils.sign hashes them, and the map
 * goes to OkhttpUtils.okHttpPost; a response string reaches success() only after it parses as a
 * JSON object.
 */
package com.jason.spread.utils.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jason.spread.MyApplication;
import com.jason.spread.listener.ObjectListener;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {


    /**
     * Merges the stored access token with the caller's entries, signs them and posts to the given
     * path. The listener hears of responses that parse as JSON, and of transport failures through
     * failed().
     */
    public static void post(HashMap<String, String> map, String definitionURL, final ObjectListener listener) {

        HashMap<String, String> requestParameters = new HashMap<>();

        SharedPreferences sp = MyApplication.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
        // A missing token is sent as an empty string rather than omitted, so the key is always
        // present and always part of the signature.
        requestParameters.put("accessToken", sp.getString("accesstoken", ""));

        if (map != null){
            // Caller entries are put after the token, so a caller-supplied accessToken replaces
            // the stored one.
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                requestParameters.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        // The signature is computed before "sign" is added, so it covers every other entry but not
        // itself.
        requestParameters.put("sign",NetUtils.sign(requestParameters));

        //对请求参数按照一定的顺序进行排列(key作为参数)
        TreeMap<String, String> sortedParams = new TreeMap<>(requestParameters);

        //使用StringBuilder高效拼接字符串
        StringBuilder paramBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            paramBuilder.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        String paramString = paramBuilder.toString();
        paramString = paramString.substring(0,paramString.length()-1);
        OkhttpUtils.okHttpPost("https://api.service.example/" + definitionURL,
            requestParameters,
            new CallBackUtils.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    listener.failed(e.getMessage());
                }

                @Override
                public void onResponse(String response) throws JSONException {
                    Log.i("data of ", response);
                    // 校验返回内容是否为合法JSON，不合法时抛出JSONException
                    JSONObject jsonObject = new JSONObject(response);
                    listener.success(response);
                }
            });
    }

}
