package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * issueQ and issueA take exactly the same parameter types.
 */
public interface IssueQaModelImpl {
    void issueQ(String title, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType, ObjectListener listener);

    void issueA(String parentId, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType, ObjectListener listener);
}
