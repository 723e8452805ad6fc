/*
 * A single-button screen bound with ButterKnife. The title is set in code and the return area
 * closes the screen. The button hands BaseWebActivity a URL read from UserPrefs and a fixed title,
 * as the "url" and "title" extras.
 */
package com.melsaren.oneoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.UserPrefs;

/**
 * 资料领取: the streamlined question bank; its button opens the materials download page
 * (UserPrefs.getFilesDownUrl, from the start-up links) in BaseWebActivity.
 */
public class ReceiveActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnJingjianTiku)
    TextView btnJingjianTiku;
    @BindView(R.id.ivJingjianTikuImg)
    ImageView ivJingjianTikuImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_receive);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set; before that they would not be found.
        ButterKnife.bind(this);
        tvTitle.setText("资料领取");
    }

    @OnClick({R.id.btnJingjianTiku, R.id.flTitleReturn})
    public void onViewClicked(View view) {
        // One handler serves both views listed in @OnClick, so the branch is chosen by the clicked
        // view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.flTitleReturn:
                finishActivityStack();
                break;
            case R.id.btnJingjianTiku:
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", UserPrefs.getFilesDownUrl(this));
                intent.putExtra("title", "精简题库");
                startActivity(intent);
                break;
        }
    }
}
