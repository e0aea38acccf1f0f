/*
 * Stand-in for Decoder.BASE64Encoder, a copy of the old sun.misc-style Base64 encoder that is not
 * to be had. Only the member the app calls (Base64Util); the work is done by java.util.Base64.
 */
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public BASE64Encoder() {
    }

    // Standard alphabet, lines of at most 76 characters, each line ended by '\n'.
    public String encodeBuffer(byte[] data) {
        String text = Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
        return text.isEmpty() ? text : text + "\n";
    }
}
