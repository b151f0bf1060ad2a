// Stand-in for the share SDK's media base type: any media that a share can carry.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
