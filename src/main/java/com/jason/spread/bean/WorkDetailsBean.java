/*
 * Holds the product-detail reply as a designer's work, in three layers. The data block has two
 * flags (product collected, designer followed), the author's public head image in UserInfoBean and
 * the work itself in GoodsVoBean. GoodsVoBean carries ids, text, project facts, two prices, a paid
 * flag and an image list, then two nested lists: parts of the project, each with its own pictures,
 * and videos, each with images. All classes expose getters only.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of product/getProductDetailForCustomer, read as a designer's work.
 */
public class WorkDetailsBean {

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

        private boolean isCollectProduct;
        private boolean isFocusDesigner;
        /**
         * The nested UserInfoBean is a different type from com.jason.spread.bean.UserInfoBean;
         * inside DataBean the simple name means the nested one, which has only pubAccountHeadUrl.
         */
        private UserInfoBean userInfo;
        private GoodsVoBean goodsVo;

        public boolean isIsCollectProduct() {
            return isCollectProduct;
        }

        public boolean isIsFocusDesigner() {
            return isFocusDesigner;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public GoodsVoBean getGoodsVo() {
            return goodsVo;
        }

        public static class UserInfoBean {

            private String pubAccountHeadUrl;

            public String getPubAccountHeadUrl() {
                return pubAccountHeadUrl;
            }
        }

        public static class GoodsVoBean {

            /**
             * Three ids sit side by side: the work's id, its shopId and miniShopStockId; an unset
             * int reads as 0, so a missing id shows as 0 rather than null.
             */
            private int id;
            private int shopId;
            private int miniShopStockId;
            private String title;
            private String theDesc;
            private String params;
            /**
             * Apartment, area and location are all text, so an area arrives as a string such as
             * "120" and must be parsed before it is used as a number.
             */
            private String apartmentOfProject;
            private String areaOfProject;
            private String locationOfProject;
            private double customPrice;
            private double sellPrice;
            /**
             * Read through isIsPay, since the field name already starts with is.
             */
            private boolean isPay;
            private List<String> headUrlList;
            /**
             * The parts and videos are separate lists; each part has its own picUrlList, apart
             * from the work-level headUrlList.
             */
            private List<PartOfProjectVoListBean> partOfProjectVoList;
            private List<VideoVoListOfProjectBean> videoVoListOfProject;

            public int getId() {
                return id;
            }

            public int getShopId() {
                return shopId;
            }

            public int getMiniShopStockId() {
                return miniShopStockId;
            }

            public String getTitle() {
                return title;
            }

            public String getTheDesc() {
                return theDesc;
            }

            public String getParams() {
                return params;
            }

            public String getApartmentOfProject() {
                return apartmentOfProject;
            }

            public String getAreaOfProject() {
                return areaOfProject;
            }

            public String getLocationOfProject() {
                return locationOfProject;
            }

            public double getCustomPrice() {
                return customPrice;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public boolean isIsPay() {
                return isPay;
            }

            public List<String> getHeadUrlList() {
                return headUrlList;
            }

            public List<PartOfProjectVoListBean> getPartOfProjectVoList() {
                return partOfProjectVoList;
            }

            public List<VideoVoListOfProjectBean> getVideoVoListOfProject() {
                return videoVoListOfProject;
            }

            public static class PartOfProjectVoListBean {

                private String title;
                private String theDesc;
                private List<String> picUrlList;

                public String getTitle() {
                    return title;
                }

                public String getTheDesc() {
                    return theDesc;
                }

                public List<String> getPicUrlList() {
                    return picUrlList;
                }
            }

            /**
             * A video entry holds its URL, a description and a list of image addresses; nothing
             * here derives the images from videoUrl.
             */
            public static class VideoVoListOfProjectBean {

                private String videoUrl;
                private String videoDesc;
                private List<String> videoImages;

                public String getVideoUrl() {
                    return videoUrl;
                }

                public String getVideoDesc() {
                    return videoDesc;
                }

                public List<String> getVideoImages() {
                    return videoImages;
                }
            }
        }
    }
}
