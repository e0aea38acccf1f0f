package com.garvoza.jingling.network.callback;

public interface IError {

    // code: the answer's key, or the HTTP status ("-1" when no answer came) of a failed call.
    void onError(String code, String msg);
}
