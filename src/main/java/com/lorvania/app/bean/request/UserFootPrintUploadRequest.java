/*
 * Carries one usage-footprint upload: three app-level counters plus a list of per-page records
 * held in the nested PagesInfoBean. Both classes are plain mutable holders. Their public
 * constructors set every field at once, and their setters overwrite one field with no checks.
 * Their private no-argument constructors leave each number at 0 and each reference at null, and
 * outside code can reach them only through reflection.
 */
package com.lorvania.app.bean.request;

import java.util.List;

/**
 * 用户足迹埋点上传接口
 */
public class UserFootPrintUploadRequest {
    /**
     * appUsedTimeLasting : 0
     * firstClickControlIndex : 0
     * lastClickControlIndex : 0
     * pagesInfo : [{"enterFrequency":0,"lastingTime":0,"pageName":"string","photoKeepTime":0,"photoStartTime":0,"speechInputTimes":0}]
     */

    private int appUsedTimeLasting;
    /**
     * The two click indexes are stored exactly as given; no check ties them to each other or to
     * the size of pagesInfo.
     */
    private int firstClickControlIndex;
    private int lastClickControlIndex;
    /**
     * Kept by reference: the constructor and setter store the caller's list itself, and the getter
     * hands back that same object, so later changes to that list show up in this request; null is
     * accepted and prints as null in toString.
     */
    private List<PagesInfoBean> pagesInfo;

    /**
     * Three int parameters sit side by side, so passing them in the wrong order compiles without
     * error and silently swaps the stored values.
     */
    public UserFootPrintUploadRequest(int appUsedTimeLasting, int firstClickControlIndex, int lastClickControlIndex, List<PagesInfoBean> pagesInfo) {
    this.appUsedTimeLasting = appUsedTimeLasting;
    this.firstClickControlIndex = firstClickControlIndex;
    this.lastClickControlIndex = lastClickControlIndex;
    this.pagesInfo = pagesInfo;
    }

    private UserFootPrintUploadRequest() {

    }

    public int getAppUsedTimeLasting() {
        return appUsedTimeLasting;
    }

    public void setAppUsedTimeLasting(int appUsedTimeLasting) {
        this.appUsedTimeLasting = appUsedTimeLasting;
    }

    public int getFirstClickControlIndex() {
        return firstClickControlIndex;
    }

    public void setFirstClickControlIndex(int firstClickControlIndex) {
        this.firstClickControlIndex = firstClickControlIndex;
    }

    public int getLastClickControlIndex() {
        return lastClickControlIndex;
    }

    public void setLastClickControlIndex(int lastClickControlIndex) {
        this.lastClickControlIndex = lastClickControlIndex;
    }

    public List<PagesInfoBean> getPagesInfo() {
        return pagesInfo;
    }

    public void setPagesInfo(List<PagesInfoBean> pagesInfo) {
        this.pagesInfo = pagesInfo;
    }

    @Override
    public String toString() {
        // The list part relies on List.toString, which calls each element's toString, so one page
        // gives output such as pagesInfo=[PagesInfoBean{enterFrequency=1, lastingTime=30, ...}].
        return "UserFootPrintUploadRequest{" +
                "appUsedTimeLasting=" + appUsedTimeLasting +
                ", firstClickControlIndex=" + firstClickControlIndex +
                ", lastClickControlIndex=" + lastClickControlIndex +
                ", pagesInfo=" + pagesInfo +
                '}';
    }
    /**
     * One page's figures inside the upload; it is static, so it can be created without an
     * enclosing request.
     */
    public static class PagesInfoBean {
        /**
         * enterFrequency : 0
         * lastingTime : 0
         * pageName : string
         * photoKeepTime : 0
         * photoStartTime : 0
         * speechInputTimes : 0
         */

        private int enterFrequency;
        /**
         * lastingTime and photoStartTime are long while the other counts are int, so values above
         * 2147483647 fit only in these two.
         */
        private long lastingTime;
        private String pageName;
        private int photoKeepTime;
        private long photoStartTime;
        private int speechInputTimes;

        /**
         * With the argument order int, long, String, int, long, int, swapping photoKeepTime with
         * speechInputTimes, or lastingTime with photoStartTime, still compiles and stores the
         * wrong values.
         */
        public PagesInfoBean(int enterFrequency, long lastingTime, String pageName, int photoKeepTime, long photoStartTime, int speechInputTimes) {
            this.enterFrequency = enterFrequency;
            this.lastingTime = lastingTime;
            this.pageName = pageName;
            this.photoKeepTime = photoKeepTime;
            this.photoStartTime = photoStartTime;
            this.speechInputTimes = speechInputTimes;
        }

        private PagesInfoBean() {

        }
        public int getEnterFrequency() {
            return enterFrequency;
        }

        public void setEnterFrequency(int enterFrequency) {
            this.enterFrequency = enterFrequency;
        }

        public long getLastingTime() {
            return lastingTime;
        }

        public void setLastingTime(long lastingTime) {
            this.lastingTime = lastingTime;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public int getPhotoKeepTime() {
            return photoKeepTime;
        }

        public void setPhotoKeepTime(int photoKeepTime) {
            this.photoKeepTime = photoKeepTime;
        }

        public long getPhotoStartTime() {
            return photoStartTime;
        }

        public void setPhotoStartTime(long photoStartTime) {
            this.photoStartTime = photoStartTime;
        }

        public int getSpeechInputTimes() {
            return speechInputTimes;
        }

        public void setSpeechInputTimes(int speechInputTimes) {
            this.speechInputTimes = speechInputTimes;
        }

        @Override
        public String toString() {
            // Only pageName is wrapped in single quotes, so a null name prints as pageName='null'.
            return "PagesInfoBean{" +
                    "enterFrequency=" + enterFrequency +
                    ", lastingTime=" + lastingTime +
                    ", pageName='" + pageName + '\'' +
                    ", photoKeepTime=" + photoKeepTime +
                    ", photoStartTime=" + photoStartTime +
                    ", speechInputTimes=" + speechInputTimes +
                    '}';
        }
    }
}
