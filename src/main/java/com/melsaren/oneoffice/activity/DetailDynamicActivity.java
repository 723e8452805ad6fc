/*
 * Shows one dynamic post passed in the launching intent, and lets the user toggle a like on it or
 * open its image full screen. showDynamic reads the serialized Dynamic into the field that the
 * click handlers later use. The liked flag and like count live in UserPrefs under the post id, and
 * toggleFabulous updates them, the view and the server together. An UpdateDynamic event is posted
 * on opening and after each like toggle.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.Dynamic;
import com.melsaren.oneoffice.model.UpdateDynamic;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailDynamicActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.fabulous)
    CheckedTextView fabulous;

    /**
     * Set only in showDynamic from the "dynamic" extra. It stays null when the intent carries no
     * extras.
     */
    private Dynamic dynamic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_detail_dynamic);
        ButterKnife.bind(this);
        EventBus.getDefault().post(new UpdateDynamic(true));
        showDynamic();
    }

    /**
     * RequiresApi covers the scene transition in the photo branch, which needs Lollipop.
     */
    @OnClick({R.id.back, R.id.photo, R.id.fabulous})
    @RequiresApi(
            api = Build.VERSION_CODES.LOLLIPOP
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.back:
                finishActivityStack();
                break;
            // 点赞
            case R.id.fabulous:
                toggleFabulous();
                // Posted right after the local toggle, whether or not the server request later
                // succeeds.
                EventBus.getDefault().post(new UpdateDynamic(true));
                break;
            // 图片放大
            case R.id.photo:
                Intent intent = new Intent();
                intent.putExtra("url", dynamic.getImgUrl());
                intent.setClass(DetailDynamicActivity.this, PhotoActivity.class);
                // The photo view is the shared element under the transition name "shareNames".
                // PhotoActivity receives the image address in the "url" extra.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(DetailDynamicActivity.this, photo, "shareNames");
                startActivity(intent, options.toBundle());
                break;
        }
    }

    /**
     * 点赞
     */
    private void toggleFabulous() {
        // The checked state decides the direction: checked means already liked, so the tap removes
        // the like. For example, a stored count of "5" while unchecked becomes checked, shows 6,
        // sends type "1" and stores "6". A second tap returns to 5 and sends type "0".
        if (fabulous.isChecked()) {
            UserPrefs.setFlag(DetailDynamicActivity.this, dynamic.getId(), Boolean.FALSE);
            fabulous.setChecked(false);
            fabulous.setSelected(false);
            // The count is read from UserPrefs rather than from the view text, so the stored value
            // must parse as an integer. The new value is written back after the request has been
            // started.
            int likeCount = Integer.parseInt(UserPrefs.getKeyLevel(DetailDynamicActivity.this, dynamic.getId())) - 1;
            fabulous.setText(String.valueOf(likeCount));
            requestFabulous(dynamic.getId(), "0");

            UserPrefs.setKeyLevel(DetailDynamicActivity.this, dynamic.getId(), String.valueOf(likeCount));
        } else {
            UserPrefs.setFlag(DetailDynamicActivity.this, dynamic.getId(), Boolean.TRUE);
            fabulous.setChecked(true);
            fabulous.setSelected(true);
            int likeCount = Integer.parseInt(UserPrefs.getKeyLevel(DetailDynamicActivity.this, dynamic.getId())) + 1;
            fabulous.setText(String.valueOf(likeCount));
            requestFabulous(dynamic.getId(), "1");

            UserPrefs.setKeyLevel(DetailDynamicActivity.this, dynamic.getId(), String.valueOf(likeCount));
        }
    }

    /**
     * 显示信息
     */
    @SuppressLint("SetTextI18n")
    private void showDynamic() {
        titleText.setText("详情");

        // With no extras, nothing is filled in and dynamic stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamic = (Dynamic) bundle.getSerializable("dynamic");
            GlideImageLoader.loadUserIcon(DetailDynamicActivity.this, dynamic.getUserImg(), headImage);
            name.setText(dynamic.getUserName());
            time.setText(dynamic.getCreateTime());
            content.setText(dynamic.getTitile());

            // An empty image address hides the photo view instead of loading an image.
            if (dynamic.getImgUrl().equals("")) {
                photo.setVisibility(View.GONE);
            } else {
                GlideImageLoader.loadImageSimple(DetailDynamicActivity.this, dynamic.getImgUrl(), photo);
            }

            hot.setText("热度 " + dynamic.getLookTimes() + " ℃");

            // The liked state and the count both come from UserPrefs keyed by post id, the same
            // entries toggleFabulous writes.
            if (UserPrefs.getFlag(DetailDynamicActivity.this, dynamic.getId())) {
                fabulous.setChecked(true);
                fabulous.setSelected(true);
            } else {
                fabulous.setChecked(false);
                fabulous.setSelected(false);
            }
            fabulous.setText(UserPrefs.getKeyLevel(DetailDynamicActivity.this, dynamic.getId()));
        }
    }

    /**
     * 请求点赞
     */
    private void requestFabulous(String id, String type) {
        // The request runs on an io thread and reports on the main thread. Success is ignored
        // because the view and UserPrefs were already updated. Failures only show a toast and
        // leave the local state as toggled.
        BaseRequest.getInstance(this)
                .getApiService(ApiEndpoints.DYNAMIC_SERVICE)
                .updateLike(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(DetailDynamicActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast("点赞失败!");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
