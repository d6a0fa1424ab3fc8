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
     * @param style      the style
     * @param createUser the create user
     * @param page       the page
     * @param pagesize   the pagesize
     * @param key        the key
     * @param area       the area
     * @param houseType  the house type
     */
    @Override
    public void getMembersRecommendedCase(String style, String createUser, int page, int pagesize, String key, String area, String houseType) {
        // All seven filter and paging arguments reach the model unchanged, with no range or null
        // checks.
        model.getMembersRecommendedCase(style, createUser, page, pagesize, key, area, houseType, new ObjectListener() {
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
    public void getZipUrl(String id) {
        model.getZipUrl(id, new ObjectListener() {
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
