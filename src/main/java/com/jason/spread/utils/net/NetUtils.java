/*
 * Provides three independent static helpers: a request signature built from key-sorted parameters
 * plus a salt, an 11-digit mobile number check against fixed prefixes, and a size-bounded bitmap
 * encoder. BaseRequest calls sign() on its merged parameters before posting; the other two share
 * no state with it.
 */
package com.jason.spread.utils.net;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class NetUtils {
    private static final String SALT = "YOUR_SIGN_SALT";
    /**
     * Keys are sorted so the same entries always give the same string; for {b=2, a=1} the input to
     * MD5Utils.encrypt is "a=1&b=2" followed by SALT. data needs at least one entry, since
     * trimming the trailing "&" of an empty string throws.
     */
    public static String sign(Map<String,String> data){
        //对请求参数按照一定的顺序进行排列(key作为参数)
        TreeMap<String, String> sortedParams = new TreeMap<>(data);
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
        return MD5Utils.encrypt(paramString+SALT);
    }
    /**
     * Returns true when the number matches none of the seven prefix patterns, each requiring
     * exactly 11 digits; "13812345678" gives false, "19712345678" gives true because 19 must be
     * followed by 8 or 9.
     */
    public static boolean isNotPhoneNum(String phoneNum){
        //13开头11位
        String regex1 = "^13[0-9]{1}[0-9]{8}$";
        //14[579]
        String regex2 = "^14[579]{1}[0-9]{8}$";
        //15[0,1,2,3,5,6,7,8,9]
        String regex3 = "^15[012356789]{1}[0-9]{8}$";
        // 18开头
        String regex4 = "^18[0-9]{1}[0-9]{8}$";
        //17[01235678]
        String regex5 = "^17[01235678]{1}[0-9]{8}$";
        //19开头
        String regex6 = "^19[89]{1}[0-9]{8}$";
        //166开头
        String regex7 = "^166[0-9]{8}$";

        // 创建 Pattern 对象
        Pattern pattern1 = Pattern.compile(regex1);
        Pattern pattern2 = Pattern.compile(regex2);
        Pattern pattern3 = Pattern.compile(regex3);
        Pattern pattern4 = Pattern.compile(regex4);
        Pattern pattern5 = Pattern.compile(regex5);
        Pattern pattern6 = Pattern.compile(regex6);
        Pattern pattern7 = Pattern.compile(regex7);

        // 不匹配任何号段时返回true
        return !(pattern1.matcher(phoneNum).matches()) &&
                !(pattern2.matcher(phoneNum).matches()) &&
                !(pattern3.matcher(phoneNum).matches()) &&
                !(pattern4.matcher(phoneNum).matches()) &&
                !(pattern5.matcher(phoneNum).matches()) &&
                !(pattern6.matcher(phoneNum).matches()) &&
                !(pattern7.matcher(phoneNum).matches());

    }

    /**
     * 传bitmap，指定压缩后大小（字节），返回byte[].
     * @param bitmap    待压缩图片
     * @param maxSize   想要压缩到的尺寸
     * @return          压缩后图片数据
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap,int maxSize){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // The PNG is kept if small enough; otherwise JPEG is tried at quality 100, 90, down to 20,
        // stopping at the first that fits, so the result may still exceed maxSize.
        for (int i = 100; !(byteArrayOutputStream.toByteArray().length <= maxSize) && i != 10; i -= 10){
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
        }

        return byteArrayOutputStream.toByteArray();
    }

}
