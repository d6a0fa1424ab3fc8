/*
 * Presenter that deletes a corner by id through its own model and reports back to the view:
 * deleteCornerSuccess when the model succeeds, failed with the reason otherwise.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.DeleteCornerModel;
import com.jason.spread.mvp.model.impl.DeleteCornerModelImpl;
import com.jason.spread.mvp.presenter.impl.DeleteCornerPreImpl;
import com.jason.spread.mvp.view.impl.DeleteCornerImpl;

public class DeleteCornerPre implements DeleteCornerPreImpl {
    private DeleteCornerImpl view;
    private DeleteCornerModelImpl model;

    public DeleteCornerPre(DeleteCornerImpl view) {
        this.view = view;
        this.model = new DeleteCornerModel();
    }

    @Override
    public void deleteCorner(int id) {
        model.deleteCorner(id, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The model's result object is dropped; only the fact of success reaches the view.
                view.deleteCornerSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}
