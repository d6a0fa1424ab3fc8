package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.MatchingResultModel;
import com.jason.spread.mvp.model.impl.MatchingResultModelImpl;
import com.jason.spread.mvp.presenter.impl.MatchingResultPreImpl;
import com.jason.spread.mvp.view.impl.MatchingResultImpl;

/**
 * Presenter for matching results. Each request sends success to its own view method, and every
 * failure goes to view.failed.
 */
public class MatchingResultPre implements MatchingResultPreImpl {
    private MatchingResultImpl view;
    private MatchingResultModelImpl model;

    /**
     * Instantiates a new Matching result pre.
     *
     * @param view the view
     */
    public MatchingResultPre(MatchingResultImpl view) {
        this.view = view;
        this.model = new MatchingResultModel();
    }

    /**
     * Gets members recommended designer.
     *
     * @param typeId the type id
     */
    @Override
    public void getMembersRecommendedDesigner(String typeId) {
        // The success data is passed on uncast, so the view decides its type.
        model.getMembersRecommendedDesigner(typeId, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getMembersRecommendedDesignerSuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    /**
     * Gets members recommended case.
     *
     * @param tags          the tags
     * @param type          the type
     * @param page          the page
     * @param pageSize      the page size
     * @param userId        the user id
     * @param designPrice   the design price
     * @param areaOfProject the area of project
     */
    @Override
    public void getMembersRecommendedCase(String tags, String type, int page, int pageSize, String userId, String designPrice, String areaOfProject) {
        // All seven filter and paging arguments reach the model unchanged, with no range or null
        // checks.
        model.getMembersRecommendedCase(tags, type, page, pageSize, userId, designPrice, areaOfProject, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getMembersRecommendedCaseSuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getZipUrl(String pdfUrls) {
        model.getZipUrl(pdfUrls, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload must be a String or the cast throws ClassCastException. A null
                // payload passes the cast.
                view.getZipUrlSuccess((String) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getYouHuiQ() {
        model.getYouHuiQ(new ObjectListener() {
            @Override
            public void success(Object data) {
                // The data is forwarded uncast, as in the recommendation calls.
                view.getYouHuiSuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}
