/*
 * Shows a screen of exam-preparation entries whose labels and actions depend on the level stored
 * in UserPrefs.getLevel2. onCreate picks the software label and tip for that level, or hides the
 * download entry. onClick reads the level again on each tap and chooses either an applyType for
 * NextSoftwareActivity or a link id for openLinkById. openLinkById asks the link service about
 * that id and shows a loading indicator until the reply arrives. Depending on the returned types,
 * it then opens a player screen or a web screen, or copies the link to the clipboard.
 */
package com.melsaren.oneoffice.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.NextSoftwareActivity;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.mode.LinkMode;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.utils.ClipboardUtils;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.Constants.WebUrls;

import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequiredForTheExamActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView title;

    @BindView(R.id.tvSoftwareSoftDown)
    TextView tvSoftwareSoftDown;

    @BindView(R.id.tvSoftDownTip)
    TextView tvSoftDownTip;

    @BindView(R.id.btnSoftwareSoftDown)
    RelativeLayout btnSoftwareSoftDown;

    @BindView(R.id.btnSoftwareExamDagan)
    RelativeLayout btnSoftwareExamDagan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_required_for_the_exam);
        ButterKnife.bind(this);
        title.setTextColor(getResources().getColor(R.color.white));
        title.setText(getString(R.string.main1_necessary_test));

        // The level is read once here for the labels; onClick reads it again on every tap, so each
        // tap uses the value stored at that moment.
        int level = UserPrefs.getLevel2(this);
        // Level 14 hides the download entry and returns before the switch, so both labels keep
        // their layout defaults.
        if (level== 14){
            btnSoftwareSoftDown.setVisibility(View.GONE);
            return;
        }
        // A level without a case leaves the download entry visible with the layout's own text.
        switch (level) {

            case 12:
            case 1:
                tvSoftwareSoftDown.setText(R.string.software_ms);
                // The tip is the shared software_tip template with its "##" placeholder replaced
                // by the same software name that is shown in tvSoftwareSoftDown.
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_ms)));
                break;

            case 3:
                tvSoftwareSoftDown.setText(R.string.software_ps);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_ps)));
                break;

            case 5:
                tvSoftwareSoftDown.setText(R.string.software_c);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_c)));
                break;

            case 6:
                tvSoftwareSoftDown.setText(R.string.software_python);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_python)));
                break;

            case 7:
                tvSoftwareSoftDown.setText(R.string.software_java);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_java)));
                break;

            case 2:
            case 8:
                tvSoftwareSoftDown.setText(R.string.software_wps);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##", getString(R.string.software_wps)));
                break;

            // Level 4 hides the download entry but, unlike level 14, still reaches this switch; no
            // text is set for it.
            case 4:
                btnSoftwareSoftDown.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.head_back, R.id.btnSoftwareExamSystem, R.id.btnSoftwareSoftDown, R.id.btnSoftwareExamDagan})
    public void onClick(View v) {
        // A fresh bundle is made for each tap and is filled only by the branch that is taken.
        Bundle bundle = new Bundle();
        int level = UserPrefs.getLevel2(this);
        switch (v.getId()) {
            case R.id.head_back:
                finishActivityStack();
                break;



            case R.id.btnSoftwareExamSystem:
                openActivity(ComputerQuestionActivity.class);
                break;



            case R.id.btnSoftwareSoftDown:
                bundle.clear();
                // Levels without a case here, such as 4 and 14 whose entry onCreate hides, put no
                // applyType into the bundle, so NextSoftwareActivity receives it empty.
                switch (level) {
                    case 12:
                    case 1:
                        bundle.putInt("applyType", 2);
                        break;
                    case 8:
                    case 2:
                        bundle.putInt("applyType", 3);
                        break;
                    case 3:
                        bundle.putInt("applyType", 6);
                        break;
                    case 5:
                        bundle.putInt("applyType", 5);
                        break;
                    case 6:
                        bundle.putInt("applyType", 4);
                        break;
                    case 7:
                        bundle.putInt("applyType", 7);
                        break;
                }
                openActivityWithBundle(NextSoftwareActivity.class, bundle);
                break;



            case R.id.btnSoftwareExamDagan:
                // Each level maps to a fixed link id that openLinkById fetches. Level 1 instead
                // opens a fixed outline URL in BaseWebActivity without any request. A level with
                // no case does nothing on tap.
                switch (level) {
                    case 12:
                        openLinkById(5);
                        break;

                    case 7:
                        openLinkById(38);
                        break;

                    case 6:
                        openLinkById(32);
                        break;

                    case 5:
                        openLinkById(16);
                        break;

                    case 3:
                        openLinkById(35);
                        break;

                    case 2:
                        openLinkById(9);
                        break;

                    case 8:
                        openLinkById(33);
                        break;

                    case 4:
                        openLinkById(37);
                        break;

                    case 14:
                        openLinkById(39);
                        break;

                    case 1:
                        bundle.putString("title", "计算机一级ms考试大纲");
                        bundle.putString("url", WebUrls.LEVEL_ONE_EXAM_OUTLINE);
                        openActivityWithBundle(BaseWebActivity.class, bundle);
                        break;
                }
                break;

        }

    }


    /**
     * The id is sent as a string and is also used as the key into the returned map, so the reply
     * must be keyed by that same string for anything to open.
     */
    private void openLinkById(int id) {
        // Every callback below dismisses this loading indicator, whether the request succeeds,
        // returns an error code or fails.
        showLoading("");
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // why they can touch views and start activities.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.LINK_SERVER)
                .getLinkModes(String.valueOf(id), getApplyType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        dismissLoadingDialog();
                        // A null data map, or a missing entry for this id, only dismisses the
                        // loader; nothing opens and no message is shown.
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            if (response.getData().get(String.valueOf(id)) != null) {
                                // Worked cases: nativeType 8 with jeepType 1 opens PlayActivity,
                                // and 8 with jeepType 2 copies the URL. 8 with any other jeepType
                                // falls through to the else and, not being 1, also opens
                                // PlayActivity. nativeType 1 opens BaseWebActivity, and any other
                                // nativeType opens PlayActivity.
                                if (Objects.requireNonNull(response.getData().get(String.valueOf(id))).getNativeType() == 8 && Objects.requireNonNull(response.getData().get(String.valueOf(id))).getJeepType() == 1) {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getUrl());
                                    // isLoadAd is false on both PlayActivity paths.
                                    bundle.putBoolean("isLoadAd", false);
                                    openActivityWithBundle(PlayActivity.class, bundle);
                                } else if (Objects.requireNonNull(response.getData().get(String.valueOf(id))).getNativeType() == 8 && Objects.requireNonNull(response.getData().get(String.valueOf(id))).getJeepType() == 2) {
                                    // On this path no screen opens; the URL is only placed on the
                                    // clipboard.
                                    ClipboardUtils.copyText(Objects.requireNonNull(response.getData().get(String.valueOf(id))).getUrl(), RequiredForTheExamActivity.this);
                                } else {
                                    if (Objects.requireNonNull(response.getData().get(String.valueOf(id))).getNativeType() == 1) {
                                        bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getTitle());
                                        bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getUrl());
                                        openActivityWithBundle(BaseWebActivity.class, bundle);
                                    } else {
                                        bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getTitle());
                                        bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(id))).getUrl());
                                        bundle.putBoolean("isLoadAd", false);
                                        openActivityWithBundle(PlayActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        dismissLoadingDialog();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String message) throws Exception {
                        dismissLoadingDialog();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }
                });
    }
}
