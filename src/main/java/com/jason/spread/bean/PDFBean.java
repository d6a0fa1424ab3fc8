/*
 * Holds the download-log reply: error and message, then data with an int status and the PDF URL.
 */
package com.jason.spread.bean;

/**
 * Reply of design/model/getUserDownloadZipLog: packetStatus 1 means the archive is ready.
 */
public class PDFBean {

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

        private int packetStatus;
        /**
         * Until the status reports the archive ready, treat pdfUrl as possibly null.
         */
        private String pdfUrl;

        public int getPacketStatus() {
            return packetStatus;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }
    }
}
