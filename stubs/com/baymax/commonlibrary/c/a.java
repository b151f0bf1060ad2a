// Stand-in for the app's obfuscated string-decrypt helper: decodes nothing and hands the text back as it is.
package com.baymax.commonlibrary.c;

public class a {
    /** The key the real helper decrypts with; unused here. */
    public static byte[] a = new byte[0];

    public static String a(String text, byte[] key, int mode) {
        return text;
    }
}
