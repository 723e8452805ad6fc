/*
 * Shows the result of a timed exam from four int extras. Each extra defaults to 0 when absent.
 * Score, correct and wrong counts, and the time used are formatted as Chinese text. The number of
 * correct answers is computed here as total minus wrong.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;

/**
 * Result of a timed exam. Extras (ints): "totalNum" questions, "errorNum" wrong or unanswered,
 * "score" (5 per correct answer), "second" time used.
 */
public class ResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_result);
        // Without extras all four values stay 0, and the page shows 0分 with 0 questions and 0秒.
        int totalNum = 0;
        int errorNum = 0;
        int score = 0;
        int second = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            totalNum = bundle.getInt("totalNum");
            errorNum = bundle.getInt("errorNum");
            score = bundle.getInt("score");
            second = bundle.getInt("second");
        }
        TextView tvScore = findViewById(R.id.tv_score);
        TextView tvNum = findViewById(R.id.tv_num);
        TextView tvTime = findViewById(R.id.tv_time);
        tvScore.setText(score + "分");
        // The correct count is derived rather than passed in. For example, totalNum 20 with
        // errorNum 3 gives 答对17题.
        tvNum.setText("共" + totalNum + "题，答对" + (totalNum - errorNum) + "题，答错" + errorNum + "题");
        int minutes = second / 60;
        // The minute part is dropped when it is zero. For example, 125 seconds shows 用时：2分5秒, and
        // 45 seconds shows 用时：45秒.
        tvTime.setText("用时：" + ((minutes != 0) ? minutes + "分" : "") + second % 60 + "秒");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityStack();
            }
        });
    }
}
