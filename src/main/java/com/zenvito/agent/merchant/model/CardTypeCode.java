/*
 * Maps short transaction type codes such as "0", "A1" or "W4" to Chinese labels in two separate
 * tables. The enum constants keep each code and its label together, while the static getPayType
 * switch turns a raw code into its label without consulting the constants. A code added to the
 * constants is not found by getPayType unless a matching case is added to the switch as well.
 */
package com.zenvito.agent.merchant.model;

public enum CardTypeCode {

    消费("0","消费"),
    消费冲正("4","消费冲正"),
    D0消费("8","D0消费"),
    消费撤销("9","消费撤销"),
    退货("10","退货"),
    预授权("11","预授权"),
    预授权冲正("12","预授权冲正"),
    预授权撤销("13","预授权撤销"),
    预授权完成请求("14","预授权完成请求"),
    预授权完成请求冲正("15","预授权完成请求冲正"),
    预授权完成撤销("16","预授权完成撤销"),
    预授权完成通知("17","预授权完成通知"),
    服务费("99","服务费"),
    支付宝H5("A1","支付宝H5"),
    支付宝被扫("A2","支付宝被扫"),
    支付宝主扫("A3","支付宝主扫"),
    微信被扫("W1","微信被扫"),
    微信小程序("W2","微信小程序"),
    微信H5("W3","微信H5"),
    微信主扫("W4","微信主扫"),
    微信公众号("W5","微信公众号"),
    银联二维码主扫("Y1","银联二维码主扫"),
    银联二维码被扫("Y2","银联二维码被扫"),
    银联闪付("Y3","银联闪付");

    /**
     * The code given first to the constructor, e.g. "A1" for 支付宝H5; getTypeCode returns it.
     */
    private String status;
    private String name;


    CardTypeCode(String status, String name) {
        this.status = status;
        this.name = name;
    }

    public String getTypeCode() {
        return status;
    }

    /**
     * Matches the exact text, so "A1" yields 支付宝H5 while "a1" or " A1" fall to the default; a null
     * code throws NullPointerException from the switch itself.
     */
    public static String getPayType(String code){
        switch (code){
            case "0":
                return "消费";
            case "4":
                return "消费冲正";
            case "8":
                return "D0消费";
            case "9":
                return "消费撤销";
            case "10":
                return "退货";
            case "11":
                return "预授权";
            case "12":
                return "预授权冲正";
            case "13":
                return "预授权撤销";
            case "14":
                return "预授权完成请求";
            case "15":
                return "预授权完成请求冲正";
            case "16":
                return "预授权完成撤销";
            case "17":
                return "预授权完成通知";
            case "99":
                return "服务费";
            case "A1":
                return "支付宝H5";
            case "A2":
                return "支付宝被扫";
            case "A3":
                return "支付宝主扫";

            case "W1":
                return "微信被扫";
            case "W2":
                return "微信小程序";
            case "W3":
                return "微信H5";
            case "W4":
                return "微信主扫";
            // Unmatched codes, "W5" and "Y1" among them, return an empty string, never null.
            default:
                return "";
        }
    }
}
