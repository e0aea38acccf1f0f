/*
 * Part of the stand-in for the app's backend server (not to be had): plain web pages the app opens
 * in a WebView (BASE_URL + ResourceProvider.AGREEMENT).
 */
package standin;

import java.nio.charset.StandardCharsets;

final class PageApi {

    private PageApi() {
    }

    static void register(Api api, State state) {
        api.raw("GET", "/agreement.html", req -> new Api.Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>结算协议</title></head>"
                        + "<body><h3>结算协议</h3><p>代理商提现的资金结算至其绑定的结算卡，"
                        + "到账时间以银行处理为准。</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }
}
