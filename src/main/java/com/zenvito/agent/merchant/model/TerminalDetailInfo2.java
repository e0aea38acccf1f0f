package com.zenvito.agent.merchant.model;

/**
 * Terminal detail page; the screen parses its list entries as {@link ListBean}.
 */
public class TerminalDetailInfo2 {

    /**
     * One terminal (as {@link TerminalInfo}) with its activity.
     */
    public static class ListBean extends TerminalInfo {
        private String activityName;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
