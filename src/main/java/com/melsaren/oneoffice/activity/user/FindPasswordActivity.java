/*
 * Runs the reset form as two requests. The captcha text and the captcha image both call
 * requestCaptcha, which checks only the phone and shows the returned picture. The confirm button
 * runs checkInput and, only if every field passes, resetPassword. Both requests build a JSON body,
 * run on the io scheduler and deliver results on the main thread, and each shows a loading dialog
 * that its callbacks dismiss.
 */
package com.melsaren.oneoffice.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.PhoneValidator;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Password reset, opened by LoginActivity for a result (request 300). The phone, the picture
 * captcha, the habit answer given at registration and a new password are sent to "forget"; on
 * success the phone goes back to login as the "phone" extra.
 */
public class FindPasswordActivity extends BaseActivity {

    private EditText editTextTel;
    private EditText etCode;
    private EditText editTextHabit;
    private EditText editTextPassword;
    private ImageView ivCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_find_password);
        editTextTel = findViewById(R.id.editText_find_tel);
        etCode = findViewById(R.id.et_find_code);
        editTextHabit = findViewById(R.id.editText_find_habit);
        editTextPassword = findViewById(R.id.editText_find_password);
        ivCode = findViewById(R.id.iv_find_code);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        findViewById(R.id.tv_find_code).setOnClickListener(v -> requestCaptcha());
        // Tapping the captcha picture fetches a new one, the same as the text button.
        ivCode.setOnClickListener(v -> requestCaptcha());
        findViewById(R.id.button_find_confirm).setOnClickListener(v -> {
            if (checkInput()) {
                resetPassword();
            }
        });
    }

    /**
     * Fetches the captcha picture for the typed phone, as RegActivity does for registration.
     */
    private void requestCaptcha() {
        String phone = editTextTel.getText().toString().trim();
        // No request is sent for a malformed phone, so the loading dialog is never shown in that
        // case.
        if (!PhoneValidator.isMobilePhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        showLoading("获取验证码中.....");
        JSONObject parent = new JSONObject();
        try {
            parent.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map step comes before observeOn, so the response body is decoded into a Bitmap on
        // the io thread and only the finished picture reaches the main thread. A body that is not
        // an image decodes to null, which is passed to setImageBitmap.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.SEND_CAPTCHA)
                .getPasswordResetCaptcha(BaseRequest.toJson(parent.toString()))
                .subscribeOn(Schedulers.io())
                .map(body -> BitmapFactory.decodeStream(body.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a failed request the old picture stays and only the dialog is closed;
                        // no message is shown here.
                        throwable.printStackTrace();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        dismissLoadingDialog();
                        ivCode.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty phone, phone
     * format, empty password, password length, habit answer, then captcha. The phone is trimmed
     * but the password is not, so spaces count toward its length; a 5-character password fails and
     * a 20-character one passes.
     */
    private boolean checkInput() {
        String phone = editTextTel.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!PhoneValidator.isMobilePhone(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度应为6~20位");
            return false;
        }
        if (TextUtils.isEmpty(editTextHabit.getText().toString())) {
            showToast("请输入最爱的运动");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    private void resetPassword() {
        showLoading("修改中...");
        // Final because the success callback returns this exact trimmed phone to the login screen.
        final String phone = editTextTel.getText().toString().trim();
        JSONObject parent = new JSONObject();
        try {
            parent.put("phone", phone);
            parent.put("habit", editTextHabit.getText().toString());
            // Only the password goes through DeviceUtils.encrypt; the phone, habit answer and
            // captcha are sent as typed.
            parent.put("password", DeviceUtils.encrypt(editTextPassword.getText().toString()));
            parent.put("code", etCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.LOGIN)
                .resetPassword(BaseRequest.toJson(parent.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoadingDialog();
                        showToast(response.getInfo());
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        // RESULT_OK with the phone lets the caller fill in the number;
                        // finishActivityStack then closes this screen.
                        setResult(RESULT_OK, intent);
                        finishActivityStack();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        dismissLoadingWithToast(error);
                    }
                });
    }
}
