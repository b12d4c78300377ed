/*
 * Holds a user's profile record and moves it between Android components by flattening it into a
 * Parcel and rebuilding it from one. The outer class keeps plain fields with getters and setters.
 * Six nested static classes hold sub-records: two result snapshots, permissions, login data, type
 * entries, a head picture and doctor-ask entries. writeToParcel writes every field in the order
 * the fields are declared, and the protected Parcel constructor reads them back in that same
 * order. Nested objects and lists are handed to their own writeToParcel and CREATOR.
 */
package com.lorvania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A mutable holder that does no validation or defaulting of its own. Until a setter or the Parcel
 * constructor runs, ints and doubles are 0 and object fields are null. A Parcel round trip copies
 * values, but it only works while the write order and the read order match field for field.
 */
public class UserInfoResponse implements Parcelable {
    /**
     * Capitalised like PID, PeopleID and RemainingCount. Its setter can therefore assign without
     * "this." because the parameter name differs from the field only in case.
     */
    private String AuthorizationCode;//授权码
    private int PID;
    private String PeopleID;
    private int RemainingCount;
    private int ageInput; //年龄
    private String birthday; //出生日期
    private String certificatesURL; //证书图片
    /**
     * The getter and setter share this list by reference. After a Parcel round trip the list is a
     * new ArrayList, or null if null was written.
     */
    private List<String> childUserIDList;
    private String className;
    private String effectiveEndTime;
    private String effectiveStartTime;
    private String email;//邮箱
    private String gradeName; //年级名称
    /**
     * Parceled with writeParcelable, so the class name is stored alongside the contents and a null
     * picture survives the round trip as null.
     */
    private HeadPictureBean headPicture;//头像
    private String headUrl; //头像URL
    private String invitationCode; //邀请码
    private int isStartEarlyWarning; //是否有预警
    private int isVoice; //是否启动语音模块
    private LoginInfoBean loginInfo;//登录信息实体类
    private String name; //姓名
    private String nickname;//昵称
    /**
     * Has the same type as theResult, but the two are written and read as separate entries, so
     * either may be null without affecting the other.
     */
    private FinishResult optician;//最近一次验光结果实体类
    private String parentUserID;
    private String phoneNumberInput;
    private int schoolId;
    private String schoolName;
    private int sexInput; //性别
    private FinishResult theResult;//最近一次验光结果实体类
    private UserPowerBean userPower;//用户权限实体类
    private int userType; //用户类型
    private String userTypeName; //用户型名称
    /**
     * Parceled as a typed list, so the reader must pass ExsitNameListBean.CREATOR to rebuild it;
     * no class names are stored for its elements.
     */
    private List<ExsitNameListBean> exsitNameList;
    private int checkCountInWeek;//本周验光次数
    private String isGlasses; //是否戴镜
    private String schoolType; // 学校类型
    private String city; //所属城市
    private int checkStatus; // 检测状态
    private String nextCheckTime; // 下次检测时间
    private String isParticipateIn; // 是否参与项目
    private String illType; // 疾病类型
    /**
     * This field and yearRightChange are the only floating-point fields. Each takes 8 bytes via
     * writeDouble, and readDouble must appear at the same position.
     */
    private double yearLeftChange; // 过去一年左眼度数变换情况
    private double yearRightChange; // 过去一年右眼度数变换情况
    private String doctorAsk;
    private String regionType;
    /**
     * Rebuilt through DoctorAskList.CREATOR. That CREATOR is the only way the shown code creates
     * DoctorAskList instances.
     */
    private List<DoctorAskList> doctorAskList;
    private int haveResult;//是否有结果
    private int isPay;
    private int overDays;//过期天数
    // 是否购买特惠产品
    private int isBuyDiscountProducts;

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getNextCheckTime() {
        return nextCheckTime;
    }

    public void setNextCheckTime(String nextCheckTime) {
        this.nextCheckTime = nextCheckTime;
    }

    public String getIsParticipateIn() {
        return isParticipateIn;
    }

    public void setIsParticipateIn(String isParticipateIn) {
        this.isParticipateIn = isParticipateIn;
    }

    public String getIllType() {
        return illType;
    }

    public void setIllType(String illType) {
        this.illType = illType;
    }

    public double getYearLeftChange() {
        return yearLeftChange;
    }

    public void setYearLeftChange(double yearLeftChange) {
        this.yearLeftChange = yearLeftChange;
    }

    public double getYearRightChange() {
        return yearRightChange;
    }

    public void setYearRightChange(double yearRightChange) {
        this.yearRightChange = yearRightChange;
    }

    public String getDoctorAsk() {
        return doctorAsk;
    }

    public void setDoctorAsk(String doctorAsk) {
        this.doctorAsk = doctorAsk;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public String getIsGlasses() {
        return isGlasses;
    }

    public void setIsGlasses(String isGlasses) {
        this.isGlasses = isGlasses;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    /**
     * The parameter is lower-case authorizationCode and the field is capitalised, so this plain
     * assignment already targets the field.
     */
    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public int getCheckCountInWeek() {
        return checkCountInWeek;
    }

    public void setCheckCountInWeek(int checkCountInWeek) {
        this.checkCountInWeek = checkCountInWeek;
    }

    /**
     * Returns the live list, not a copy. A caller that adds entries changes this object and
     * whatever is parceled from it afterwards.
     */
    public List<DoctorAskList> getDoctorAskList() {
        return doctorAskList;
    }

    /**
     * Stores the caller's list as is. Null is accepted and is written as an absent list.
     */
    public void setDoctorAskList(List<DoctorAskList> doctorAskList) {
        this.doctorAskList = doctorAskList;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getOverDays() {
        return overDays;
    }

    public void setOverDays(int overDays) {
        this.overDays = overDays;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getPeopleID() {
        return PeopleID;
    }

    public void setPeopleID(String peopleID) {
        PeopleID = peopleID;
    }

    public int getRemainingCount() {
        return RemainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        RemainingCount = remainingCount;
    }

    public int getAgeInput() {
        return ageInput;
    }

    public void setAgeInput(int ageInput) {
        this.ageInput = ageInput;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCertificatesURL() {
        return certificatesURL;
    }

    public void setCertificatesURL(String certificatesURL) {
        this.certificatesURL = certificatesURL;
    }

    /**
     * Like the other list getters, this hands out the stored reference, so edits by the caller
     * show up here.
     */
    public List<String> getChildUserIDList() {
        return childUserIDList;
    }

    public void setChildUserIDList(List<String> childUserIDList) {
        this.childUserIDList = childUserIDList;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public HeadPictureBean getHeadPicture() {
        return headPicture;
    }

    /**
     * Null is allowed. writeParcelable then writes a null marker, and readParcelable returns null
     * for it.
     */
    public void setHeadPicture(HeadPictureBean headPicture) {
        this.headPicture = headPicture;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getIsStartEarlyWarning() {
        return isStartEarlyWarning;
    }

    public void setIsStartEarlyWarning(int isStartEarlyWarning) {
        this.isStartEarlyWarning = isStartEarlyWarning;
    }

    public int getHaveResult() {
        return haveResult;
    }

    public void setHaveResult(int haveResult) {
        this.haveResult = haveResult;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public FinishResult getOptician() {
        return optician;
    }

    public void setOptician(FinishResult optician) {
        this.optician = optician;
    }

    public String getParentUserID() {
        return parentUserID;
    }

    public void setParentUserID(String parentUserID) {
        this.parentUserID = parentUserID;
    }

    public String getPhoneNumberInput() {
        return phoneNumberInput;
    }

    public void setPhoneNumberInput(String phoneNumberInput) {
        this.phoneNumberInput = phoneNumberInput;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSexInput() {
        return sexInput;
    }

    public void setSexInput(int sexInput) {
        this.sexInput = sexInput;
    }

    public FinishResult getTheResult() {
        return theResult;
    }

    public void setTheResult(FinishResult theResult) {
        this.theResult = theResult;
    }

    public UserPowerBean getUserPower() {
        return userPower;
    }

    public void setUserPower(UserPowerBean userPower) {
        this.userPower = userPower;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public List<ExsitNameListBean> getExsitNameList() {
        return exsitNameList;
    }

    public void setExsitNameList(List<ExsitNameListBean> exsitNameList) {
        this.exsitNameList = exsitNameList;
    }

    public int getIsBuyDiscountProducts() {
        return isBuyDiscountProducts;
    }

    public void setIsBuyDiscountProducts(int isBuyDiscountProducts) {
        this.isBuyDiscountProducts = isBuyDiscountProducts;
    }

    /**
     * Fifteen string fields with no getters or setters in the shown code. Within that code they
     * get values only from the Parcel constructor below, and the public no-arg constructor leaves
     * them all null.
     */
    public static class FinishResult implements Parcelable {
        private String _rightProblemType;
        private String _leftProblemType;
        private String _eyePD;
        private String _leftEyeSPH;
        private String _rightEyeSPH;
        private String _leftEyeCYL;
        private String _rightEyeCYL;
        private String _leftEyeAxis;
        private String _rightEyeAxis;
        private String _checkProject;
        private String _checkTime;
        private String _rightCompanyURL;
        private String _leftCompanyURL;
        private String _rightEnglishAbbr;
        private String _leftEnglishAbbr;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The strings are written right eye before left for problem type, and left before
            // right for SPH, CYL and axis. The Parcel constructor copies this exact sequence, so
            // reordering either side alone swaps the values silently.
            dest.writeString(_rightProblemType);
            dest.writeString(_leftProblemType);
            dest.writeString(_eyePD);
            dest.writeString(_leftEyeSPH);
            dest.writeString(_rightEyeSPH);
            dest.writeString(_leftEyeCYL);
            dest.writeString(_rightEyeCYL);
            dest.writeString(_leftEyeAxis);
            dest.writeString(_rightEyeAxis);
            dest.writeString(_checkProject);
            dest.writeString(_checkTime);
            dest.writeString(_rightCompanyURL);
            dest.writeString(_leftCompanyURL);
            dest.writeString(_rightEnglishAbbr);
            dest.writeString(_leftEnglishAbbr);
        }

        /**
         * Android finds this public static field named CREATOR when readParcelable rebuilds the
         * optician and theResult fields.
         */
        public static final Parcelable.Creator<FinishResult> CREATOR = new Parcelable.Creator<FinishResult>() {
            @Override
            public FinishResult createFromParcel(Parcel source) {
                return new FinishResult(source);
            }

            @Override
            public FinishResult[] newArray(int size) {
                return new FinishResult[size];
            }
        };

        public FinishResult() {
        }

        /**
         * Reads the fifteen strings in the same order writeToParcel wrote them. A string written
         * as null comes back as null.
         */
        protected FinishResult(Parcel in) {
            this._rightProblemType = in.readString();
            this._leftProblemType = in.readString();
            this._eyePD = in.readString();
            this._leftEyeSPH = in.readString();
            this._rightEyeSPH = in.readString();
            this._leftEyeCYL = in.readString();
            this._rightEyeCYL = in.readString();
            this._leftEyeAxis = in.readString();
            this._rightEyeAxis = in.readString();
            this._checkProject = in.readString();
            this._checkTime = in.readString();
            this._rightCompanyURL = in.readString();
            this._leftCompanyURL = in.readString();
            this._rightEnglishAbbr = in.readString();
            this._leftEnglishAbbr = in.readString();
        }

    }

    /**
     * Three int fields with nothing but accessors. The parceled form is just the three ints in
     * declaration order, 12 bytes of payload, for example classes=2, moneyConsume=30,
     * moneyTotal=100.
     */
    public static class UserPowerBean implements Parcelable {
        private int classes;
        private int moneyConsume;
        private int moneyTotal;

        public int getClasses() {
            return classes;
        }

        public void setClasses(int classes) {
            this.classes = classes;
        }

        public int getMoneyConsume() {
            return moneyConsume;
        }

        public void setMoneyConsume(int moneyConsume) {
            this.moneyConsume = moneyConsume;
        }

        public int getMoneyTotal() {
            return moneyTotal;
        }

        public void setMoneyTotal(int moneyTotal) {
            this.moneyTotal = moneyTotal;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order of classes, moneyConsume, moneyTotal is relied on by the protected
            // constructor below.
            dest.writeInt(this.classes);
            dest.writeInt(this.moneyConsume);
            dest.writeInt(this.moneyTotal);
        }

        public static final Parcelable.Creator<UserPowerBean> CREATOR = new Parcelable.Creator<UserPowerBean>() {
            @Override
            public UserPowerBean createFromParcel(Parcel source) {
                return new UserPowerBean(source);
            }

            @Override
            public UserPowerBean[] newArray(int size) {
                return new UserPowerBean[size];
            }
        };

        public UserPowerBean() {
        }

        /**
         * Reads the three ints back positionally. If the order here were moneyTotal first, then
         * for the example above moneyTotal would hold 2 and classes would hold 100.
         */
        protected UserPowerBean(Parcel in) {
            this.classes = in.readInt();
            this.moneyConsume = in.readInt();
            this.moneyTotal = in.readInt();
        }
    }

    /**
     * Has its own invitationCode, which is separate from the outer invitationCode field. The two
     * are parceled and set independently.
     */
    public static class LoginInfoBean implements Parcelable {
        private int custID;
        private String deviceType;
        private String invitationCode;
        private String key;
        private String userID;

        public int getCustID() {
            return custID;
        }

        public void setCustID(int custID) {
            this.custID = custID;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One int then four strings. The reader must read an int first, because reading a
            // string at that position would misalign every field after it.
            dest.writeInt(this.custID);
            dest.writeString(this.deviceType);
            dest.writeString(this.invitationCode);
            dest.writeString(this.key);
            dest.writeString(this.userID);
        }

        public static final Parcelable.Creator<LoginInfoBean> CREATOR = new Parcelable.Creator<LoginInfoBean>() {
            @Override
            public LoginInfoBean createFromParcel(Parcel source) {
                return new LoginInfoBean(source);
            }

            @Override
            public LoginInfoBean[] newArray(int size) {
                return new LoginInfoBean[size];
            }
        };

        public LoginInfoBean() {
        }

        /**
         * Mirrors writeToParcel exactly: custID, deviceType, invitationCode, key, userID.
         */
        protected LoginInfoBean(Parcel in) {
            this.custID = in.readInt();
            this.deviceType = in.readString();
            this.invitationCode = in.readString();
            this.key = in.readString();
            this.userID = in.readString();
        }
    }

    /**
     * Entries of exsitNameList. Because it travels inside a typed list, each element is written
     * through this writeToParcel without a class name.
     */
    public static class ExsitNameListBean implements Parcelable {
        private int userTypeId;
        private String userTypeName;
        private int isFormal;

        public int getUserTypeId() {
            return userTypeId;
        }

        public void setUserTypeId(int userTypeId) {
            this.userTypeId = userTypeId;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public int getIsFormal() {
            return isFormal;
        }

        public void setIsFormal(int isFormal) {
            this.isFormal = isFormal;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is int, string, int. createTypedArrayList with this class's CREATOR calls
            // the Parcel constructor below, which expects that layout.
            dest.writeInt(this.userTypeId);
            dest.writeString(this.userTypeName);
            dest.writeInt(this.isFormal);
        }

        public static final Parcelable.Creator<ExsitNameListBean> CREATOR = new Parcelable.Creator<ExsitNameListBean>() {
            @Override
            public ExsitNameListBean createFromParcel(Parcel source) {
                return new ExsitNameListBean(source);
            }

            @Override
            public ExsitNameListBean[] newArray(int size) {
                return new ExsitNameListBean[size];
            }
        };

        public ExsitNameListBean() {
        }

        protected ExsitNameListBean(Parcel in) {
            this.userTypeId = in.readInt();
            this.userTypeName = in.readString();
            this.isFormal = in.readInt();
        }
    }

    /**
     * Holds a picture as a URL string and a base64 string. Both are parceled as plain strings, so
     * a large base64 value makes the whole Parcel larger.
     */
    public static class HeadPictureBean implements Parcelable {
        private String PicUrl;
        private String picBase64;

        public String getPicUrl() {
            return PicUrl;
        }

        /**
         * Here the parameter has the same name as the capitalised field, so "this." is what makes
         * the assignment reach the field.
         */
        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getPicBase64() {
            return picBase64;
        }

        public void setPicBase64(String picBase64) {
            this.picBase64 = picBase64;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.PicUrl);
            dest.writeString(this.picBase64);
        }

        public static final Parcelable.Creator<HeadPictureBean> CREATOR = new Parcelable.Creator<HeadPictureBean>() {
            @Override
            public HeadPictureBean createFromParcel(Parcel source) {
                return new HeadPictureBean(source);
            }

            @Override
            public HeadPictureBean[] newArray(int size) {
                return new HeadPictureBean[size];
            }
        };

        public HeadPictureBean() {
        }

        protected HeadPictureBean(Parcel in) {
            this.PicUrl = in.readString();
            this.picBase64 = in.readString();
        }
    }

    /**
     * Has no public no-arg constructor, so in the shown code instances come only from its Parcel
     * constructor via CREATOR. The unqualified Creator type resolves because the class implements
     * Parcelable and inherits its member types.
     */
    public static class DoctorAskList implements Parcelable {
        private int typeId;
        private String entryDate;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        /**
         * Reads typeId then entryDate, which matches the order writeToParcel writes them in
         * further down.
         */
        protected DoctorAskList(Parcel in) {
            typeId = in.readInt();
            entryDate = in.readString();
        }

        public static final Creator<DoctorAskList> CREATOR = new Creator<DoctorAskList>() {
            @Override
            public DoctorAskList createFromParcel(Parcel in) {
                return new DoctorAskList(in);
            }

            @Override
            public DoctorAskList[] newArray(int size) {
                return new DoctorAskList[size];
            }
        };

        /**
         * Writes the fields in the same order the Parcel constructor above reads them. This class
         * declares writeToParcel after CREATOR, but the order of declarations in the source does
         * not matter.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.typeId);
            dest.writeString(this.entryDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The outer CREATOR, required by name for Android to rebuild a UserInfoResponse from a Parcel,
     * for example one read from an Intent extra or a Bundle.
     */
    public static final Creator<UserInfoResponse> CREATOR = new Creator<UserInfoResponse>() {
        @Override
        public UserInfoResponse createFromParcel(Parcel source) {
            return new UserInfoResponse(source);
        }

        @Override
        public UserInfoResponse[] newArray(int size) {
            return new UserInfoResponse[size];
        }
    };

    public UserInfoResponse() {
    }

    /**
     * Returns 0 because no field, nested or not, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AuthorizationCode);
        dest.writeInt(this.PID);
        dest.writeString(this.PeopleID);
        dest.writeInt(this.RemainingCount);
        dest.writeInt(this.ageInput);
        dest.writeString(this.birthday);
        dest.writeString(this.certificatesURL);
        // writeStringList stores the size followed by each string, and writes -1 for a null list.
        // For ["a","b"] it writes 2, "a", "b".
        dest.writeStringList(this.childUserIDList);
        dest.writeString(this.className);
        dest.writeString(this.effectiveEndTime);
        dest.writeString(this.effectiveStartTime);
        dest.writeString(this.email);
        dest.writeString(this.gradeName);
        // The nested objects go through writeParcelable, which stores the class name before the
        // object's own writeToParcel output and passes the flags on to it.
        dest.writeParcelable(this.headPicture, flags);
        dest.writeString(this.headUrl);
        dest.writeString(this.invitationCode);
        dest.writeInt(this.isStartEarlyWarning);
        dest.writeInt(this.isVoice);
        dest.writeParcelable(this.loginInfo, flags);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeParcelable(this.optician, flags);
        dest.writeString(this.parentUserID);
        dest.writeString(this.phoneNumberInput);
        dest.writeInt(this.schoolId);
        dest.writeString(this.schoolName);
        dest.writeInt(this.sexInput);
        dest.writeParcelable(this.theResult, flags);
        dest.writeParcelable(this.userPower, flags);
        dest.writeInt(this.userType);
        dest.writeString(this.userTypeName);
        // writeTypedList writes the count and then each element without a class name, so the
        // reader must know the element type and supply its CREATOR.
        dest.writeTypedList(this.exsitNameList);
        dest.writeInt(this.checkCountInWeek);
        dest.writeString(this.isGlasses);
        dest.writeString(this.schoolType);
        dest.writeString(this.city);
        dest.writeInt(this.checkStatus);
        dest.writeString(this.nextCheckTime);
        dest.writeString(this.isParticipateIn);
        dest.writeString(this.illType);
        // yearLeftChange is written before yearRightChange. For values 0.5 and -0.25, the
        // constructor reads 0.5 then -0.25 back into the same fields.
        dest.writeDouble(this.yearLeftChange);
        dest.writeDouble(this.yearRightChange);
        dest.writeString(this.doctorAsk);
        dest.writeString(this.regionType);
        dest.writeTypedList(this.doctorAskList);
        dest.writeInt(this.haveResult);
        dest.writeInt(this.isPay);
        dest.writeInt(this.overDays);
        // This is the final write. Any field added later belongs after it, with a matching read
        // after the last read in the constructor.
        dest.writeInt(this.isBuyDiscountProducts);
    }

    /**
     * Used only by CREATOR. It reads the fields in the exact order writeToParcel wrote them,
     * because a Parcel is read positionally and stores no field names.
     */
    protected UserInfoResponse(Parcel in) {
        this.AuthorizationCode = in.readString();
        this.PID = in.readInt();
        this.PeopleID = in.readString();
        this.RemainingCount = in.readInt();
        this.ageInput = in.readInt();
        this.birthday = in.readString();
        this.certificatesURL = in.readString();
        // createStringArrayList reads the size written by writeStringList and builds a new
        // ArrayList. A size of -1 gives null.
        this.childUserIDList = in.createStringArrayList();
        this.className = in.readString();
        this.effectiveEndTime = in.readString();
        this.effectiveStartTime = in.readString();
        this.email = in.readString();
        this.gradeName = in.readString();
        // readParcelable resolves the class name stored by writeParcelable through the given class
        // loader, then calls that class's CREATOR. A null marker yields null.
        this.headPicture = in.readParcelable(HeadPictureBean.class.getClassLoader());
        this.headUrl = in.readString();
        this.invitationCode = in.readString();
        this.isStartEarlyWarning = in.readInt();
        this.isVoice = in.readInt();
        this.loginInfo = in.readParcelable(LoginInfoBean.class.getClassLoader());
        this.name = in.readString();
        this.nickname = in.readString();
        // optician and theResult both use FinishResult's loader and CREATOR. They are read at
        // their own positions, matching the two separate writeParcelable calls.
        this.optician = in.readParcelable(FinishResult.class.getClassLoader());
        this.parentUserID = in.readString();
        this.phoneNumberInput = in.readString();
        this.schoolId = in.readInt();
        this.schoolName = in.readString();
        this.sexInput = in.readInt();
        this.theResult = in.readParcelable(FinishResult.class.getClassLoader());
        this.userPower = in.readParcelable(UserPowerBean.class.getClassLoader());
        this.userType = in.readInt();
        this.userTypeName = in.readString();
        // createTypedArrayList uses ExsitNameListBean.CREATOR for each element, which is why
        // writeTypedList needs no class names.
        this.exsitNameList = in.createTypedArrayList(ExsitNameListBean.CREATOR);
        this.checkCountInWeek = in.readInt();
        this.isGlasses = in.readString();
        this.schoolType = in.readString();
        this.city = in.readString();
        this.checkStatus = in.readInt();
        this.nextCheckTime = in.readString();
        this.isParticipateIn = in.readString();
        this.illType = in.readString();
        this.yearLeftChange = in.readDouble();
        this.yearRightChange = in.readDouble();
        this.doctorAsk = in.readString();
        this.regionType = in.readString();
        // Rebuilds the DoctorAskList entries through that class's CREATOR, the only route to
        // instances in the shown code.
        this.doctorAskList = in.createTypedArrayList(DoctorAskList.CREATOR);
        this.haveResult = in.readInt();
        this.isPay = in.readInt();
        this.overDays = in.readInt();
        // The last read, which pairs with the final writeInt for isBuyDiscountProducts. At this
        // point the Parcel position sits just past this object's data.
        this.isBuyDiscountProducts = in.readInt();
    }
}
