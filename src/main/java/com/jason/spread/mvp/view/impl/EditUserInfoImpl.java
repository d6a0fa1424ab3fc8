/*
 * Besides an edit-success callback, implementers supply nickname and signature values as Strings.
 */
package com.jason.spread.mvp.view.impl;

public interface EditUserInfoImpl extends BaseViewImpl{

    void editSuccess();

    String getNickName();
    String getSignature();
}
