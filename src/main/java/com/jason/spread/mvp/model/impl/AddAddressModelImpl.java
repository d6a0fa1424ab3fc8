/*
 * Contract for address calls: look up or delete one address by int id, or add one from its fields,
 * each answering through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface AddAddressModelImpl {
    void getAddressById(int id, ObjectListener listener);

    void deleteAddress(int id, ObjectListener listener);

    void addAddress(int id, String contacts, String phone, String area, String detail, int isDefault, ObjectListener listener);
}
