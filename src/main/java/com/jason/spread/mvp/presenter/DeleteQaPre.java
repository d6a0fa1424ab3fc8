/*
 * Deletes a Qa entry by id through its own model and reports to a view of the same
 * DeleteCornerImpl type the corner-deleting presenter uses, so success is signalled with
 * deleteCornerSuccess and failure with failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.DeleteQaModel;
import com.jason.spread.mvp.model.impl.DeleteQaModelImpl;
import com.jason.spread.mvp.presenter.impl.DeleteQarPreImpl;
import com.jason.spread.mvp.view.impl.DeleteCornerImpl;

public class DeleteQaPre implements DeleteQarPreImpl {
    private DeleteCornerImpl view;
    private DeleteQaModelImpl model;

    public DeleteQaPre(DeleteCornerImpl view) {
        this.view = view;
        this.model = new DeleteQaModel();
    }

    @Override
    public void deleteQa(int id) {
        model.deleteQa(id, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result object is not used; any view that shares this interface cannot tell
                // from this call whether a corner or a Qa entry was deleted.
                view.deleteCornerSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}
