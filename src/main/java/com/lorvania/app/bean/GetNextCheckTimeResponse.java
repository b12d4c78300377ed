/*
 * Carries the next check time twice, once as a string and once as a long.
 */
package com.lorvania.app.bean;

public class GetNextCheckTimeResponse {

    private String nextCheckTime;
    /**
     * Set independently of nextCheckTime; nothing here derives one from the other, so the two can
     * disagree.
     */
    private long nextCheckTimeL;

    public String getNextCheckTime() {
        return nextCheckTime;
    }

    public void setNextCheckTime(String nextCheckTime) {
        this.nextCheckTime = nextCheckTime;
    }

    public long getNextCheckTimeL() {
        return nextCheckTimeL;
    }

    public void setNextCheckTimeL(long nextCheckTimeL) {
        this.nextCheckTimeL = nextCheckTimeL;
    }

    @Override
    public String toString() {
        return "GetNextCheckTimeResponse{" +
                "nextCheckTime='" + nextCheckTime + '\'' +
                ", nextCheckTimeL=" + nextCheckTimeL +
                '}';
    }
}
