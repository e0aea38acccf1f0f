/*
 * Mirrors a two-level nested result: material wraps idCardInfo, which carries the name, number,
 * validity dates and the image URLs of both card sides. Reading any card field goes through
 * getMaterial().getIdCardInfo() first, and either step is null when that part was never set, so
 * check both before reading. No value is checked or converted; every field stays text.
 */
package com.zenvito.agent.merchant.model;

/**
 * Result of the real-person check: the recognised ID card.
 */
public class OrcResult {
    private MaterialBean material;

    public MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    /**
     * Middle level that exists only to hold idCardInfo; a null here means no card was returned.
     */
    public static class MaterialBean {
        private IdCardInfoBean idCardInfo;

        public IdCardInfoBean getIdCardInfo() {
            return idCardInfo;
        }

        public void setIdCardInfo(IdCardInfoBean idCardInfo) {
            this.idCardInfo = idCardInfo;
        }

        /**
         * Card fields as recognised text, with no format check on the number or dates.
         */
        public static class IdCardInfoBean {
            private String name;
            private String number;
            /**
             * startDate and endDate are plain Strings, so comparing or parsing them depends on
             * their text format.
             */
            private String startDate;
            private String endDate;
            /**
             * Each side has its own URL; either may be null on its own if that side is missing.
             */
            private String frontImageUrl;
            private String backImageUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getFrontImageUrl() {
                return frontImageUrl;
            }

            public void setFrontImageUrl(String frontImageUrl) {
                this.frontImageUrl = frontImageUrl;
            }

            public String getBackImageUrl() {
                return backImageUrl;
            }

            public void setBackImageUrl(String backImageUrl) {
                this.backImageUrl = backImageUrl;
            }
        }
    }
}
