/*
 * Lets the user edit one profile field, either the name or the description, and send the new value
 * to the server. A caller opens it through start with the current value, a label and a key.
 * loadIntentData fills the title and the text box and keeps the key in nameKey. That field is read
 * again when submitting and in the reply callbacks. submitEdit checks the input, builds a
 * one-property JSON body chosen by the key, and sends it off the main thread. On success it
 * returns the new text and key to the caller under RESULT_EDIT and closes the screen.
 */
package com.melsaren.oneoffice.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditUserInfoActivity extends BaseActivity {
    /**
     * start passes this to startActivityForResult, so the caller's onActivityResult sees it
     * together with RESULT_EDIT.
     */
    static final int REQUEST_EDIT = 163;
    /**
     * Set only by a successful submit. Leaving through the back button sets no result, so the
     * caller gets Android's default cancelled result.
     */
    static final int RESULT_EDIT = 164;

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.edFun)
    EditText edFun;

    /**
     * Selects the JSON property sent: exactly "name" sends name, and any other non-empty value
     * sends desc. It starts empty, and submitEdit refuses to send while it is empty.
     */
    private String nameKey = "";

    private void loadIntentData()
    {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            String label = intent.getStringExtra("name1");
            nameKey = intent.getStringExtra("nameKey");
            // The label from the "name1" extra fills the placeholder in the title format string.
            titleText.setText(getString(R.string.my_user_info_edit_title, label));
            edFun.setText(name);
        }
    }
    private void submitEdit()
    {
        // Trimming makes whitespace-only input count as empty, so "   " is rejected like "".
        String name = edFun.getText().toString().trim();
        if(TextUtils.isEmpty(name))
        {
            // The toast names the field by reading the label extra again from the launching
            // intent.
            showToast(getString(R.string.edit_user_info_not_null, getIntent().getStringExtra("name1")));
            return;
        }
        // An empty key means there is no field to update, so the request is never sent and no
        // loading dialog is shown.
        if (nameKey.equals("")) {
            showToast("上传失败");
            return;
        }
        // Each of the three callbacks below dismisses this dialog, so it closes whatever the
        // outcome.
        showLoading("修改中...");
        JSONObject object = new JSONObject();
        try {
            // Only the exact key "name" maps to the name property. For example, the key "desc"
            // puts {"desc": text} in the body.
            if(nameKey.equals("name"))
            {
                object.put("name", name);
            }else{
                object.put("desc", name);
            }
        } catch (JSONException e) {
            // If put throws, the object stays empty and an empty JSON body is still sent below.
            e.printStackTrace();
        }

        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can touch the dialog and the views.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.API_URL)
                .updateUserInfo(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        // Only the dialog is closed here, and the screen stays open with the text
                        // kept, so the user can submit again.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoadingDialog();
                        // Only a description change is cached in UserPrefs and announced on
                        // EventBus. A name change reaches the caller only through the result
                        // intent.
                        if (nameKey.equals("desc")) {
                            UserPrefs.setUserDesc(name, EditUserInfoActivity.this);
                            // Posts LoginSuccessInfo(true) on the default EventBus so that
                            // subscribers elsewhere can refresh user info.
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                        }
                        showToast("修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("nameEdit", name);
                        // The key is copied from the launching intent, which holds the same value
                        // that loadIntentData stored in nameKey.
                        intent.putExtra("nameKey", getIntent().getStringExtra("nameKey"));
                        setResult(RESULT_EDIT, intent);
                        finishActivityStack();
                    }
                });
    }

    /**
     * Launches the editor for a result. name prefills the text box, label appears in the title and
     * the empty-input toast, and nameKey chooses the field sent to the server.
     */
    public static void start(Activity from, String name, String label, String nameKey)
    {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // The label travels under the "name1" key, which both loadIntentData and submitEdit read
        // back.
        intent.putExtra("name1", label);
        intent.putExtra("nameKey", nameKey);
        intent.setClass(from, EditUserInfoActivity.class);
        from.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_edit_user_info);
        // Binding must come after setContentView and before loadIntentData, which writes into the
        // bound views.
        ButterKnife.bind(this);
        loadIntentData();
    }

    /**
     * The back button closes without setting a result, and tvBtn submits the edit.
     */
    @OnClick({R.id.back, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.tvBtn:
                submitEdit();
                break;
            default:
                break;
        }
    }
}
