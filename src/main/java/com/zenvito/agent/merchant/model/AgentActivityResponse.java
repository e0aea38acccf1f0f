/*
 * JSON model for the activity list. It is filled through setters, so the JSON keys must match the
 * field names. The outer class holds no fields; only the nested ListBean carries data, and every
 * value stays a string exactly as the server sends it.
 */
package com.zenvito.agent.merchant.model;

/**
 * Activity list response; the screens parse its list entries as {@link ListBean}.
 */
public class AgentActivityResponse {

    /**
     * One activity of /org/getAllActivity: status "0" = offered, extStr01 "Y" = with instalments.
     */
    public static class ListBean {
        private String activityId;
        private String activityName;
        /**
         * Kept as a String, so compare it with "0" rather than with a number.
         */
        private String status;
        private String mercMold;
        private String extStr01;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMercMold() {
            return mercMold;
        }

        public void setMercMold(String mercMold) {
            this.mercMold = mercMold;
        }

        public String getExtStr01() {
            return extStr01;
        }

        public void setExtStr01(String extStr01) {
            this.extStr01 = extStr01;
        }
    }
}
