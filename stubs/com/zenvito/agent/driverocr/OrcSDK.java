/*
 * Stand-in for the OCR SDK module's com.zenvito.agent.driverocr.OrcSDK (the module is named by the
 * app but not part of it): a real-person / ID verification run with the device's camera by an
 * outside service. The stand-in does no capture: with a verification token it reports the check as
 * done (ocrPass), so the caller goes on to ask the server for the result; without one it reports
 * an error. Callbacks come on the main thread.
 */
package com.zenvito.agent.driverocr;

import android.app.Activity;
import android.text.TextUtils;

public class OrcSDK {

    public static void startOrc(Activity activity, final String token, final IOcrResultCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callBack.orcError("认证令牌为空");
                } else {
                    callBack.ocrPass();
                }
            }
        });
    }
}
