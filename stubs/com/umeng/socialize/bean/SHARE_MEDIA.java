// Stand-in for the share SDK's platform list: the platforms this module shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, DROPBOX, MORE
}
