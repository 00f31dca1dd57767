/*
 * Decodes a Base64 string into a BitmapDrawable scaled for the activity's screen density. The one
 * static method covers the whole path from text to drawable, and returns null when any step
 * throws.
 */
package pay.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;

import android.util.Base64;

/**
 位图的加载处理
*/
public final class BitmapLoader {
    /***
     将Base64编码的字符串解码为BitmapDrawable
     */
    public static BitmapDrawable decodeBitmap(Activity activity, String base64) {
        ByteArrayInputStream is = null;
        BitmapDrawable drawable = null;
        try {
            is = new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT));
            BitmapFactory.Options option = new BitmapFactory.Options();
            // The source is declared extra-extra-high density and the target is the screen's
            // densityDpi, so BitmapFactory rescales it. On a 240 dpi screen, which is half of 480,
            // each side comes out half as long.
            option.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            option.inTargetDensity = dm.densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, option);
            drawable = new BitmapDrawable(activity.getResources(), bitmap);
        } catch (Throwable e) {

            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable throwable) {
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable e) {
            }
        }
        // This stays null when anything above throws, so callers must handle a null drawable.
        return drawable;
    }
}
