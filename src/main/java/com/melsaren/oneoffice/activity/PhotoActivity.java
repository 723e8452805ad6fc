/*
 * Shows a remote image as a zoomable full-screen view. Glide downloads the "url" extra to a local
 * file. The file path is then given to SubsamplingScaleImageView, which decodes from a file or URI
 * rather than from a Drawable. That is why asFile() is used instead of loading a bitmap.
 */
package com.melsaren.oneoffice.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;

import java.io.File;

/**
 * Shows the image of the "url" extra full screen, zoomable; its view carries the shared element
 * name "shareNames". A tap closes the page, as does back.
 */
public class PhotoActivity extends BaseActivity {

    private SubsamplingScaleImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photoView = findViewById(R.id.photo_view);
        // A single tap anywhere on the image closes the page.
        photoView.setOnClickListener(v -> finishActivityStack());
        // The CustomTarget is tied to this activity through Glide.with(this), so the download is
        // dropped when the activity is destroyed.
        Glide.with(this).asFile().load(getIntent().getStringExtra("url")).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                photoView.setImage(ImageSource.uri(resource.getAbsolutePath()));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
