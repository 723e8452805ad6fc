/*
 * Loads a study-group entry from the group service, shows its code image, and shows a label chosen
 * by the entry's type. Tapping the label copies the entry's stored string and opens the matching
 * messaging app. onCreate starts the request. The success callback is the only place that sets
 * studyInfo, and the click handler checks it before use. Type 1 takes the copyQqAndOpen path;
 * every other type takes copyWeChatAndOpen.
 */
package com.melsaren.oneoffice.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.StudyWeChatrOrQQ;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.StatusBarUtils;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddQQGroupActivity extends BaseActivity {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;



    /**
     * Null until a response with a non-empty code URL arrives. It stays null on failure, so taps
     * on the label do nothing in that case.
     */
    private StudyWeChatrOrQQ studyInfo;


    private void loadGroupInfo() {
        showLoading("");
        // subscribeOn applies to the subscription wherever it sits in the chain, so the request
        // runs on an io thread. observeOn delivers the callbacks on the main thread, where the
        // views may be touched.
        BaseRequest.getInstance(this)
                .getApiService(ApiEndpoints.GROUP_SERVICE)
                .getStudyWeChatOrQq(-1,3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn( Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(this) {
                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> baseResponse) {
                        // All three callbacks dismiss the loading dialog shown at the start, so it
                        // closes whether the call succeeds, fails or returns an error code.
                        dismissLoadingDialog();
                        // A response with no data or an empty code URL is ignored: nothing is
                        // shown and studyInfo keeps its previous value.
                        if(baseResponse.getData()!=null&&baseResponse.getData().getCodeUrl()!=null&&!TextUtils.isEmpty(baseResponse.getData().getCodeUrl())){
                            studyInfo=baseResponse.getData();
                            GlideImageLoader.loadImageFileOrUrl(AddQQGroupActivity.this, baseResponse.getData().getCodeUrl(), ivIcon);
                            if(baseResponse.getData().getType()==1){
                                tvTypeName.setText(getResources().getString(R.string.qq_study));
                            }else{
                                tvTypeName.setText(getResources().getString(R.string.we_chart_study));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                    }
                });
    }


    private void copyWeChatAndOpen(){
        // Reached only when studyInfo is non-null, since onViewClicked checks it first. A null or
        // empty string shows an error toast and returns before anything is copied.
        if(studyInfo.getQqstr()==null||TextUtils.isEmpty(studyInfo.getQqstr())){
            Toast.makeText(this, "获取微信号错误，请联系客服", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // 将内容拷贝到剪贴板
            ClipboardUtils.copyText(studyInfo.getQqstr(), this);
            Toast.makeText(this, "微信号已复制，微信搜索粘贴即可！", Toast.LENGTH_LONG).show();
            // The intent targets a fixed package's launcher activity, and FLAG_ACTIVITY_NEW_TASK
            // starts it in its own task. If that app is absent, startActivity throws
            // ActivityNotFoundException, which is caught below after the text has already been
            // copied.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 手机未安装微信
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *
     * @param qqGroup
     *            要复制的qq群号
     */
    public void copyQqAndOpen(String qqGroup) {
        try {
            // 将内容拷贝到剪贴板
            ClipboardUtils.copyText(qqGroup, this);
            Toast.makeText(this, "QQ群号已复制，搜索粘贴即可！",
                    Toast.LENGTH_LONG)
                    .show();
            // getLaunchIntentForPackage returns null when the package has no launch entry. The
            // broad catch turns any exception from the lookup or the launch into the same
            // not-installed toast, after the copy has already happened.
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qqgroup);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        // The request runs once per creation, and label taps do nothing until it succeeds.
        loadGroupInfo();

    }

    @OnClick(R.id.tvTypeName)
    public void onViewClicked() {
        if(studyInfo!=null){
            if(studyInfo.getType()==1){
                copyQqAndOpen(studyInfo.getQqstr());
            }else{
                copyWeChatAndOpen();
            }
        }

    }
}
