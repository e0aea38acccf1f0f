package com.garvoza.jingling.network.common;

import android.content.Context;

import com.zenvito.agent.merchant.R;

/**
 * Keys and codes shared by the screens, and the server settings (res/values/settings.xml), which
 * the Application reads in with init(Context).
 */
public final class ResourceProvider {

    // Server address, prefixed to every request path.
    public static String BASE_URL = "";
    // RSA public key (Base64 X.509) for the TOKEN header; empty keeps RestClient's own key.
    public static String SERVER_PUBLIC_KEY = "";
    // Settlement agreement page, opened as BASE_URL + AGREEMENT.
    public static final String AGREEMENT = "/agreement.html";

    // SharedPreferences keys
    public static final String AGENT_MERCHANT_INFO = "AGENT_MERCHANT_INFO";
    public static final String SP_APP_BANK_CITY_JSON = "SP_APP_BANK_CITY_JSON";
    public static final String SP_APP_BANK_LIST_JSON = "SP_APP_BANK_LIST_JSON";
    public static final String SP_APP_BASIC_CITY_JSON = "SP_APP_BASIC_CITY_JSON";
    public static final String SP_DEVICE_TOKEN = "SP_DEVICE_TOKEN";
    public static final String SP_SHOW_BALANCE = "SP_SHOW_BALANCE";
    public static final String VOLUME_ON_OFF = "VOLUME_ON_OFF";

    // Request codes of forwardForResult
    public static final int SCAN_RESULT_CODE = 0x101;
    public static final int SCAN_RESULT_CODE_TOP = 0x102;
    public static final int SCAN_RESULT_CODE_BOTTOM = 0x103;
    public static final int SELECT_AGENT_ID = 0x104;

    private ResourceProvider() {
    }

    public static void init(Context context) {
        BASE_URL = context.getString(R.string.server_base_url);
        SERVER_PUBLIC_KEY = context.getString(R.string.server_public_key);
    }
}
