/*
 * Holds a reply listing followed designers, where each entry pairs a designer's profile with
 * live-room information. designerInfo gives id, name, head image and introduction, and liveInfo
 * gives room id, room type and an open flag. Only roomType can be changed after the object is
 * built.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Designers the user follows (app/fav/getDesignerList, app/fav/getLiveDesignerList).
 */
public class SubDesignerBean {

    private String error;
    private String message;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private DesignerInfoBean designerInfo;
        /**
         * Left null if never set, so this object must be checked before isIsOpen is read.
         */
        private LiveInfoBean liveInfo;

        public DesignerInfoBean getDesignerInfo() {
            return designerInfo;
        }

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public static class DesignerInfoBean {

            private int userId;
            private String name;
            private String headUrl;
            private String selfIntroduction;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getSelfIntroduction() {
                return selfIntroduction;
            }
        }

        public static class LiveInfoBean {

            private String roomId;
            private double roomType;
            /**
             * Read through isIsOpen, since the field name already starts with is.
             */
            private boolean isOpen;

            public boolean isIsOpen() {
                return isOpen;
            }

            public String getRoomId() {
                return roomId;
            }

            public double getRoomType() {
                return roomType;
            }

            /**
             * This is the only setter in the whole reply; code outside can change an entry's room
             * type after it has been read.
             */
            public void setRoomType(double roomType) {
                this.roomType = roomType;
            }
        }
    }
}
