/*
 * PaihangTeacherFragment builds this from the logged-in user, sending RankType_School and the
 * user's own type.
 */
package com.lorvania.app.bean.request;

/**
 * Ranking of a school or a city, by week or by month.
 */
public class RankingRequest {

    public static final String RankType_School = "S";
    public static final String RankType_City = "C";
    public static final String DateType_W = "W";
    public static final String DateType_M = "M";
    /**
     * userType is a string; a numeric user type is passed through String.valueOf.
     */
    public static final String UserType_Default = "1";

    private int custID;
    private String dateType;
    private String rankType;
    private String userType;

    public RankingRequest(int custID, String dateType, String rankType, String userType) {
        this.custID = custID;
        this.dateType = dateType;
        this.rankType = rankType;
        this.userType = userType;
    }
}
