/*
 * Shows the profile screen and keeps it in step with UserPrefs. showUserInfo reads everything from
 * preferences, so it is called on create and again after each accepted edit, rather than updating
 * fields one by one. Each edit row passes the current value, a label and a key to
 * EditUserInfoActivity. The key comes back in the result and decides whether this screen must save
 * the new value itself.
 */
package com.melsaren.oneoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.UserPrefs;

/**
 * The logged-in user's avatar, name and description from UserPrefs. Name and description open
 * EditUserInfoActivity; its reply (request 163, result 164, "nameEdit"/"nameKey") is stored and
 * shown. A description edit is already stored by EditUserInfoActivity; a name edit is stored here.
 */
public class MyUserInfoActivity extends BaseActivity {

    private ImageView ivUserHead;
    private TextView tvUserName;
    private TextView tvUserDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_my_user_info);
        ivUserHead = findViewById(R.id.iv_user_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserDesc = findViewById(R.id.tv_user_desc);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        // The key "name" is what onActivityResult compares against to recognise a nickname edit.
        findViewById(R.id.ll_user_name).setOnClickListener(v ->
                EditUserInfoActivity.start(this, UserPrefs.getUserName(this), "昵称", "name"));
        findViewById(R.id.ll_user_desc).setOnClickListener(v ->
                EditUserInfoActivity.start(this, UserPrefs.getUserDesc(this), "个性签名", "desc"));
        showUserInfo();
    }

    private void showUserInfo() {
        tvUserName.setText(UserPrefs.getUserName(this));
        tvUserDesc.setText(UserPrefs.getUserDesc(this));
        // An empty stored image path falls back to the bundled default avatar instead of asking
        // Glide to load nothing.
        if (UserPrefs.getUserImg(this).isEmpty()) {
            GlideImageLoader.loadImageRes(this, R.drawable.touxiang_icon, ivUserHead);
        } else {
            GlideImageLoader.loadUserIcon(this, UserPrefs.getUserImg(this), ivUserHead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, any other request or result code, or a missing Intent leaves the screen
        // unchanged.
        if (requestCode == EditUserInfoActivity.REQUEST_EDIT && resultCode == EditUserInfoActivity.RESULT_EDIT && data != null) {
            if ("name".equals(data.getStringExtra("nameKey"))) {
                UserPrefs.setUserName(data.getStringExtra("nameEdit"), this);
            }
            // Redrawn for both keys, so a description already saved by the edit screen also
            // appears here.
            showUserInfo();
        }
    }
}
