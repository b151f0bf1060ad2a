// Stand-in for the UI kit's obfuscated clearable-input holder: carries the nested message listener type a.
package com.aligame.uikit.widget.clearedittext;

public class b_2 {
    /** Listener of the clearable input: a(CharSequence) gets a message to show, a() is a plain notice. */
    public interface a {
        void a(CharSequence message);

        void a();
    }
}
