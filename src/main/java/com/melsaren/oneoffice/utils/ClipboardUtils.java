/*
 * Static helpers with no shared state: a clipboard copy, number and date formatting, image scaling
 * and a Glide image load.
 */
package com.melsaren.oneoffice.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clipboard and small formatting helpers.
 */
public class ClipboardUtils {

    /**
     * Puts text on the clipboard. The caller shows its own toast.
     */
    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" is only metadata; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * A count in units of ten thousand with one decimal, for example 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        // Going through BigDecimal rounds in exact decimal; 15500 gives "1.6万", 999 gives "0.1万"
        // and 0 gives "0.0万".
        BigDecimal b1 = new BigDecimal(Double.toString(count));
        BigDecimal b2 = new BigDecimal(Double.toString(10000));
        return b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
    }

    public static String formatDate(String pattern, Date date) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe;
        // Locale.CHINA fixes the names used for months and days.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A value already in percent, for example 37.5 gives "37.5%".
     */
    public static String formatPercent(double percent) {
        // DecimalFormat rounds half-even and uses the default locale's decimal mark; 12.34 gives
        // "12.3%".
        return new DecimalFormat("0.0").format(percent) + "%";
    }

    /**
     * The scale that fits the image at path to the screen width.
     */
    public static float getImageScale(String path, int screenHeight, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image size, so no bitmap memory is allocated and
        // decodeFile returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 540-pixel-wide image on a 1080-pixel-wide screen gives 2.0.
        return (float) screenWidth / options.outWidth;
    }

    public static void loadImageRes(FragmentActivity activity, int res, ImageView imageView) {
        // Glide ties the request to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        Glide.with(activity).load(res).into(imageView);
    }
}
