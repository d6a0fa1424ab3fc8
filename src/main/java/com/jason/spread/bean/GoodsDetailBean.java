/*
 * Holds a goods-detail response as a tree of plain value holders. The outer object carries error,
 * message, status, success and a DataBean. The DataBean holds a UserInfoBean, a GoodsVoBean and
 * two Boolean flags, and UserInfoBean nests an AdditionalInfoBean. Every class here only stores
 * and returns what its setters receive, with no validation, defaults, copying or computed values,
 * so any field stays null until set. Callers walk the tree top-down through the getters and must
 * check each level, and each boxed value, for null.
 */
package com.jason.spread.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes this outer type does not implement Serializable, so Java serialization
 * works on a DataBean taken from getData but throws NotSerializableException on the outer object
 * itself.
 */
public class GoodsDetailBean {

    /**
     * Null until setData is called; a chain such as getData().getGoodsVo().getTitle() throws
     * NullPointerException at the first null level, so check data and goodsVo before descending.
     */
    private DataBean data;
    /**
     * Stored verbatim; nothing here relates error or message to success or status, so a response
     * may carry any combination, including all four null.
     */
    private String error;
    private String message;
    /**
     * Boxed Integer, so an unset status reads as null rather than 0; compare with equals or
     * Objects.equals, since == on two Integer objects compares references and equal values are
     * only guaranteed to share an object from -128 to 127.
     */
    private Integer status;
    private Boolean success;

    /**
     * Returns the same DataBean instance that was set, so changes made through it are seen by
     * every holder of this response.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the wrapper as stored, so it can be null; writing if (bean.isSuccess()) unboxes it
     * and throws NullPointerException when success was never set, whereas
     * Boolean.TRUE.equals(bean.isSuccess()) treats null as false.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Serializable, but declares no serialVersionUID, so the JVM derives one from the class
     * structure; adding, removing or retyping a field changes that value and makes bytes written
     * before the change fail to deserialize with InvalidClassException. Serializing a DataBean
     * also serializes its userInfo and goodsVo, both Serializable.
     */
    public static class DataBean implements Serializable{

        /**
         * Null until setUserInfo runs; a UserInfoBean's additionalInfo adds one more nullable
         * level beneath it.
         */
        private UserInfoBean userInfo;
        private Boolean isCollectProduct;
        private GoodsVoBean goodsVo;
        private Boolean isFocusDesigner;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Getter keeps the doubled prefix of the field name; like isSuccess it returns the
         * wrapper, so null means never set and must not be unboxed directly.
         */
        public Boolean isIsCollectProduct() {
            return isCollectProduct;
        }

        public void setIsCollectProduct(Boolean isCollectProduct) {
            this.isCollectProduct = isCollectProduct;
        }

        public GoodsVoBean getGoodsVo() {
            return goodsVo;
        }

        public void setGoodsVo(GoodsVoBean goodsVo) {
            this.goodsVo = goodsVo;
        }

        public Boolean isIsFocusDesigner() {
            return isFocusDesigner;
        }

        public void setIsFocusDesigner(Boolean isFocusDesigner) {
            this.isFocusDesigner = isFocusDesigner;
        }


        /**
         * Holds account fields as independent values; no setter updates any other field, so
         * changing one identifier, for example wxUnionId, leaves unionId and md5UnionId as they
         * were.
         */
        public static class UserInfoBean implements Serializable{

            /**
             * Integer codes such as accountStatus and accountType are stored without a range
             * check; any Integer, including null or a negative number, is accepted and returned
             * unchanged.
             */
            private Integer accountStatus;
            private Integer accountType;
            /**
             * Nested holder, null until set; it has fields with similar upper-case names
             * (USER_CITY beside userCity), but nothing here copies values between the two, so each
             * can differ.
             */
            private AdditionalInfoBean additionalInfo;
            private String email;
            /**
             * isDeleted is an Integer, not a Boolean, so callers compare it to a number; the
             * getter name getIsDeleted follows the field name as it stands.
             */
            private Integer isDeleted;
            private String md5OpenId;
            private String md5SmallOpenId;
            private String md5UnionId;
            private String mobileNo;
            private String nickName;
            private String originalOpenId;
            private String passwd;
            private String portraitId;
            private String pubAccountHeadUrl;
            private String pubHeadUrl;
            private String qqOpenId;
            private String smOpenId;
            private String smallOriginalOpenId;
            private String unionId;
            /**
             * userBalance is an Integer, so arithmetic on it unboxes and fails with
             * NullPointerException when unset. Sums beyond Integer.MAX_VALUE wrap to negative
             * values: 2147483647 + 1 gives -2147483648.
             */
            private Integer userBalance;
            private String userCity;
            private String userCountry;
            private String userGender;
            private Integer userId;
            private String userName;
            private String userProvince;
            private Integer userType;
            private String wbOpenId;
            private Integer wxInfoSync;
            private String wxOpenId;
            private String wxSessionKey;
            private String wxUnionId;

            public Integer getAccountStatus() {
                return accountStatus;
            }

            public void setAccountStatus(Integer accountStatus) {
                this.accountStatus = accountStatus;
            }

            public Integer getAccountType() {
                return accountType;
            }

            public void setAccountType(Integer accountType) {
                this.accountType = accountType;
            }

            /**
             * Returns the nested holder by reference, so setters called on it change what this
             * UserInfoBean returns as well.
             */
            public AdditionalInfoBean getAdditionalInfo() {
                return additionalInfo;
            }

            public void setAdditionalInfo(AdditionalInfoBean additionalInfo) {
                this.additionalInfo = additionalInfo;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getMd5OpenId() {
                return md5OpenId;
            }

            public void setMd5OpenId(String md5OpenId) {
                this.md5OpenId = md5OpenId;
            }

            public String getMd5SmallOpenId() {
                return md5SmallOpenId;
            }

            public void setMd5SmallOpenId(String md5SmallOpenId) {
                this.md5SmallOpenId = md5SmallOpenId;
            }

            public String getMd5UnionId() {
                return md5UnionId;
            }

            public void setMd5UnionId(String md5UnionId) {
                this.md5UnionId = md5UnionId;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public void setMobileNo(String mobileNo) {
                this.mobileNo = mobileNo;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getOriginalOpenId() {
                return originalOpenId;
            }

            public void setOriginalOpenId(String originalOpenId) {
                this.originalOpenId = originalOpenId;
            }

            public String getPasswd() {
                return passwd;
            }

            public void setPasswd(String passwd) {
                this.passwd = passwd;
            }

            public String getPortraitId() {
                return portraitId;
            }

            public void setPortraitId(String portraitId) {
                this.portraitId = portraitId;
            }

            public String getPubAccountHeadUrl() {
                return pubAccountHeadUrl;
            }

            public void setPubAccountHeadUrl(String pubAccountHeadUrl) {
                this.pubAccountHeadUrl = pubAccountHeadUrl;
            }

            public String getPubHeadUrl() {
                return pubHeadUrl;
            }

            public void setPubHeadUrl(String pubHeadUrl) {
                this.pubHeadUrl = pubHeadUrl;
            }

            public String getQqOpenId() {
                return qqOpenId;
            }

            public void setQqOpenId(String qqOpenId) {
                this.qqOpenId = qqOpenId;
            }

            public String getSmOpenId() {
                return smOpenId;
            }

            public void setSmOpenId(String smOpenId) {
                this.smOpenId = smOpenId;
            }

            public String getSmallOriginalOpenId() {
                return smallOriginalOpenId;
            }

            public void setSmallOriginalOpenId(String smallOriginalOpenId) {
                this.smallOriginalOpenId = smallOriginalOpenId;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public Integer getUserBalance() {
                return userBalance;
            }

            public void setUserBalance(Integer userBalance) {
                this.userBalance = userBalance;
            }

            public String getUserCity() {
                return userCity;
            }

            public void setUserCity(String userCity) {
                this.userCity = userCity;
            }

            public String getUserCountry() {
                return userCountry;
            }

            public void setUserCountry(String userCountry) {
                this.userCountry = userCountry;
            }

            public String getUserGender() {
                return userGender;
            }

            public void setUserGender(String userGender) {
                this.userGender = userGender;
            }

            /**
             * Returns the boxed id; assigning it to an int unboxes and throws NullPointerException
             * when unset.
             */
            public Integer getUserId() {
                return userId;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserProvince() {
                return userProvince;
            }

            public void setUserProvince(String userProvince) {
                this.userProvince = userProvince;
            }

            public Integer getUserType() {
                return userType;
            }

            public void setUserType(Integer userType) {
                this.userType = userType;
            }

            public String getWbOpenId() {
                return wbOpenId;
            }

            public void setWbOpenId(String wbOpenId) {
                this.wbOpenId = wbOpenId;
            }

            public Integer getWxInfoSync() {
                return wxInfoSync;
            }

            public void setWxInfoSync(Integer wxInfoSync) {
                this.wxInfoSync = wxInfoSync;
            }

            public String getWxOpenId() {
                return wxOpenId;
            }

            public void setWxOpenId(String wxOpenId) {
                this.wxOpenId = wxOpenId;
            }

            public String getWxSessionKey() {
                return wxSessionKey;
            }

            public void setWxSessionKey(String wxSessionKey) {
                this.wxSessionKey = wxSessionKey;
            }

            public String getWxUnionId() {
                return wxUnionId;
            }

            public void setWxUnionId(String wxUnionId) {
                this.wxUnionId = wxUnionId;
            }

            /**
             * Value holder whose fields and accessors use upper snake case names; renaming a field
             * means renaming its getter and setter too, since JavaBeans property names derive from
             * the accessor names such as getUSER_UNIONID.
             */
            public static class AdditionalInfoBean implements Serializable{
                private String USER_UNIONID;
                private String USER_COUNTRY;
                private String USER_GENDER;
                private String USER_CITY;
                /**
                 * WX_INFO_SYNC, USER_BALANCE and USER_TYPE are Integer, the rest String; the same
                 * null and unboxing rules as in the enclosing classes apply.
                 */
                private Integer WX_INFO_SYNC;
                private Integer USER_BALANCE;
                private Integer USER_TYPE;
                private String USER_PROVINCE;
                private String PUBLIC_ACCOUNT_HEAD_URL;
                private String SMALL_ORIGINAL_OPEN_ID;
                private String ORIGINAL_OPEN_ID;
                private String WX_SESSION_KEY;

                public String getUSER_UNIONID() {
                    return USER_UNIONID;
                }

                public void setUSER_UNIONID(String USER_UNIONID) {
                    this.USER_UNIONID = USER_UNIONID;
                }

                public String getUSER_COUNTRY() {
                    return USER_COUNTRY;
                }

                public void setUSER_COUNTRY(String USER_COUNTRY) {
                    this.USER_COUNTRY = USER_COUNTRY;
                }

                public String getUSER_GENDER() {
                    return USER_GENDER;
                }

                public void setUSER_GENDER(String USER_GENDER) {
                    this.USER_GENDER = USER_GENDER;
                }

                public String getUSER_CITY() {
                    return USER_CITY;
                }

                public void setUSER_CITY(String USER_CITY) {
                    this.USER_CITY = USER_CITY;
                }

                public Integer getWX_INFO_SYNC() {
                    return WX_INFO_SYNC;
                }

                public void setWX_INFO_SYNC(Integer WX_INFO_SYNC) {
                    this.WX_INFO_SYNC = WX_INFO_SYNC;
                }

                /**
                 * The same Integer overflow and null rules as userBalance in the enclosing class
                 * apply here, but the two fields are stored separately.
                 */
                public Integer getUSER_BALANCE() {
                    return USER_BALANCE;
                }

                public void setUSER_BALANCE(Integer USER_BALANCE) {
                    this.USER_BALANCE = USER_BALANCE;
                }

                public Integer getUSER_TYPE() {
                    return USER_TYPE;
                }

                public void setUSER_TYPE(Integer USER_TYPE) {
                    this.USER_TYPE = USER_TYPE;
                }

                public String getUSER_PROVINCE() {
                    return USER_PROVINCE;
                }

                public void setUSER_PROVINCE(String USER_PROVINCE) {
                    this.USER_PROVINCE = USER_PROVINCE;
                }

                public String getPUBLIC_ACCOUNT_HEAD_URL() {
                    return PUBLIC_ACCOUNT_HEAD_URL;
                }

                public void setPUBLIC_ACCOUNT_HEAD_URL(String PUBLIC_ACCOUNT_HEAD_URL) {
                    this.PUBLIC_ACCOUNT_HEAD_URL = PUBLIC_ACCOUNT_HEAD_URL;
                }

                public String getSMALL_ORIGINAL_OPEN_ID() {
                    return SMALL_ORIGINAL_OPEN_ID;
                }

                public void setSMALL_ORIGINAL_OPEN_ID(String SMALL_ORIGINAL_OPEN_ID) {
                    this.SMALL_ORIGINAL_OPEN_ID = SMALL_ORIGINAL_OPEN_ID;
                }

                public String getORIGINAL_OPEN_ID() {
                    return ORIGINAL_OPEN_ID;
                }

                public void setORIGINAL_OPEN_ID(String ORIGINAL_OPEN_ID) {
                    this.ORIGINAL_OPEN_ID = ORIGINAL_OPEN_ID;
                }

                public String getWX_SESSION_KEY() {
                    return WX_SESSION_KEY;
                }

                public void setWX_SESSION_KEY(String WX_SESSION_KEY) {
                    this.WX_SESSION_KEY = WX_SESSION_KEY;
                }
            }
        }

        /**
         * Holds the goods fields as independent values with no derived state: prices, stock and
         * counts are not computed from one another, so updating sellPrice or stock leaves
         * buyPrice, customPrice, sourcePrice and sellNumber unchanged.
         */
        public static class GoodsVoBean implements Serializable{

            private String apartmentOfProject;
            private String areaOfProject;
            private Integer brandId;
            /**
             * Field and accessors keep the spelling brandTitile; any code reading or writing this
             * property must use getBrandTitile and setBrandTitile exactly.
             */
            private String brandTitile;
            private Boolean businessClose;
            private String businessContent;
            /**
             * Prices are boxed Double values: unset reads as null, and binary floating point
             * rounds sums. For example, 0.1 + 0.2 yields 0.30000000000000004, so equality checks
             * on computed totals can fail.
             */
            private Double buyPrice;
            /**
             * createTime and updateTime are plain strings; this class neither parses nor checks
             * their format, so ordering them is string ordering unless a caller parses them.
             */
            private String createTime;
            private Double customPrice;
            private Double expressPay;
            /**
             * The three *BuyBoolean flags are independent Boolean wrappers; nothing here limits
             * how many are true, and each is null until set.
             */
            private Boolean friendBuyBoolean;
            /**
             * headUrls and headUrlList are separate fields, as are picUrls and picUrlsList;
             * setting the string does not fill the list or the reverse, so a reader may find one
             * set and the other null.
             */
            private String headUrls;
            /**
             * id is a boxed Integer; two equal ids above 127 may be distinct objects, so compare
             * with equals, not ==.
             */
            private Integer id;
            private Integer isDeleted;
            private Boolean isEditPrice;
            private Integer isEntity;
            /**
             * Despite its is-prefix, isFutureProfit is a Double, and its getter is
             * getIsFutureProfit rather than an is-style Boolean reader.
             */
            private Double isFutureProfit;
            private Boolean isPay;
            private Boolean isPayGoodsTags;
            private String locationOfProject;
            private Integer miniShopStockId;
            /**
             * params is kept as one raw String; nothing here splits or parses it.
             */
            private String params;
            private String picUrls;
            private Boolean professionalBuyBoolean;
            private Integer sellNumber;
            private Double sellPrice;
            private Integer shopId;
            private Boolean simpleBuyBoolean;
            private Double sourcePrice;
            /**
             * status, type, isEntity and weight are raw Integer values stored without range
             * checks; zero, negatives and null pass through unchanged.
             */
            private Integer status;
            /**
             * stock and sellNumber are not tied together: no setter decrements stock on a sale or
             * rejects a negative stock.
             */
            private Integer stock;
            private String theDesc;
            private String title;
            private Integer type;
            private String updateTime;
            /**
             * versionCode is a String, so comparing two codes with compareTo orders them character
             * by character, e.g. "10" sorts before "9".
             */
            private String versionCode;
            private Integer weight;
            /**
             * These fields are declared through the List interface, which is not Serializable.
             * Serializing a GoodsVoBean succeeds only if each held list object and every non-null
             * element is Serializable; otherwise NotSerializableException is thrown.
             */
            private List<?> fourLinesGoodsVoList;
            private List<?> goodsTagList;
            private List<String> headUrlList;
            private List<?> partOfProjectVoList;
            private List<String> picUrlsList;
            private List<?> videoVoListOfProject;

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

            public Integer getBrandId() {
                return brandId;
            }

            public void setBrandId(Integer brandId) {
                this.brandId = brandId;
            }

            public String getBrandTitile() {
                return brandTitile;
            }

            public void setBrandTitile(String brandTitile) {
                this.brandTitile = brandTitile;
            }

            /**
             * Returns the wrapper; evaluate it with Boolean.TRUE.equals to treat an unset value as
             * false rather than throwing on unboxing.
             */
            public Boolean isBusinessClose() {
                return businessClose;
            }

            public void setBusinessClose(Boolean businessClose) {
                this.businessClose = businessClose;
            }

            public String getBusinessContent() {
                return businessContent;
            }

            public void setBusinessContent(String businessContent) {
                this.businessContent = businessContent;
            }

            public Double getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(Double buyPrice) {
                this.buyPrice = buyPrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Double getCustomPrice() {
                return customPrice;
            }

            public void setCustomPrice(Double customPrice) {
                this.customPrice = customPrice;
            }

            public Double getExpressPay() {
                return expressPay;
            }

            public void setExpressPay(Double expressPay) {
                this.expressPay = expressPay;
            }

            public Boolean isFriendBuyBoolean() {
                return friendBuyBoolean;
            }

            public void setFriendBuyBoolean(Boolean friendBuyBoolean) {
                this.friendBuyBoolean = friendBuyBoolean;
            }

            public String getHeadUrls() {
                return headUrls;
            }

            public void setHeadUrls(String headUrls) {
                this.headUrls = headUrls;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            public Boolean isIsEditPrice() {
                return isEditPrice;
            }

            public void setIsEditPrice(Boolean isEditPrice) {
                this.isEditPrice = isEditPrice;
            }

            public Integer getIsEntity() {
                return isEntity;
            }

            public void setIsEntity(Integer isEntity) {
                this.isEntity = isEntity;
            }

            public Double getIsFutureProfit() {
                return isFutureProfit;
            }

            public void setIsFutureProfit(Double isFutureProfit) {
                this.isFutureProfit = isFutureProfit;
            }

            public Boolean isIsPay() {
                return isPay;
            }

            public void setIsPay(Boolean isPay) {
                this.isPay = isPay;
            }

            public Boolean isIsPayGoodsTags() {
                return isPayGoodsTags;
            }

            public void setIsPayGoodsTags(Boolean isPayGoodsTags) {
                this.isPayGoodsTags = isPayGoodsTags;
            }

            public String getLocationOfProject() {
                return locationOfProject;
            }

            public void setLocationOfProject(String locationOfProject) {
                this.locationOfProject = locationOfProject;
            }

            public Integer getMiniShopStockId() {
                return miniShopStockId;
            }

            public void setMiniShopStockId(Integer miniShopStockId) {
                this.miniShopStockId = miniShopStockId;
            }

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public String getPicUrls() {
                return picUrls;
            }

            public void setPicUrls(String picUrls) {
                this.picUrls = picUrls;
            }

            public Boolean isProfessionalBuyBoolean() {
                return professionalBuyBoolean;
            }

            public void setProfessionalBuyBoolean(Boolean professionalBuyBoolean) {
                this.professionalBuyBoolean = professionalBuyBoolean;
            }

            public Integer getSellNumber() {
                return sellNumber;
            }

            public void setSellNumber(Integer sellNumber) {
                this.sellNumber = sellNumber;
            }

            /**
             * Returns the stored wrapper; unboxing with double price = getSellPrice() throws
             * NullPointerException if sellPrice was never set.
             */
            public Double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(Double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public Integer getShopId() {
                return shopId;
            }

            public void setShopId(Integer shopId) {
                this.shopId = shopId;
            }

            public Boolean isSimpleBuyBoolean() {
                return simpleBuyBoolean;
            }

            public void setSimpleBuyBoolean(Boolean simpleBuyBoolean) {
                this.simpleBuyBoolean = simpleBuyBoolean;
            }

            public Double getSourcePrice() {
                return sourcePrice;
            }

            public void setSourcePrice(Double sourcePrice) {
                this.sourcePrice = sourcePrice;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * A null stock and a zero stock are distinct here; a check like getStock() > 0 unboxes
             * and throws on null, so test for null first.
             */
            public Integer getStock() {
                return stock;
            }

            public void setStock(Integer stock) {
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

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public Integer getWeight() {
                return weight;
            }

            public void setWeight(Integer weight) {
                this.weight = weight;
            }

            /**
             * The wildcard type means elements come out as Object and must be cast by the caller;
             * the compiler rejects adding anything but null through a List<?> reference.
             */
            public List<?> getFourLinesGoodsVoList() {
                return fourLinesGoodsVoList;
            }

            public void setFourLinesGoodsVoList(List<?> fourLinesGoodsVoList) {
                this.fourLinesGoodsVoList = fourLinesGoodsVoList;
            }

            /**
             * Can return null as well as an empty list; iterating the result without a null check
             * throws NullPointerException when the field was never set.
             */
            public List<?> getGoodsTagList() {
                return goodsTagList;
            }

            public void setGoodsTagList(List<?> goodsTagList) {
                this.goodsTagList = goodsTagList;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or clearing the returned
             * list changes this bean's contents.
             */
            public List<String> getHeadUrlList() {
                return headUrlList;
            }

            /**
             * Stores the caller's list reference; later changes the caller makes to that list show
             * up through getHeadUrlList, and passing null clears the field.
             */
            public void setHeadUrlList(List<String> headUrlList) {
                this.headUrlList = headUrlList;
            }

            public List<?> getPartOfProjectVoList() {
                return partOfProjectVoList;
            }

            public void setPartOfProjectVoList(List<?> partOfProjectVoList) {
                this.partOfProjectVoList = partOfProjectVoList;
            }

            public List<String> getPicUrlsList() {
                return picUrlsList;
            }

            /**
             * Same sharing rule as setHeadUrlList: the given list is kept by reference, not
             * copied.
             */
            public void setPicUrlsList(List<String> picUrlsList) {
                this.picUrlsList = picUrlsList;
            }

            public List<?> getVideoVoListOfProject() {
                return videoVoListOfProject;
            }

            /**
             * Accepts a list of any element type; a List<String> or a List<Object> both fit the
             * wildcard parameter.
             */
            public void setVideoVoListOfProject(List<?> videoVoListOfProject) {
                this.videoVoListOfProject = videoVoListOfProject;
            }
        }
    }
}
