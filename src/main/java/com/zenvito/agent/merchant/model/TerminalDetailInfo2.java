package com.zenvito.agent.merchant.model;

/**
 * Terminal detail page; the screen parses its list entries as {@link ListBean}.
 */
public class TerminalDetailInfo2 {

    /**
     * One terminal; validStatus / bindStatus "SUCCESS" = activated / bound.
     */
    public static class ListBean {
        private String mercId;
        private String mfrNm;
        private String modNm;
        private String orgNm;
        private String trmSn;
        private String validStatus;
        private String bindStatus;
        private String activityName;

        public String getMercId() {
            return mercId;
        }

        public void setMercId(String mercId) {
            this.mercId = mercId;
        }

        public String getMfrNm() {
            return mfrNm;
        }

        public void setMfrNm(String mfrNm) {
            this.mfrNm = mfrNm;
        }

        public String getModNm() {
            return modNm;
        }

        public void setModNm(String modNm) {
            this.modNm = modNm;
        }

        public String getOrgNm() {
            return orgNm;
        }

        public void setOrgNm(String orgNm) {
            this.orgNm = orgNm;
        }

        public String getTrmSn() {
            return trmSn;
        }

        public void setTrmSn(String trmSn) {
            this.trmSn = trmSn;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(String bindStatus) {
            this.bindStatus = bindStatus;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
