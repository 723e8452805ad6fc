/*
 * Shows a question practice screen: onCreate inflates the layout, makes the status bar transparent
 * with a non-light style, binds the views and sets a fixed title, and clicks arrive in
 * onViewClicked.
 */
package com.melsaren.oneoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.utils.StatusBarUtils;

public class BrushQuestionsActivity extends BaseActivity {
   @BindView(R.id.title)
   TextView title;

   private void initTitle() {
      title.setText("专题练习");
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_brush_questions);
      StatusBarUtils.transparentStatusBar(this);
      StatusBarUtils.setLightStatusBar(this, false);
      // Binding must follow setContentView because the lookup searches the window's decor view,
      // and initTitle then relies on title being non-null.
      ButterKnife.bind(this);
      initTitle();
   }

   @OnClick({R.id.back, R.id.ivStudyVideo})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.back:
            finishActivityStack();
            break;
         default:
            break;
      }
   }
}
