/*
 * Static fields shared across screens. They live as long as the process and start empty again when
 * it is restarted.
 */
package com.jason.spread.utils.net;

import android.os.Environment;

import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.bean.QaClassBean;
import com.jason.spread.bean.SearchBean;
import com.jason.spread.bean.WorkDetailsBean;

import java.util.List;

/**
 * Values the screens hand to each other in memory.
 */
public class DBUtil {
    /** Set by WXPayEntryActivity from WeChat's pay result; screens read it when they resume. */
    public static boolean PAY_STATUS = false;
    /**
     * Computed once when the class loads, from the external storage root plus "/spread/". The
     * trailing slash is kept so file names can be appended directly.
     */
    public static String DOWN_DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/spread/";
    public static WorkDetailsBean.DataBean.GoodsVoBean GOODS_DATA;
    public static List<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean> CHALLENGE_TAKE_DETAIL_LIST;
    public static SearchBean.DataBean.DesignerBean DESIGNER_OF_CHOOSE;
    public static List<QaClassBean.DataBean> QA_CLASS_LIST;
    /**
     * These int fields hold 0 until a screen sets them.
     */
    public static int PIC_POP_TYPE;
    public static int RANK_TAB_TYPE;
    public static int SUB_TAB_TYPE;
}
