/*
 * Stand-in for the OCR SDK module's com.zenvito.agent.driverocr.IOcrResultCallBack (the module is
 * named by the app but not part of it): the outcome of the real-person / ID check started with
 * OrcSDK.startOrc.
 */
package com.zenvito.agent.driverocr;

public interface IOcrResultCallBack {

    /** The check was done; its result is then read from the server. */
    void ocrPass();

    void orcNotPass(String message);

    void orcError(String message);
}
