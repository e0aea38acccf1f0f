package com.garvoza.jingling.network.callback;

public interface ISuccess {

    // The decrypted payload of an answer whose key is "000000" ("" when it carried no data).
    void onSuccess(String response);
}
