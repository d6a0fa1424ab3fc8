/*
 * Requests a code using a caller-built parameter map and reports success or the failure reason to
 * the view. The map is passed on without being read or changed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.GetCodeListener;
import com.jason.spread.mvp.model.GetCodeModel;
import com.jason.spread.mvp.model.impl.GetCodeModelImpl;
import com.jason.spread.mvp.presenter.impl.GetCodePreImpl;
import com.jason.spread.mvp.view.impl.GetCodeImpl;

import java.util.HashMap;

public class GetCodePre implements GetCodePreImpl {
    private GetCodeImpl view;
    private GetCodeModelImpl model;

    public GetCodePre(GetCodeImpl view) {
        this.view = view;
        this.model = new GetCodeModel();
    }

    @Override
    public void getCode(HashMap<String, String> data) {
        model.getCode(data, new GetCodeListener() {
            // GetCodeListener's success takes no argument, so there is no result to forward and
            // the view is only told that the request succeeded.
            @Override
            public void success() {
                view.getCodeSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}
