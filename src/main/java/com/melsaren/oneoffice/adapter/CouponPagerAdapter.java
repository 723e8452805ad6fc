/*
 * Only passes the manager and list to ExercisePagerAdapter; all paging behaviour is inherited.
 */
package com.melsaren.oneoffice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages over a list of fragments, as ExercisePagerAdapter does; a list cleared and refilled with new
 * fragments is shown after notifyDataSetChanged.
 */
public class CouponPagerAdapter extends ExercisePagerAdapter {

    /**
     * The list is kept by reference, so later changes to it take effect after
     * notifyDataSetChanged.
     */
    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
