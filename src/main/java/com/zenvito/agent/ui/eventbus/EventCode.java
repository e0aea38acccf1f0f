/*
 * Integer codes that subscribers read from EventCenter.getEventCode to tell events apart. The
 * values must stay distinct. One group runs 10003–10014 and the other 100010–100013, so the two
 * ranges cannot collide.
 */
package com.zenvito.agent.ui.eventbus;

/**
 * 说明:EventBus 事件标志
 */
public class EventCode {
    /**
     * ElvesRemind.expiredDialogSure posts this when the user confirms the expired-login dialog.
     */
    public static final int token_fail_code = 10003;
    public static final int ADD_CARD_EVENT = 10004;
    public static final int PROFIT_QUERT_TIME_SELECT_ONE = 10005;
    public static final int RT_MONEY_TIME_QUERY_ONE = 10006;
    public static final int TERMINAL_SEARCH = 10007;
    public static final int HOME_REFRESH = 10008;
    public static final int PUSH_COME = 10009;
    public static final int AMOUNT_REFRESH = 10010;

    public static final int PROFIT_QUERT_TIME_SELECT_TWO = 10013;
    public static final int RT_MONEY_TIME_QUERY_TWO = 10014;
    public static final int AGENT_INFO_FRESH = 100010;

    public static final int VOLUME_ON_OFF  = 100011;
    public static final int CARD_MANAGER  = 100012;
    public static final int NOTE_DETAIL  = 100013;
}
