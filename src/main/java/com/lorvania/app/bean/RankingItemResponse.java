/*
 * Holds a ranking: the caller's own rank as a string, plus a list of ranked entries, each with
 * class info, an eye value, a name, a nickname and a seq number. The wrapper and its entries are
 * both built through all-field constructors, and toString nests each entry's output inside the
 * wrapper's.
 */
package com.lorvania.app.bean;

import java.util.List;

public class RankingItemResponse {

    /**
     * Being a String, the rank is kept as text and is not checked or compared as a number here.
     */
    private String rankMyself;//自己的排名
    private List<RankListBean> rankList;

    public RankingItemResponse(String rankMyself, List<RankListBean> rankList) {
        this.rankMyself = rankMyself;
        this.rankList = rankList;
    }

    public String getRankMyself() {
        return rankMyself;
    }

    public void setRankMyself(String rankMyself) {
        this.rankMyself = rankMyself;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    @Override
    public String toString() {
        return "RankingItemResponse{" +
                "rankMyself='" + rankMyself + '\'' +
                ", rankList=" + rankList +
                '}';
    }

    public static class RankListBean {

        private String classInfor;
        private double eyeValue;
        private String name;
        private String nickName;
        /**
         * seq is stored as given; nothing here sorts rankList by it or checks for duplicates.
         */
        private int seq;

        /**
         * eyeValue arrives as an int and widens to the double field, so values set through this
         * constructor are whole numbers. For example, 5 is stored as 5.0 and printed as
         * eyeValue=5.0, while setEyeValue accepts fractions such as 4.8.
         */
        public RankListBean(String classInfor, int eyeValue, String name, String nickName, int seq) {
            this.classInfor = classInfor;
            this.eyeValue = eyeValue;
            this.name = name;
            this.nickName = nickName;
            this.seq = seq;
        }

        public String getClassInfor() {
            return classInfor;
        }

        public void setClassInfor(String classInfor) {
            this.classInfor = classInfor;
        }

        public double getEyeValue() {
            return eyeValue;
        }

        public void setEyeValue(double eyeValue) {
            this.eyeValue = eyeValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }


        @Override
        public String toString() {
            return "RankListBean{" +
                    "classInfor='" + classInfor + '\'' +
                    ", eyeValue=" + eyeValue +
                    ", name='" + name + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", seq=" + seq +
                    '}';
        }
    }
}
