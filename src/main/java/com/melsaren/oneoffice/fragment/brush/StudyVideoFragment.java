/*
 * A fragment that only inflates the fragment_study_video layout and returns it, with no data,
 * state or listeners of its own.
 */
package com.melsaren.oneoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melsaren.oneoffice.R;

public class StudyVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_video, container, false);
    }
}
