package com.garvoza.jingling.network.callback;

public interface IFailure {

    // The call got no usable answer (no connection, or an HTTP error status).
    void onFailure();
}
