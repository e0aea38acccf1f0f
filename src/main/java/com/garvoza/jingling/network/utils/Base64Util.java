package com.garvoza.jingling.network.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

/**
 * Base64 转码
 */
public class Base64Util {

    /**
     * BASE64解码
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] decryptBASE64(String key) throws Exception {
        // A new decoder or encoder is made on each call, so these methods keep no shared state.
        return (new BASE64Decoder()).decodeBuffer(key);
    }

    /**
     * BASE64编码
     * @param key
     * @return
     * @throws Exception
     */
    public static String encryptBASE64(byte[] key) throws Exception {
        return (new BASE64Encoder()).encodeBuffer(key);
    }
}
