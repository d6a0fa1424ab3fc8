/*
 * Address presenter contract: add with full contact fields and an int isDefault, or delete or
 * fetch by int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface AddAddressPreImpl {
    void addAddress(int id, String username, String phone, String region, String address, int isDefault);

    void deleteAddress(int id);

    void getAddressById(int id);
}
