/*
 * Tests the share module's two messages under Robolectric: share.sharePlain with its fields in a
 * plain Bundle, and share.share with an RtShareInfo parcelable sent through a Parcel as if from
 * another process. Each test checks the clipboard, the latest toast or the intents started from
 * the booted BusinessActivity. The expected links append a tracking query to the shared URL:
 * platform, version, share page, share content, share method, and the user's rt id once a user
 * detail is known.
 */
package com.ct.rantu.account.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.modules.account.AccountSession;
import com.ct.rantu.business.modules.user.UserServiceLocator;
import com.ct.rantu.business.modules.user.model.UserModel;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.share.pojo.RtShareInfo;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String URL = "https://rantu.example.com/post/7";

    /**
     * The tests pass "fzlj" as the platform, which they expect to copy the link, or "more", which
     * they expect to open the system chooser; sharePage and shareContent become _sharepage and
     * _sharecontent in the tracked link.
     */
    private static Bundle plainInfo(String url, String platforms) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "精选帖子");
        bundle.putString("summary", "一起来看");
        bundle.putString("sharePage", "post");
        bundle.putString("shareContent", "p7");
        bundle.putString("platform_array", platforms);
        return bundle;
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void sharePlainCopiesTrackedLinkToClipboard() {
        TestHost.boot();
        TestHost.env().sendMessage("share.sharePlain", plainInfo(URL, "fzlj"));
        TestHost.idle();

        // For example, "post" and "p7" from plainInfo, with the "fzlj" platform as the share
        // method.
        assertEquals(URL + "?_platform=android&_version=1.0&_sharepage=post&_sharecontent=p7&_sharemethod=fzlj",
                clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensSystemChooserWithImageFile() {
        BusinessActivity activity = TestHost.boot();
        Bundle bundle = plainInfo(URL, "more");
        bundle.putString("thumbnailUri", "file:///sdcard/cover.png");
        TestHost.env().sendMessage("share.sharePlain", bundle);
        TestHost.idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Config.MORE_TITLE, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("精选帖子", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins title, summary and tracked link with ", ".
        assertEquals("精选帖子, 一起来看, " + URL
                        + "?_platform=android&_version=1.0&_sharepage=post&_sharecontent=p7&_sharemethod=more",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///sdcard/cover.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A thumbnail given as a drawable resource id is shared as an image too.
        bundle.putString("thumbnailUri", "drawable:" + R.drawable.loading_placeholder);
        TestHost.env().sendMessage("share.sharePlain", bundle);
        TestHost.idle();
        // The first chooser was already taken off the list above, so this returns the one from the
        // second send.
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
    }

    @Test
    public void emptyUrlCopiesNothingAndToastsError() {
        TestHost.boot();
        TestHost.env().sendMessage("share.sharePlain", plainInfo("", "fzlj"));
        TestHost.idle();

        // An empty URL must leave the clipboard without a clip and show the error toast instead.
        assertFalse(clipboard().hasPrimaryClip());
        assertEquals("复制失败，没有可以复制的链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithParcelledInfoGoesToEachPlatformAppWithUserRtId() {
        BusinessActivity activity = TestHost.boot();
        TestHost.Answer login = new TestHost.Answer();
        Bundle credentials = new Bundle();
        credentials.putString("userName", "testuser");
        credentials.putString("password", "secret123");
        // The login sets AccountSession's uid to 10001; the UserDetail put below gives that uid
        // the rt id "rt10001", which the links carry as _rtid.
        TestHost.env().sendMessageForResult("msg_login_uc_directly", credentials, login);
        TestHost.waitFor("uc login", () -> login.count > 0);
        long uid = AccountSession.getCurrentUid();
        assertEquals(10001L, uid);
        ((UserModel) UserServiceLocator.get(UserModel.class)).putUserDetail(new UserDetail(uid, "rt10001"));

        Bundle fields = plainInfo(URL, null);
        // Without a summary, both apps are expected to get the same fixed default text.
        fields.remove("summary");
        Bundle message = new Bundle();
        message.putParcelable("shareInfo", RtShareInfo.fromBundle(fields));
        // Here the platforms come as a string array on the message, while plainInfo's
        // platform_array is left null.
        message.putStringArray("platform_array", new String[]{"wechat", "qq"});
        TestHost.env().sendMessage("share.share", parcelled(message));
        TestHost.idle();

        String tracked = URL + "?_platform=android&_version=1.0&_sharepage=post&_sharecontent=p7&_sharemethod=%s"
                + "&_rtid=rt10001";
        // Robolectric hands back the started intents newest first.
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals(String.format(tracked, "qq"), qq.getStringExtra(ShareAction.EXTRA_TARGET_URL));
        assertEquals("点击查看详情", qq.getStringExtra(Intent.EXTRA_TEXT));
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getPackage());
        assertEquals(String.format(tracked, "wechat"), wechat.getStringExtra(ShareAction.EXTRA_TARGET_URL));
        assertEquals("精选帖子", wechat.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("点击查看详情", wechat.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The message bundle as it arrives from another process: written to a parcel and read back. */
    private static Bundle parcelled(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            // Rewinds to the start so the bundle is read from the first byte written.
            parcel.setDataPosition(0);
            // RtShareInfo's class loader lets the parcelable inside the bundle be rebuilt.
            Bundle copy = parcel.readBundle(RtShareInfo.class.getClassLoader());
            return copy;
        } finally {
            // Returns the parcel to the pool even when reading throws.
            parcel.recycle();
        }
    }
}
