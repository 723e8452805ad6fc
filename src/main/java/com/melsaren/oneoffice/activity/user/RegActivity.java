/*
 * Runs the registration screen: phone, password, favourite sport, and an image captcha. A watcher
 * on the phone field selects the captcha button and shows the captcha image only at exactly 11
 * characters. Tapping either one fetches the captcha image as raw bytes, decodes it on a worker
 * thread and shows it on the main thread. The confirm button runs checkRegisterInput, which fills
 * the phone, password, habit and code fields that register() then sends. On success a
 * RegisteredSuccess event carries the phone back to LoginActivity before the screen stack is
 * finished.
 */
package com.melsaren.oneoffice.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.model.RegisteredSuccess;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.PhoneValidator;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RegActivity extends BaseActivity {

    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;

    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;

    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.et_reg)
    EditText etReg;

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;

    @BindView(R.id.iv_reg)
    ImageView ivReg;   // 验证码图片
    /**
     * Flipped by the show-password icon and decides which input type and icon the password field
     * gets.
     */
    private boolean passwordVisible = false;
    /**
     * Written by checkRegisterInput and read by register(), so register must only run after a
     * passing check; phone is also overwritten by requestCaptcha and initView.
     */
    private String phone;
    private String password;
    private String code;
    private String habit;

    /**
     * 获取图片验证码
     */
    private void requestCaptcha() {
        showLoading("获取验证码中.....");
        phone = editTextRegTel.getText().toString().trim();
        // Only goes on while tvCode is selected, which the phone watcher sets for 11-character
        // input.
        if (!tvCode.isSelected()) {
            return;
        } else {
            JSONObject parent = new JSONObject();
            try {
                // The request body holds only the trimmed phone.
                parent.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(this).getApiService(ApiEndpoints.SEND_CAPTCHA)
                    .getRegisterCaptcha(BaseRequest.toJson(parent.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            dismissLoadingDialog();
                            // Reading the body is blocking I/O and onNext runs on the main thread,
                            // so the stream is drained on a new thread.
                            InputStream inputStream = responseBody.byteStream();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        byte[] data = readStream(inputStream);
                                        if (data != null) {
                                            // decodeByteArray returns null if the bytes are not a
                                            // decodable image, and that null is what reaches the
                                            // ImageView.
                                            Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                                            // runOnUiThread only calls the Thread object's run
                                            // method on the main thread and never starts it; views
                                            // must be touched on that thread.
                                            RegActivity.this.runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivReg.setImageBitmap(bm);
                                                }
                                            }));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
        }

    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1; a 2500-byte image,
     * for example, might arrive as 1024, 1024 and 452. Both streams are closed here, so the caller
     * must not use the input stream afterwards.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        bout.close();
        inputStream.close();
        return bout.toByteArray();
    }


    /**
     * Checks run in order and stop at the first failure, so habit and code are read only after
     * phone and password pass. The phone is not trimmed here, unlike in requestCaptcha.
     */
    public boolean checkRegisterInput() {

        phone = editTextRegTel.getText().toString();
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!PhoneValidator.isMobilePhone(editTextRegTel.getText().toString())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        // The bounds are inclusive: "12345" fails, "123456" passes, and 21 characters fail.
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度应为6~20位");
            return false;
        }
        habit = mEtHabit.getText().toString();
        if(TextUtils.isEmpty(habit)){
            showToast("请输入最爱的运动");
            return false;
        }
        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        }


        return true;
    }



    public void initView() {
        // Prefilled from the "tel" extra that LoginActivity's not-registered dialog passes.
        phone = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(phone)) {
            // The watcher is attached only further down, so a prefilled number of any length still
            // selects the captcha and shows the image.
            editTextRegTel.setText(phone);
            tvCode.setSelected(true);
            ivReg.setVisibility(View.VISIBLE);
        }
        titleText.setText("注册");
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempText = editTextRegTel.getText().toString();
                // Exactly 11 characters are required; for example, 10 digits hide the image and
                // deselect tvCode.
                if (TextUtils.isEmpty(tempText) || tempText.length() != 11) {
                    ivReg.setVisibility(View.GONE);
                    tvCode.setSelected(false);
                    GlideImageLoader.loadImageFileOrUrl(RegActivity.this, "", ivReg);
                } else {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextRegPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempText = editTextRegPassword.getText().toString();
                // The delete and show icons appear only while the password field has text.
                if (TextUtils.isEmpty(tempText) || tempText.length() <= 0) {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                } else {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }




    public void register() {
        showLoading("注册中...");
        JSONObject parent = new JSONObject();
        try {
            // Uses the values stored by checkRegisterInput; only the encrypted password goes into
            // the body.
            parent.put("phone", phone);
            parent.put("habit", habit);
            parent.put("password", DeviceUtils.encrypt(password));
            parent.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.REGISTER)
                .register(BaseRequest.toJson(parent.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        showToast(error);
                        dismissLoadingDialog();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        dismissLoadingDialog();
                        showToast(baseResponse.getInfo());
                        // Posted before the stack is finished;
                        // LoginActivity.onRegisterSuccessEvent copies this phone into its login
                        // field.
                        EventBus.getDefault().post(new RegisteredSuccess(true, phone));
                        finishActivityStack();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * ButterKnife routes taps on these five ids to this method.
     */
    @OnClick({R.id.button_reg_confirm, R.id.image_reg_pass_del, R.id.image_reg_pass_show, R.id.tvCode, R.id.iv_reg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_reg_confirm:
                if (checkRegisterInput()) {
                    register();
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // Switching the input type shows or masks the typed characters, and the icon
                    // changes to match.
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                // Moves the cursor back to the end after the input type change.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            // Tapping the captcha image fetches a new captcha; requestCaptcha itself still refuses
            // unless tvCode is selected.
            case R.id.iv_reg:
                requestCaptcha();
                break;
            case R.id.tvCode:
                if (tvCode.isSelected()) {
                    requestCaptcha();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_reg);
        // Views are bound before initView reads and fills them.
        ButterKnife.bind(this);
        initView();
    }
}
