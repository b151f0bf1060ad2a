// Stand-in for the common library's codec exception: thrown when input cannot be decoded.
package com.baymax.commonlibrary.codec;

public class CodecException extends Exception {
    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
