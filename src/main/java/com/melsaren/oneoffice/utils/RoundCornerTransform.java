/*
 * Lets Glide round bitmap corners and cache the result. transform does the drawing, while equals,
 * hashCode and updateDiskCacheKey all derive from the class ID and the radius. As a result, two
 * instances with the same radius share memory and disk cache entries, and different radii never
 * share one.
 */
package com.melsaren.oneoffice.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners with the given radius in pixels.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.melsaren.oneoffice.utils.RoundCornerTransform";
    private final int radius;

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounds the bitmap at its own size and does not use outWidth or outHeight, so any
        // resizing must come from another transformation.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: for example, radius 8 gives ID.hashCode() * 31 + 8.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius follows the ID bytes as four big-endian bytes, so radius 8 adds 00 00 00 08.
        // Without it, different radii would share one disk cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
