/*
 * Shows the about screen: after status-bar and layout setup it binds the views, sets the header
 * text, and shows a version line read from the installed package. It also hides the mTvProtocal
 * text. The back control closes the screen through finishActivityStack.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.AppInfoUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_edit)
    TextView mTvProtocal;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, since the views are looked up in the layout just
        // inflated. The three fields are null before this call.
        ButterKnife.bind(this);
        titleText.setText("关于我们");
        mTvProtocal.setVisibility(View.GONE);
        // versionName comes from this app's own package info, so the text matches the installed
        // build.
        String versionName = AppInfoUtils.getPackageInfo(this).versionName;
        mTvAbout.setText("软件版本：V" + versionName + "\n\n计算机等考宝典题库\n\n蜀ICP备19020104号-7A\n");

        // A click opens BaseWebActivity and passes the page address and the page title in the
        // "url" and "title" extras.
        mTvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AboutActivity.this, BaseWebActivity.class);
                intent.putExtra("url","loca12");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        });


    }




    @OnClick({R.id.back})
    public void onClick() {
        finishActivityStack();
    }

}
