/*
 * A centred dialog asking the user to accept the user agreement; touching outside cannot dismiss
 * it. Two links open BaseWebActivity with "url" and "title" extras. The agree button calls
 * onAgree, stores false through setIsSecond2 and dismisses. The browse button calls onPreview and
 * dismisses. Clicks are wired by ButterKnife.bind in onCreate, and setListener must be called
 * before either button is tapped.
 */
package com.melsaren.oneoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.UserPrefs;

public class UserAgreementDialog  extends Dialog {

    private AgreementListener listener;
    private Context context;

    /**
     * 用户自定义的接口监听回调
     */
    public interface AgreementListener {
        void onAgree();
        void onPreview();
    }

    private void openWebPage(String file_path,String title){
        Intent intent=new Intent(context, BaseWebActivity.class);
        intent.putExtra("url",file_path);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * 点击同意和浏览回调监听
     * @param listener
     */
    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public UserAgreementDialog(@NonNull Context context) {
        super(context, R.style.app_dialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        // Binding comes after setContentView so the four clickable views already exist in the
        // window.
        ButterKnife.bind(this);
        // An outside touch cannot close the dialog, so the user has to choose one of the buttons.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        wl.width= WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height= WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity= Gravity.CENTER;
        getWindow().setAttributes(wl);
    }

    @OnClick({R.id.yhxy, R.id.yszc, R.id.btn_next, R.id.tv_liulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yhxy:
                openWebPage("local","用户协议");
                break;
            case R.id.yszc:
                openWebPage("loca12","隐私政策");
                break;
            case R.id.btn_next:
                // onAgree runs before the preference is written and before the dialog closes.
                listener.onAgree();
                UserPrefs.setIsSecond2(false,context);
                dismiss();
                break;
            case R.id.tv_liulan:
                listener.onPreview();
                dismiss();
                break;
        }
    }
}
