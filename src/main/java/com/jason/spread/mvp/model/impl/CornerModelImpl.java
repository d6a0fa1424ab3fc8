/*
 * Contract for corner and Q&A lookups where the listener comes first; paging uses an int, and
 * filters such as cornerTypeIdRequest, qaClassId and key travel as Strings.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface CornerModelImpl {
    void getCornerType(ObjectListener listener);

    void getCornerRankList(ObjectListener listener, int pageNum);

    void getCornerList(ObjectListener listener, String cornerTypeIdRequest, int pageNum);

    void getQaList(ObjectListener listener, int currentPage, String qaClassId, String key);

    void getQaClass(ObjectListener listener);
}
