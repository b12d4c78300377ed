/*
 * Groups picture archive entries under one archivesType string. Each entry holds its own
 * archivesType, picture URL, entry date and custId. Both the wrapper and its entries are built
 * through constructors that take every field, and setters allow later replacement. toString prints
 * the wrapper's type after the entries, each through its own toString.
 */
package com.lorvania.app.bean;

import java.util.List;

public class PictureGirdResponse {

    private List<PictureArchiveData> archivesList;
    /**
     * Nothing here checks that this type matches the archivesType of each entry in archivesList,
     * because the two are stored separately.
     */
    private String archivesType;

    /**
     * Keeps the given list reference, so entries added to the caller's list later also appear
     * here.
     */
    public PictureGirdResponse(List<PictureArchiveData> archivesList, String archivesType) {
        this.archivesList = archivesList;
        this.archivesType = archivesType;
    }

    public List<PictureArchiveData> getArchivesList() {
        return archivesList;
    }

    public void setArchivesList(List<PictureArchiveData> archivesList) {
        this.archivesList = archivesList;
    }

    public String getArchivesType() {
        return archivesType;
    }

    public void setArchivesType(String archivesType) {
        this.archivesType = archivesType;
    }

    @Override
    public String toString() {
        return "PictureGirdResponse{" +
                "archivesList=" + archivesList +
                ", archivesType='" + archivesType + '\'' +
                '}';
    }

    public static class PictureArchiveData {

        private String archivesType;
        private String picUrl;
        private String entryDate;
        private String custId;

        /**
         * All four strings are stored as passed, including null. toString quotes each one, so a
         * null picUrl prints as picUrl='null'.
         */
        public PictureArchiveData(String archivesType, String picUrl, String entryDate, String custId) {
            this.archivesType = archivesType;
            this.picUrl = picUrl;
            this.entryDate = entryDate;
            this.custId = custId;
        }

        public String getArchivesType() {
            return archivesType;
        }

        public void setArchivesType(String archivesType) {
            this.archivesType = archivesType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        @Override
        public String toString() {
            return "PictureArchiveData{" +
                    "archivesType='" + archivesType + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", entryDate='" + entryDate + '\'' +
                    ", custId='" + custId + '\'' +
                    '}';
        }
    }
}
