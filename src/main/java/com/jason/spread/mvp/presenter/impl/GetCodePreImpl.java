package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

/**
 * The parameter named params is a whole map, not one number.
 */
public interface GetCodePreImpl {
    void getCode(HashMap<String, String> params);
}
