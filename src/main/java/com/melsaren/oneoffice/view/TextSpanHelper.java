/*
 * Hands Html an empty placeholder drawable for each image at once and fills it in later. Glide
 * loads the source as a bitmap, the callback optionally round-trips it through JPEG, wraps it in a
 * BitmapDrawable sized to the bitmap and stores that inside the placeholder. Setting the
 * TextView's own text again then makes it lay out and draw once more, so the placeholder shows the
 * image at its real size. The compression fields are read when each image arrives, not when it is
 * requested.
 */
package com.melsaren.oneoffice.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

/**
 * The image getter for html shown in a TextView: each img source is loaded with Glide, optionally
 * re-encoded as JPEG at the given quality, and the text is set again once it has arrived.
 */
public class TextSpanHelper implements Html.ImageGetter {

    private final TextView textView;
    private boolean compress;
    /**
     * JPEG quality from 0 to 100, used only while compress is true; it defaults to 50.
     */
    private int quality = 50;

    public TextSpanHelper(TextView textView) {
        this.textView = textView;
    }

    public void enableCompress(boolean compress, int quality) {
        this.compress = compress;
        this.quality = quality;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext())
                .asBitmap()
                .load(source)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The re-encode lowers quality but keeps the pixel size, so the bounds
                        // below are the same either way.
                        Bitmap bitmap = resource;
                        if (compress) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.JPEG, quality, out);
                            byte[] bytes = out.toByteArray();
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        urlDrawable.drawable = drawable;
                        // The placeholder takes no room until this sets its bounds to the bitmap
                        // size; for example, a 300x200 image gives bounds 0,0,300,200.
                        urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        // Setting the same text again makes the TextView lay out around the new
                        // bounds and redraw the loaded image.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the image has loaded.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
