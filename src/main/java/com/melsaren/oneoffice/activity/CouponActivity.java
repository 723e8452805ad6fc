/*
 * Shows the coupon screen as a three-page ViewPager of CouponFragment instances, with three header
 * tabs kept in step with it. Tabs are numbered 1 to 3 and pages 0 to 2. selectTab is the single
 * place that marks one tab selected and moves the pager, and both tab clicks and page swipes go
 * through it.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.CouponPagerAdapter;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *   Describe：优惠券界面
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coupon_no_use)
    TextView couponNoUse;
    @BindView(R.id.coupon_used)
    TextView couponUsed;
    @BindView(R.id.coupon_expired)
    TextView couponExpired;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {

        title.setText("优惠劵");
        List<Fragment> fragments = new ArrayList<>();
        // Types 1, 2 and 3 go into the fragments' arguments in page order, so page i shows type
        // i+1 and matches tab i+1.
        for (int i = 1; i < 4; i++) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        //申明适配器
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        //为viewpager加入适配器
        couponViewpager.setAdapter(couponPagerAdapter);
        //viewpager缓存数
        couponViewpager.setOffscreenPageLimit(3);
        //默认加载第一页
        selectTab(1);
        //监听状态改变
        couponViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page positions start at zero and tabs at one, so a swipe to position 2 calls
                // selectTab(3). The setCurrentItem inside selectTab then asks for the page already
                // shown, which ViewPager ignores, so no loop forms.
                selectTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置文字变化
     *
     * @param select
     */
    private void selectTab(int select) {
        // Values other than 1 to 3 leave the tab states unchanged but still reach setCurrentItem
        // below.
        switch (select) {
            case 1:
                couponNoUse.setSelected(true);
                couponUsed.setSelected(false);
                couponExpired.setSelected(false);
                break;
            case 2:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(true);
                couponExpired.setSelected(false);
                break;
            case 3:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(false);
                couponExpired.setSelected(true);
                break;
        }
        // Converts the tab number to a page index, e.g. select 3 shows page 2.
        couponViewpager.setCurrentItem(select - 1);
    }

    @OnClick({R.id.back, R.id.coupon_no_use, R.id.coupon_used, R.id.coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.coupon_no_use:
                selectTab(1);
                break;
            case R.id.coupon_used:
                selectTab(2);
                break;
            case R.id.coupon_expired:
                selectTab(3);
                break;
        }
    }
}
