/*
 * Stand-in for Decoder.BASE64Decoder, a copy of the old sun.misc-style Base64 decoder that is not
 * to be had. Only the member the app calls (Base64Util); the work is done by java.util.Base64.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public BASE64Decoder() {
    }

    // Line breaks and other characters outside the alphabet are skipped.
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
