/*
 * Shows a live course's introduction. createContentView inflates the layout and binds it with
 * ButterKnife, then loadCourse reads the screen size and the course passed as JSON in the fragment
 * arguments. It fills the title, price and buyer count, and downloads the detail image to a file
 * for the zoomable view. The image callback runs later and uses the screen size fields that
 * loadCourse sets before starting the request. onDestroyView releases the bindings that
 * createContentView made.
 */
package com.melsaren.oneoffice.fragment;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.model.BaseVideoCourse;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.JsonParser;

import java.io.File;

/**
 * 直播介绍
 */
@SuppressLint("ValidFragment")
public class LiveIntroductionFragment extends BaseFragment {
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.item_course_img)
    SubsamplingScaleImageView itemCourseImg;
    Unbinder unbinder;

    /**
     * Parsed from the "data" argument. It stays null when there are no arguments, and then
     * loadCourse leaves every view unfilled.
     */
    private BaseVideoCourse course;
    private int screenHeight;
    private int screenWidth;
    private boolean isVip;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_live_introduction, null);
        // Binding must come before loadCourse, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, v);

        loadCourse();
        return v;
    }


    @SuppressLint("SetTextI18n")
    private void loadCourse() {
        DisplayMetrics dm = new DisplayMetrics();
        // Read first so the image callback, which runs later, can use these dimensions.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        Bundle bundle = getArguments();
        if (bundle != null) {
            isVip = bundle.getBoolean("isVip");
            course = JsonParser.fromJson(bundle.getString("data"), BaseVideoCourse.class);
        }
        if (course != null) {
            // 课程详情

            String imgUrl = course.getCourseDetailImg();
            if (imgUrl != null) {
                // Glide.with(this) ties the request to this fragment's lifecycle. asFile downloads
                // the image into a local File instead of decoding a bitmap, because the
                // subsampling view loads from a path.
                Glide.with(this)
                        .asFile()
                        .load(imgUrl)
                        .into(new CustomTarget<File>() {

                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // Worked range: if getImageScale returns 1.5, the user can zoom
                                // between 1.5 and 3.5. The image opens at 1.5, centred on source
                                // point (0,0), with orientation 0.
                                float fitScale = ClipboardUtils.getImageScale(resource.getAbsolutePath(), screenHeight, screenWidth);
                                itemCourseImg.setMaxScale(fitScale + 2);
                                // The custom type is what makes the setMinScale call below take
                                // effect.
                                itemCourseImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                                itemCourseImg.setMinScale(fitScale);
                                itemCourseImg.setImage(ImageSource.uri(resource.getAbsolutePath()),
                                        new ImageViewState(fitScale, new PointF(0, 0), 0));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
            buyPrice.setVisibility(View.VISIBLE);
            buyPrice.setText("¥" + course.getSum());
            tvBuyNum.setText("已有" + course.getNum() + "人购买");//次数
            liveIntroductionTitle.setText(course.getName());//课程名称
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
