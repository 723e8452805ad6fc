/*
 * Serves fragments straight from a list that setFragments can replace. Item ids and positions both
 * come from the fragments themselves, not from their index, so reordering or removing entries
 * keeps each page attached to the right fragment.
 */
package com.melsaren.oneoffice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments. Pages are keyed by fragment, so removing fragments from the list
 * and calling notifyDataSetChanged moves the remaining ones to their new positions.
 */
public class ExercisePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ExercisePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to find an already added fragment, so a fragment keeps
        // its id when it moves to another index.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, which makes the pager remove its
        // page.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
