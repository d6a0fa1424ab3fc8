/*
 * Maps a single challenge reply. DataBean holds the owner's id, avatar and nickname, whether the
 * viewer follows them, and the challenge's title, description, creation time, money, self and over
 * flags, media and submitted entries. Each entry has its own id, author, text, time and media,
 * plus a select flag; that flag is the only field with a setter. The challenge and its entries use
 * two separate video classes of the same shape.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one design challenge and the entries designers submitted to it.
 */
public class ChallengeDetailBean {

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

        private int userId;
        private String headUrl;
        private String nickName;
        /**
         * Read through isIsFocused, whose doubled prefix follows the field name.
         */
        private boolean isFocused;
        private String title;
        private String description;
        private String createdTime;
        private int money;
        private boolean self;
        /**
         * Reads as false when the reply leaves it out.
         */
        private boolean over;
        private List<String> picUrlsList;
        private List<VideoResponseListBeanX> videoResponseList;
        /**
         * Stays null if the reply has no entries list. AppraiseLIstAdapter takes elements of this
         * type as its rows.
         */
        private List<DesignerChallengeLogResponseListBean> designerChallengeLogResponseList;

        public int getUserId() {
            return userId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isIsFocused() {
            return isFocused;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getMoney() {
            return money;
        }

        public boolean isSelf() {
            return self;
        }

        public boolean isOver() {
            return over;
        }

        public List<String> getPicUrlsList() {
            return picUrlsList;
        }

        public List<VideoResponseListBeanX> getVideoResponseList() {
            return videoResponseList;
        }

        public List<DesignerChallengeLogResponseListBean> getDesignerChallengeLogResponseList() {
            return designerChallengeLogResponseList;
        }

        /**
         * One entry; select is set on the appraise screen only.
         */
        public static class DesignerChallengeLogResponseListBean {

            /**
             * The id AppraiseLIstAdapter passes to its listener when this entry is picked.
             */
            private int id;
            private String headUrl;
            private String nickName;
            private String description;
            private String createTime;
            /**
             * False for a parsed entry unless the reply sets it. While it is true, the list
             * adapter shows the chosen label and ignores taps on the button.
             */
            private boolean select;
            private List<String> picUrlsList;
            private List<VideoResponseListBean> videoResponseList;

            public int getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getDescription() {
                return description;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changing the flag does not redraw the row by itself; the adapter must be notified
             * afterwards.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<String> getPicUrlsList() {
                return picUrlsList;
            }

            public List<VideoResponseListBean> getVideoResponseList() {
                return videoResponseList;
            }

            /**
             * Same shape as VideoResponseListBeanX but a separate class, so values must be copied
             * to move between them.
             */
            public static class VideoResponseListBean {

                private String videoUrl;
                private List<String> videoImageUrls;

                public String getVideoUrl() {
                    return videoUrl;
                }

                public List<String> getVideoImageUrls() {
                    return videoImageUrls;
                }
            }
        }

        /**
         * Videos attached to the challenge itself, each a URL with its image URLs.
         */
        public static class VideoResponseListBeanX {

            private String videoUrl;
            private List<String> videoImageUrls;

            public String getVideoUrl() {
                return videoUrl;
            }

            public List<String> getVideoImageUrls() {
                return videoImageUrls;
            }
        }
    }
}
