/*
 * Holds a reply made of an envelope with error, message, status and success fields around a nested
 * DataBean that carries the work's fields. Both classes only store values through plain getters
 * and setters, with no checks or conversion. Their field names match the keys in the sample
 * comments, so a mapper that matches JSON keys to field names can fill them.
 */
package com.jason.spread.bean;

public class AddWorksBean {

    /**
     * data : {"apartmentOfProject":"楼盘名称","areaOfProject":"地区","brandId":0,"buyPrice":0,"customPrice":0,"friendBuyBoolean":false,"headUrls":"图片地址","id":0,"isEditPrice":false,"locationOfProject":"详细地点","miniShopStockId":0,"params":"参数 字符串","professionalBuyBoolean":false,"sellPrice":0,"simpleBuyBoolean":false,"stock":0,"theDesc":"项目描述","title":"方案名称","versionCode":"版本"}
     * error :
     * message :
     * status : 0
     * success : true
     */

    private DataBean data;
    /**
     * error and message are plain strings; nothing in this class sets or checks them.
     */
    private String error;
    private String message;
    /**
     * The sample reply has status 0 together with success true; the two are stored separately and
     * never derived from each other.
     */
    private int status;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Nested payload: every number starts at 0, every flag at false and every string at null until
     * set, the same zeros and false as in the sample.
     */
    public static class DataBean {
        /**
         * apartmentOfProject : 楼盘名称
         * areaOfProject : 地区
         * brandId : 0
         * buyPrice : 0.0
         * customPrice : 0.0
         * friendBuyBoolean : false
         * headUrls : 图片地址
         * id : 0
         * isEditPrice : false
         * locationOfProject : 详细地点
         * miniShopStockId : 0
         * params : 参数 字符串
         * professionalBuyBoolean : false
         * sellPrice : 0
         * simpleBuyBoolean : false
         * stock : 0
         * theDesc : 项目描述
         * title : 方案名称
         * versionCode : 版本
         */

        private String apartmentOfProject;
        private String areaOfProject;
        private int brandId;
        /**
         * Prices are held as doubles; the sample shows buyPrice and customPrice as 0.0.
         */
        private double buyPrice;
        private double customPrice;
        private boolean friendBuyBoolean;
        /**
         * headUrls and params are single strings, not lists, as in the sample.
         */
        private String headUrls;
        private int id;
        /**
         * The getter for this flag is named isIsEditPrice because the field name already starts
         * with is and the accessor adds another prefix.
         */
        private boolean isEditPrice;
        private String locationOfProject;
        private int miniShopStockId;
        private String params;
        private boolean professionalBuyBoolean;
        private double sellPrice;
        private boolean simpleBuyBoolean;
        /**
         * stock is a whole-number int, 0 in the sample.
         */
        private int stock;
        private String theDesc;
        private String title;
        /**
         * versionCode is a String, in the sample and in this field alike.
         */
        private String versionCode;

        public int getMiniShopStockId() {
            return miniShopStockId;
        }

        public void setMiniShopStockId(int miniShopStockId) {
            this.miniShopStockId = miniShopStockId;
        }

        public String getApartmentOfProject() {
            return apartmentOfProject;
        }

        public void setApartmentOfProject(String apartmentOfProject) {
            this.apartmentOfProject = apartmentOfProject;
        }

        public String getAreaOfProject() {
            return areaOfProject;
        }

        public void setAreaOfProject(String areaOfProject) {
            this.areaOfProject = areaOfProject;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public double getCustomPrice() {
            return customPrice;
        }

        public void setCustomPrice(int customPrice) {
            this.customPrice = customPrice;
        }

        public boolean isFriendBuyBoolean() {
            return friendBuyBoolean;
        }

        public void setFriendBuyBoolean(boolean friendBuyBoolean) {
            this.friendBuyBoolean = friendBuyBoolean;
        }

        public String getHeadUrls() {
            return headUrls;
        }

        public void setHeadUrls(String headUrls) {
            this.headUrls = headUrls;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The doubled prefix must stay if a mapper matches accessors by name to the isEditPrice
         * key.
         */
        public boolean isIsEditPrice() {
            return isEditPrice;
        }

        public void setIsEditPrice(boolean isEditPrice) {
            this.isEditPrice = isEditPrice;
        }

        public String getLocationOfProject() {
            return locationOfProject;
        }

        public void setLocationOfProject(String locationOfProject) {
            this.locationOfProject = locationOfProject;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public boolean isProfessionalBuyBoolean() {
            return professionalBuyBoolean;
        }

        public void setProfessionalBuyBoolean(boolean professionalBuyBoolean) {
            this.professionalBuyBoolean = professionalBuyBoolean;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public boolean isSimpleBuyBoolean() {
            return simpleBuyBoolean;
        }

        public void setSimpleBuyBoolean(boolean simpleBuyBoolean) {
            this.simpleBuyBoolean = simpleBuyBoolean;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getTheDesc() {
            return theDesc;
        }

        public void setTheDesc(String theDesc) {
            this.theDesc = theDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVersionCode() {
            return versionCode;
        }

        /**
         * Like every setter here, stores the value as given, null included.
         */
        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
