/*
 * Maps a page of favourites: totalPage and resultList. Each ResultListBean joins a stockId with an
 * OwnerInfoBean, which holds the owner's userId, and a GoodsInfoBean, which holds the title,
 * description and image URLs. OwnerInfoBean and GoodsInfoBean are nested in DataBean, not in
 * ResultListBean, but they are reached only through a result's getters.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of the user's favourite works.
 */
public class CollectBean {

    private String error;
    private String message;
    private DataBean data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalPage;
        private List<ResultListBean> resultList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int stockId;
            /**
             * Stays null if the reply has no ownerInfo, and then getOwnerInfo().getUserId() throws
             * NullPointerException.
             */
            private OwnerInfoBean ownerInfo;
            private GoodsInfoBean goodsInfo;

            public int getStockId() {
                return stockId;
            }

            public OwnerInfoBean getOwnerInfo() {
                return ownerInfo;
            }

            public GoodsInfoBean getGoodsInfo() {
                return goodsInfo;
            }
        }

        public static class OwnerInfoBean {

            private int userId;

            public int getUserId() {
                return userId;
            }
        }

        public static class GoodsInfoBean {

            private String title;
            private String theDesc;
            /**
             * getHeadUrlList returns this list itself, so changes made through it change the bean;
             * it stays null when the reply leaves it out.
             */
            private List<String> headUrlList;

            public String getTitle() {
                return title;
            }

            public String getTheDesc() {
                return theDesc;
            }

            public List<String> getHeadUrlList() {
                return headUrlList;
            }
        }
    }
}
