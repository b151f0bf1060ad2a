/*
 * Share payload that can be copied, read from a Bundle and passed through a Parcel. fromBundle
 * uses the field names as keys. The copy constructor copies references field by field. The Parcel
 * constructor and writeToParcel must list the fields in the same order, so they have to change
 * together.
 */
package com.ct.rantu.business.share.pojo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享信息
 */
public class RtShareInfo implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<RtShareInfo> CREATOR = new Parcelable.Creator<RtShareInfo>() {
        @Override
        public RtShareInfo createFromParcel(Parcel source) {
            return new RtShareInfo(source);
        }

        @Override
        public RtShareInfo[] newArray(int size) {
            return new RtShareInfo[size];
        }
    };

    private String url;
    private String title;
    private String summary;
    private Bitmap thumbnail;
    private Uri thumbnailUri;
    private String mediaUrl;
    private String mediaType;
    private String sharePage;
    private String shareContent;

    public RtShareInfo() {
    }

    /**
     * Copies every field; the thumbnail bitmap is shared, not duplicated.
     */
    public RtShareInfo(RtShareInfo other) {
        url = other.url;
        title = other.title;
        summary = other.summary;
        thumbnail = other.thumbnail;
        thumbnailUri = other.thumbnailUri;
        mediaUrl = other.mediaUrl;
        mediaType = other.mediaType;
        sharePage = other.sharePage;
        shareContent = other.shareContent;
    }

    protected RtShareInfo(Parcel src) {
        // Reads in exactly the order writeToParcel writes: url, title, summary, thumbnail,
        // thumbnailUri, mediaUrl, mediaType, sharePage, shareContent. Swapping two reads would,
        // for example, put the title into url.
        url = src.readString();
        title = src.readString();
        summary = src.readString();
        // The Bitmap and Uri are read back with their own class loaders; a null written by
        // writeParcelable reads back as null.
        thumbnail = src.readParcelable(Bitmap.class.getClassLoader());
        thumbnailUri = src.readParcelable(Uri.class.getClassLoader());
        mediaUrl = src.readString();
        mediaType = src.readString();
        sharePage = src.readString();
        shareContent = src.readString();
    }

    /**
     * Reads the plain keys named after the fields; "thumbnailUri" is a string, "thumbnail" a
     * Bitmap.
     */
    public static RtShareInfo fromBundle(Bundle bundle) {
        // Missing keys leave their fields null.
        RtShareInfo info = new RtShareInfo();
        info.url = bundle.getString("url");
        info.title = bundle.getString("title");
        info.summary = bundle.getString("summary");
        info.thumbnail = bundle.getParcelable("thumbnail");
        String uri = bundle.getString("thumbnailUri");
        // Uri.parse runs only on a string that is present, so an absent key gives a null Uri.
        info.thumbnailUri = uri == null ? null : Uri.parse(uri);
        info.mediaUrl = bundle.getString("mediaUrl");
        info.mediaType = bundle.getString("mediaType");
        info.sharePage = bundle.getString("sharePage");
        info.shareContent = bundle.getString("shareContent");
        return info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * thumbnail, sharePage and shareContent have no setters; they are set only by fromBundle, the
     * copy constructor or unparcelling.
     */
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getSharePage() {
        return sharePage;
    }

    public String getShareContent() {
        return shareContent;
    }

    @Override
    public int describeContents() {
        // 0 means the contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(summary);
        // flags are passed on to the nested parcelables.
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(thumbnailUri, flags);
        dest.writeString(mediaUrl);
        dest.writeString(mediaType);
        dest.writeString(sharePage);
        dest.writeString(shareContent);
    }
}
