// Stand-in for the common library's Base64 codec: standard Base64 through java.util.Base64.
package com.baymax.commonlibrary.codec;

import java.util.Base64;

public class Base64Codec {

    /** Decodes standard Base64 (whitespace ignored); null or malformed input throws CodecException. */
    public static byte[] decode(String text) throws CodecException {
        if (text == null) {
            throw new CodecException("null input", null);
        }
        try {
            return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new CodecException("bad base64", e);
        }
    }

    /** Encodes to standard Base64 on one line. */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
