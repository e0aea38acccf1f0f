/*
 * Reports a scan outcome: a ZXing Result on success, a message on failure.
 */
package com.zenvito.agent.merchant.scaner;

import com.google.zxing.Result;

public interface OnRxScanerListener {
        void onSuccess(String type, Result result);
        void onFail(String type, String message);
}
