/*
 * Callback pair: success takes any number of ints, including none.
 */
package com.jason.spread.listener;

public interface ChaMoneyListener {
    void success(int... money);

    void failed(String msg);
}
