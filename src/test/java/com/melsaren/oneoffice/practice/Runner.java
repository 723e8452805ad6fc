/*
 * Test helpers that start the practice activity with an intent carrying extras, settle the main
 * looper, and read or act on whichever exercise page its ViewPager shows. Every step that changes
 * the screen ends with idle, so later reads see posted work finished. The page readers all go
 * through the adapter's fragment for the current index.
 */
package com.melsaren.oneoffice.practice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.adapter.ExercisePagerAdapter;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.Exam;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the practice runner the way its callers do and reads its current page. */
final class Runner {

    private Runner() {
    }

    static RandomSelectAct open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtras(extras);
        // setup() takes the activity through create, start and resume, and the idle that follows
        // runs whatever those callbacks posted to the main looper.
        RandomSelectAct act = Robolectric.buildActivity(RandomSelectAct.class, intent).setup().get();
        idle();
        return act;
    }

    static RandomSelectAct open(int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        return open(extras);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ViewPager pager(RandomSelectAct act) {
        return act.findViewById(R.id.index_viewpager);
    }

    static void swipeTo(RandomSelectAct act, int index) {
        // The idle after the switch lets the pager build the new page before anything reads it.
        pager(act).setCurrentItem(index);
        idle();
    }

    static Fragment current(RandomSelectAct act) {
        return ((ExercisePagerAdapter) pager(act).getAdapter()).getItem(pager(act).getCurrentItem());
    }

    static View page(RandomSelectAct act) {
        // Fragment.getView returns null until the fragment's view exists, so callers must have
        // idled first.
        return current(act).getView();
    }

    static Exam exam(RandomSelectAct act) {
        return (Exam) current(act).getArguments().getSerializable("exam");
    }

    /** Taps option 0..3 (A..D) on the current page. */
    static void answer(RandomSelectAct act, int option) {
        RecyclerView options = page(act).findViewById(R.id.recyview);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so option
        // must be a position that is on screen.
        TestSupport.click(options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_title));
    }

    static int right(Exam exam) {
        // Maps the first letter of the answer to an option index, so "C" gives 2; an empty answer
        // string throws.
        return exam.getAnswer().charAt(0) - 'A';
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(RandomSelectAct act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    static OneLevelExamDao dao() {
        return AppApplication.getDaoSession().getOneLevelExamDao();
    }
}
