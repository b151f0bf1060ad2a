// Stand-in for the share SDK's share content: target URL, title, text and media of one share.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public String mTargetUrl;
    public String mTitle;
    public String mText;
    public BaseMediaObject mMedia;
}
