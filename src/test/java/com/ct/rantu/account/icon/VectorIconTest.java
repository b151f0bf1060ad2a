/*
 * Checks that SvgIconRegistry maps each raw id in ICONS to the expected icon class and hands back
 * the same instance on repeated lookups. Each icon is then drawn twice through NGSVGImageView into
 * a 96×64 bitmap. The first bitmap needs at least one non-transparent pixel, and the second must
 * match it pixel for pixel. An id that is not a raw icon must give null.
 */
package com.ct.rantu.account.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.aligame.uikit.widget.NGSVGImageView;
import com.ct.rantu.R;
import com.ct.rantu.account.TestHost;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.libraries.svg.SvgIcon;
import com.ct.rantu.libraries.svg.SvgIconRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Native graphics, so the bitmaps hold real pixels (this Robolectric set-up defaults to legacy). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class VectorIconTest {

    /**
     * Each row pairs a raw resource id with the icon class the registry must return for it.
     */
    private static final Object[][] ICONS = {
            {R.raw.account_login_icon_close, AccountCloseIcon.class},
            {R.raw.account_login_qq_bt, QqIcon.class},
            {R.raw.account_login_uc_bt, UcIcon.class},
            {R.raw.account_login_weixin_bt, WeixinIcon.class},
            {R.raw.login_close, LoginCloseIcon.class},
            {R.raw.login_uc_page_logo, AccountAvatarIcon.class},
            {R.raw.r2_login_bottom_img_fire, BrandWordmarkIcon.class},
            {R.raw.r2_login_question_icon, InfoIcon.class},
            {R.raw.r2_login_top_img_fire, TitleBannerIcon.class},
    };

    @Test
    public void everyRegisteredIconDrawsThroughTheImageView() {
        BusinessActivity activity = TestHost.boot();
        for (Object[] entry : ICONS) {
            int rawId = (Integer) entry[0];
            SvgIcon icon = SvgIconRegistry.getIcon(rawId);
            assertEquals(entry[1], icon.getClass());
            // The same instance on a second lookup shows the registry keeps each icon it builds.
            assertSame(icon, SvgIconRegistry.getIcon(rawId));

            NGSVGImageView view = new NGSVGImageView(activity);
            view.setImageResource(rawId);
            Bitmap first = draw(view.getDrawable());
            // The first draw must leave some paint, and the second must come out identical.
            assertTrue(entry[1] + " left no paint", hasPaint(first));
            // The second draw works with the pooled paints and paths the first one recycled.
            assertTrue(entry[1] + " drew differently the second time", first.sameAs(draw(view.getDrawable())));
        }
    }

    @Test
    public void unknownIdHasNoIcon() {
        TestHost.boot();
        // A layout id names no icon. The second lookup checks that a miss still gives null when
        // repeated.
        assertNull(SvgIconRegistry.getIcon(R.layout.test_main));
        assertNull(SvgIconRegistry.getIcon(R.layout.test_main));
    }

    private static Bitmap draw(Drawable drawable) {
        // ARGB_8888 keeps an alpha channel, which hasPaint reads.
        Bitmap bitmap = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 96, 64);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean hasPaint(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The unsigned shift keeps only the alpha byte without sign extension: 0x80FF0000
                // gives 0x80, not a negative number.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
