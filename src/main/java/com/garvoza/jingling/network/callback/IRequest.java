/*
 * Callback interface with one hook, run when a request starts.
 */
package com.garvoza.jingling.network.callback;

public interface IRequest {

    void onRequestStart();
}
