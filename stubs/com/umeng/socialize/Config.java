// Stand-in for the share SDK's settings: the title of the system share chooser.
package com.umeng.socialize;

public class Config {
    public static String MORE_TITLE = "Share";
}
