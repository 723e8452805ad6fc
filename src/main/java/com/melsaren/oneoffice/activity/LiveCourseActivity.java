/*
 * Requests the course for the current apply type and software type when created and, on success,
 * attaches the introduction fragment directly to the window's content container. No layout is set
 * here, so the screen stays empty until the response arrives. An error code or a failed request
 * only shows a toast and adds nothing.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.fragment.multipleChoiceVideo.MultipleChoiceCourseIntroductionFragment;
import com.melsaren.oneoffice.model.MultipleChoiceVideo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts MultipleChoiceCourseIntroductionFragment: loads the multiple-choice course of the level and
 * hands it on as the fragment's "courseBean".
 */
public class LiveCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", getApplyType());
        map.put("softwareType", getSoftwareType());
        // The request runs on an io thread and its handlers run on the main thread, which the
        // fragment transaction and the toasts need.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.BASE_URL).getMultipleChoiceVideos(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MultipleChoiceVideo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<MultipleChoiceVideo> response) {
                        Bundle bundle = new Bundle();
                        // The data is stored as a Serializable argument, so it goes with the
                        // fragment's arguments rather than being passed by a direct reference.
                        bundle.putSerializable("courseBean", response.getData());
                        Fragment fragment = new MultipleChoiceCourseIntroductionFragment();
                        fragment.setArguments(bundle);
                        // commit() schedules the add to run later on the main thread rather than
                        // at once.
                        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }
                });
    }
}
