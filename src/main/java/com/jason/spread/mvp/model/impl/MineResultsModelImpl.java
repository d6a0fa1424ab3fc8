/*
 * Contract for three no-argument lookups, getWithdrawal, getCertification and getKanBan, each
 * answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface MineResultsModelImpl {
    void getWithdrawal(ObjectListener listener);

    void getCertification(ObjectListener listener);

    void getKanBan(ObjectListener listener);
}
