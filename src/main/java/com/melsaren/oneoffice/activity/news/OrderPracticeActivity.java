/*
 * Builds the practice menu. Three entries share one setEntry helper and differ only in the type it
 * puts in the Bundle. The back button closes the screen through finishActivityStack.
 */
package com.melsaren.oneoffice.activity.news;

import android.os.Bundle;
import android.view.View;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.base.BaseActivity;

/**
 * Practice entries of the current level: sequential (type 3), random (type 1) and selected
 * (type 5) questions, each opened in RandomSelectAct with "type" and "pos" 0; topic practice opens
 * BrushQuestionsActivity.
 */
public class OrderPracticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_order_practice);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityStack();
            }
        });
        setEntry(R.id.tv_order, 3);
        setEntry(R.id.tv_random, 1);
        setEntry(R.id.tv_jingxuan, 5);
        findViewById(R.id.tv_topic).setOnClickListener(v -> openActivity(BrushQuestionsActivity.class));
    }

    /**
     * The type is captured per listener, so each view keeps its own value. A fresh Bundle is made
     * on every click, and "pos" is always 0 here; for example, the tv_random entry always opens
     * RandomSelectAct with type 1 and pos 0.
     */
    private void setEntry(int id, final int type) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("pos", 0);
                openActivityWithBundle(RandomSelectAct.class, bundle);
            }
        });
    }
}
