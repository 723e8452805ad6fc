/*
 * A full-screen popup over a translucent backdrop that holds three font-size labels and three
 * switches. The constructor reads each current value from UserPrefs to set the initial view state.
 * It then attaches listeners so every later change is written back to UserPrefs at once. Font-size
 * and night-mode changes are also posted as SettingInfo events on the default EventBus, while the
 * other two switches only store their value. Tapping the view_click area dismisses the popup.
 */
package com.melsaren.oneoffice.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.mode.SettingInfo;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class SettingsPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Inflated once in the constructor; every label, row and switch below is found inside it.
     */
    private View rootView;
    private TextView tvSmall, tvBig, tvMid;
    private Context context;
    private SwitchButton switchNight,switchError,switchAutoPlay;
    private RelativeLayout rlNext,rlError;

    public SettingsPopup(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.setting_fragment, null);
        this.context = context;
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Runs the same id switch as onClick, but on the root view: nothing happens unless the
        // root carries one of the four ids. Even then it only changes label selection, never
        // preferences.
        handleSettingClick(rootView);
        AnimationUtils.loadAnimation(context, R.anim.quick_option_close);
        tvSmall = rootView.findViewById(R.id.tv_small);
        tvBig = rootView.findViewById(R.id.tv_big);
        tvMid = rootView.findViewById(R.id.tv_mid);
        rlNext=rootView.findViewById(R.id.rl_next);
        rlError=rootView.findViewById(R.id.rl_error);
        switchNight=rootView.findViewById(R.id.switch_yejian);
        switchError=rootView.findViewById(R.id.switch_cuoti);
        switchAutoPlay=rootView.findViewById(R.id.switch_zidong);
        rootView.findViewById(R.id.view_click).setOnClickListener(this);
        tvSmall.setOnClickListener(this);
        tvBig.setOnClickListener(this);
        tvMid.setOnClickListener(this);
        // When getNext is false, the rl_error and rl_next rows are hidden, but their switches are
        // still initialised below.
        if(!UserPrefs.getNext(context)){
            rlError.setVisibility(View.GONE);
            rlNext.setVisibility(View.GONE);
        }
        if(UserPrefs.getIsJeep(context)){
            switchAutoPlay.setChecked(true);
        }else{
            switchAutoPlay.setChecked(false);
        }
        if(UserPrefs.getNightMode(context)){
            switchNight.setChecked(true);
        }else{
            switchNight.setChecked(false);
        }
        if(UserPrefs.getIsSaveCuoti(context)){
            switchError.setChecked(true);
        }else{
            switchError.setChecked(false);
        }
        // Font codes are 1 for small and 2 for middle; any other stored value, such as 3 or 5,
        // selects the big label.
        int fontSize = UserPrefs.getFontSize(context);
        if(fontSize == 1) tvSmall.setSelected(true);
        else if(fontSize == 2) tvMid.setSelected(true);
        else tvBig.setSelected(true);

        // Listeners are attached only after the setChecked calls above, so setting the initial
        // state neither writes preferences nor posts events.
        switchAutoPlay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UserPrefs.setIsJeep(isChecked,context);
            }
        });
        switchError.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UserPrefs.setIsSaveCuoti(isChecked,context);
            }
        });
        switchNight.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The event is posted before the preference is stored; unlike the font-size
                // events, it carries the boolean switch state.
                EventBus.getDefault().post(new SettingInfo(true, isChecked));
                UserPrefs.setNightMode(isChecked,context);
            }
        });


    }

    /**
     * Keeps exactly one font label selected for the clicked id, without storing the size or
     * posting an event.
     */
    public void handleSettingClick(View v) {
        switch (v.getId()) {
            case R.id.view_click:
                dismiss();
                break;
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);
                break;
            case R.id.tv_mid:
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);
                break;
        }
    }

    /**
     * Each font choice clears the other two labels so exactly one stays selected. It then saves
     * code 1, 2 or 3 and posts the same code, matching the values the constructor reads back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_click:
                dismiss();
                break;
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);
                UserPrefs.setFontSize(3,context);
                EventBus.getDefault().post(new SettingInfo(true, 3));
                break;
            case R.id.tv_mid:
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);
                UserPrefs.setFontSize(2,context);
                EventBus.getDefault().post(new SettingInfo(true, 2));
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);
                UserPrefs.setFontSize(1,context);
                EventBus.getDefault().post(new SettingInfo(true, 1));
                break;
        }
    }
}
