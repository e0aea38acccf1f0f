/*
 * Request kinds passed to RestClient.request to choose how a call is built.
 */
package com.garvoza.jingling.network;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD,
    POST_FORM,
    POST_STRING
}
