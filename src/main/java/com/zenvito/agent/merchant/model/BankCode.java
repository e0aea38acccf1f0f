/*
 * Maps bank codes to a fixed set of banks, each carrying a display name and three Android resource
 * ids for its icon, a background icon and a card color. getBank turns a code string into a
 * constant, falling back to OTHER for empty, null or unmatched input. The code given to each
 * constructor is not kept, so getBank's switch is the only place where codes are resolved.
 */
package com.zenvito.agent.merchant.model;

import android.text.TextUtils;

import com.zenvito.agent.merchant.R;

public enum BankCode {

    /**
     * Arguments run in the order display name, code, icon, backIcon, color; several banks share
     * the same backIcon and color pair.
     */
    JIAOTONG("交通银行", "BCOM", R.mipmap.icon_bcom, R.mipmap.icon_blue, R.color.card_blue),

    NONGYE("中国农业银行", "ABC", R.mipmap.abc_trade, R.mipmap.icon_green, R.color.card_green),

    BEIJING("北京银行", "BOB", R.mipmap.bob_trade
            , R.mipmap.icon_red, R.color.card_red),

    ZHONGGUO("中国银行", "BOC", R.mipmap.boc_trade, R.mipmap.icon_red, R.color.card_red),

    JIANSHE("中国建设银行", "CCB", R.mipmap.ccb_trade, R.mipmap.icon_blue, R.color.card_blue),

    GUANGDA("中国光大银行", "CEB", R.mipmap.icon_ceb, R.mipmap.icon_purple, R.color.card_purple),

    XINGYE("兴业银行", "CIB", R.mipmap.cib_trade, R.mipmap.icon_blue, R.color.card_blue),

    HUAQI("花旗银行", "", R.mipmap.citib_trade, R.mipmap.icon_purple, R.color.card_purple),

    MINGSHENG("中国民生银行", "CMBC", R.mipmap.cmbc_trade, R.mipmap.icon_green, R.color.card_green),

    ZHONGXIN("中信银行", "CITIC", R.mipmap.ecitic_trade, R.mipmap.icon_red, R.color.card_red),

    GUANGFA("广东发展银行", "GDB", R.mipmap.gdb_trade, R.mipmap.icon_red, R.color.card_red),

    GUANGZHOU("广州银行", "BOG", R.mipmap.gzbk_trade, R.mipmap.icon_red, R.color.card_red),

    HUAXIA("华夏银行", "HXB", R.mipmap.hxb_trade, R.mipmap.icon_red, R.color.card_red),

    GONGSHANG("中国工商银行", "ICBC", R.mipmap.icbc_trade, R.mipmap.icon_red, R.color.card_red),

    LANZHOU("兰州银行", "", R.mipmap.lzbank_settle, R.mipmap.icon_green, R.color.card_green),

    YOUZHENG("中国邮政银行", "PSBC", R.mipmap.psbc_trade, R.mipmap.icon_green, R.color.card_green),

    SHANGHAI("上海银行", "SHBANK", R.mipmap.shbank_trade, R.mipmap.icon_purple, R.color.card_purple),

    ZHADA("渣打银行", "SC", R.mipmap.scbl_trade, R.mipmap.icon_purple, R.color.card_purple),

    PINGAN("平安银行", "PAB", R.mipmap.pab_trade, R.mipmap.icon_red, R.color.card_red),

    PUFA("浦发银行", "SPDB", R.mipmap.spdb_trade, R.mipmap.icon_green, R.color.card_red),

    CHANGSHA("长沙银行", "BCS", R.mipmap.bcs, R.mipmap.icon_red, R.color.card_red),

    /**
     * OTHER is the fallback that getBank returns whenever no case matches.
     */
    OTHER("其他", "OTHER", R.mipmap.img_tongyong_trade, R.mipmap.icon_blue, R.color.card_blue),

    ZHAOSHANG("招商银行", "CMB", R.mipmap.cmb_trade, R.mipmap.icon_red, R.color.card_red);

    /**
     * These hold resource ids generated in R, not image or color data, so they must be resolved
     * through Android resources before use.
     */
    private int backIcon;
    private int color;
    private String bankName;

    public int getBackIcon() {
        return backIcon;
    }

    /**
     * This is an R.color resource id, not an ARGB value, so it must be resolved through the
     * resources before it is drawn.
     */
    public int getColor() {
        return color;
    }

    public String getBankName() {
        return bankName;
    }

    public int getIcon() {
        return icon;
    }

    private int icon;

    /**
     * The code parameter is accepted but never stored, so no getter can return it.
     */
    BankCode(String bankName, String code, int icon, int backIcon, int color) {
        this.bankName = bankName;
        this.color = color;
        this.icon = icon;
        this.backIcon = backIcon;
    }

    /**
     * 根据银行代码获取银行
     *
     * @param code 银行代码
     * @return 对应的银行，未知或为空时为OTHER
     */
    public static BankCode getBank(String code) {
        // TextUtils.isEmpty is true for both null and "", so either input skips the switch and
        // reaches the final return of OTHER.
        if (!TextUtils.isEmpty(code)) {
            // A switch on a String compares with equals, so matching is case-sensitive; "icbc"
            // falls to the default and returns OTHER, while "ICBC" returns GONGSHANG.
            switch (code) {
                case "BCOM":
                    return BankCode.JIAOTONG;
                case "ABC":
                    return BankCode.NONGYE;
                case "BOB":
                    return BankCode.BEIJING;
                case "BOC":
                    return BankCode.ZHONGGUO;
                case "CCB":
                    return BankCode.JIANSHE;
                case "CEB":
                    return BankCode.GUANGDA;
                case "CIB":
                    return BankCode.XINGYE;
                case "CMBC":
                    return BankCode.MINGSHENG;
                case "CITIC":
                    return BankCode.ZHONGXIN;
                case "GDB":
                    return BankCode.GUANGFA;
                case "BOG":
                    return BankCode.GUANGZHOU;
                case "HXB":
                    return BankCode.HUAXIA;
                case "ICBC":
                    return BankCode.GONGSHANG;
                case "PSBC":
                    return BankCode.YOUZHENG;
                case "SC":
                    return BankCode.ZHADA;
                case "PAB":
                // Two codes fall through to one case here, so both "PAB" and "WHSZ" resolve to
                // PINGAN.
                case "WHSZ":
                    return BankCode.PINGAN;
                case "SPDB":
                    return BankCode.PUFA;
                case "CMB":
                    return BankCode.ZHAOSHANG;
                case "BCS":
                    return BankCode.CHANGSHA;
                // Any code not listed, including surrounding spaces such as " CCB", ends here and
                // returns OTHER.
                default:
                    return BankCode.OTHER;
            }
        }
        return BankCode.OTHER;
    }
}
