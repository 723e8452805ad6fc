/*
 * Wraps Glide loads into an ImageView with fixed placeholder, error and crop choices. Several
 * loaders first check whether the path names an existing local file and load that File; otherwise
 * they hand the same string to Glide as a URL. Most wrap the call in a try block that prints and
 * swallows any exception. loadImageSimple, loadImageNoPlaceholder and loadRoundedImage have no
 * such block and let exceptions reach the caller. Guarding against new File(null), which throws
 * NullPointerException, differs per method: some replace null with an empty string, one skips the
 * File, and loadUserIcon recovers in its catch block.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melsaren.oneoffice.R;

import java.io.File;

public class GlideImageLoader {
    // Prefixes the given path with the base URL
    public static String addBaseUrl(String url) {
        // Plain concatenation: no slash is added or removed. "a.png" becomes BASE_URL directly
        // followed by "a.png", and a null url appends the text "null".
        return Constants.VideoUrls.BASE_URL + url;
    }

    /**
     * Simple image loading with default error drawable
     */
    public static void loadImageSimple(
            Context context,
            String path,
            ImageView imageView) {
        // Only the error drawable is set, so nothing is shown while the load is running.
        Glide.with(context)
                .load(path)
                .error(R.drawable.ztplacehoder)
                .into(imageView);
    }

    /**
     * Loads a drawable resource
     */
    public static void loadImageRes(
            Context context,
            int res,
            ImageView imageView) {
        try {
            // Takes a drawable resource id rather than a path, and shows ztplacehoder if that load
            // fails.
            Glide.with(context)
                    .load(res)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loading from file or URL with custom error drawable
     */
    public static void loadImageWithError(
            Context context,
            String path,
            ImageView imageView,
            int errorRes) {
        try {
            // Only null is replaced, which keeps new File from throwing. The caller's errorRes
            // shows when either load fails.
            if (path == null) path = "";

            File file = new File(path);
            // An existing local file wins over treating the string as a URL. A path with no such
            // file, such as a web URL, goes to the else branch.
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .error(errorRes)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .error(errorRes)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageFile(
            Context context,
            File imageFile,
            ImageView imageView) {
        try {
            // The File is used as given, with no existence check. A missing file simply fails the
            // load and shows the error drawable.
            Glide.with(context)
                    .load(imageFile)
                    .centerCrop()
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loading with center crop
     */
    public static void loadImageUrl(
            Context context,
            String url,
            ImageView imageView) {
        try {
            // Shows placehoder while loading and ztplacehoder if the load fails, cropped to fill
            // the view.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loading from file or URL
     */
    public static void loadImageFileOrUrl(
            Context context,
            String path,
            ImageView imageView) {
        try {
            // TextUtils.isEmpty covers both null and the empty string, so new File is never handed
            // null.
            if (TextUtils.isEmpty(path)) {
                path = "";
            }

            File file = new File(path);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loading from file or URL with center crop and custom placeholder
     */
    public static void loadImageFileOrUrlWithPlaceholder(
            Context context,
            String url,
            ImageView imageView,
            int placeholderRes) {
        try {
            // A null url is no file: Glide gets the null model and shows the placeholder, so the
            // view keeps no recycled image.
            File file = url == null ? null : new File(url);
            // Both branches apply the same crop, placeholder and error options; only the model
            // given to Glide differs.
            if (file != null && file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .placeholder(placeholderRes)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .placeholder(placeholderRes)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Avatar loading (center crop, default avatar on error)
     */
    public static void loadDefaultHead(
            Context context,
            String path,
            ImageView imageView) {
        try {

            // Same file-or-URL choice and null guard as loadImageFileOrUrl, but cropped, and
            // falling back to default_head on error.
            if (TextUtils.isEmpty(path)) {
                path = "";
            }

            File file = new File(path);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .error(R.mipmap.default_head)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .centerCrop()
                        .error(R.mipmap.default_head)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Avatar loading (center crop, touxiang_icon on error)
     */
    public static void loadAvatar(
            Context context,
            String path,
            ImageView imageView) {
        try {

            // Differs from loadDefaultHead only in its error drawable, touxiang_icon.
            if (TextUtils.isEmpty(path)) {
                path = "";
            }

            File file = new File(path);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .error(R.drawable.touxiang_icon)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .centerCrop()
                        .error(R.drawable.touxiang_icon)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * User profile icon loading with usericon placeholder
     */
    public static void loadUserIcon(
            Context context,
            String path,
            ImageView imageView) {
        try {
            // path is not null-checked here. A null makes new File throw NullPointerException, and
            // the catch then loads an empty string with the same placeholder and error drawable.
            File file = new File(path);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .centerCrop()
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback load sits outside the try, so an exception thrown here reaches the
            // caller.
            Glide.with(context)
                    .load("")
                    .centerCrop()
                    .placeholder(R.drawable.usericon_placehoder)
                    .error(R.drawable.usericon_placehoder)
                    .into(imageView);
        }
    }

    public static void loadImageNoPlaceholder(
            Context context,
            String path,
            ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView); // No placeholder or error
    }

    public static void loadRoundedImage(
            Context context,
            String url,
            ImageView imageView,
            int radius) {
        // CenterCrop runs before RoundCornerTransform, so the corners are rounded on the already
        // cropped bitmap. radius is passed unchanged to RoundCornerTransform.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundCornerTransform(radius))
                .into(imageView);
    }

    public static void loadImageUri(
            Context context,
            Uri uri,
            ImageView imageView) {
        try {
            // Same options as loadImageUrl, but takes a Uri instead of a string.
            Glide.with(context)
                    .load(uri)
                    .centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
