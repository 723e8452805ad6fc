/*
 * Builds a two-page ViewPager and keeps the two labels' selected state matching the current page.
 * Both paths meet in selectTab: a label click sets the pager's item, and the page-change listener
 * then calls selectTab. The labels are therefore never updated directly by clicks.
 */
package com.melsaren.oneoffice.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.ExercisePagerAdapter;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.fragment.DynamicFragment;
import com.melsaren.oneoffice.fragment.SelectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Second home tab: the feed (DynamicFragment) and the selection list (SelectionFragment) as two
 * pages, switched by the two labels above them or by swiping.
 */
public class ContentCourseFragment extends BaseFragment {

    private ViewPager contentViewpager;
    private TextView tvDynamic;
    private TextView tvSelection;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_content_course, container, false);
        contentViewpager = view.findViewById(R.id.content_viewpager);
        tvDynamic = view.findViewById(R.id.tv_dynamic);
        tvSelection = view.findViewById(R.id.tv_selection);

        // List order fixes the page index: DynamicFragment is page 0 and SelectionFragment is page
        // 1, matching the indices used in selectTab and the label clicks.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicFragment());
        fragments.add(new SelectionFragment());
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        contentViewpager.setAdapter(new ExercisePagerAdapter(getChildFragmentManager(), fragments));
        contentViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvDynamic.setOnClickListener(v -> contentViewpager.setCurrentItem(0));
        tvSelection.setOnClickListener(v -> contentViewpager.setCurrentItem(1));
        // onPageSelected does not fire for the first page, so the initial highlight is set here.
        selectTab(0);
        return view;
    }

    private void selectTab(int index) {
        tvDynamic.setSelected(index == 0);
        tvSelection.setSelected(index == 1);
    }
}
