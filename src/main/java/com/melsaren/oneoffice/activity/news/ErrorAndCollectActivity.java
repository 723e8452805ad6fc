/*
 * Shows how many wrong-answer questions or bookmarked questions exist for the user's current
 * level, both in total and marked today. It also opens a practice screen over them. The "type"
 * extra picks the mode: applyType sets the labels and colours and stores the mode as llAllError's
 * tag, 0 for wrong answers and 1 for bookmarks. refreshCounts and the click handler read that tag
 * later. refreshCounts queries the local greenDAO exam table on the main thread and writes the
 * list sizes into the counters. It runs from applyType during onCreate and again in each onResume.
 */
package com.melsaren.oneoffice.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneCumpterType;
import com.melsaren.oneoffice.utils.DateUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.utils.StatusBarUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class ErrorAndCollectActivity extends BaseActivity {
    @BindView(R.id.ivNumBg)
    ImageView ivNumBg;
    @BindView(R.id.tvErrorNum)
    TextView tvErrorNum;
    @BindView(R.id.rlErrorTop)
    RelativeLayout rlErrorTop;
    @BindView(R.id.tvToDayErrorDesc)
    TextView tvToDayErrorDesc;
    @BindView(R.id.tvToDayErrorNum)
    TextView tvToDayErrorNum;
    @BindView(R.id.llToDayError)
    LinearLayout llToDayError;
    @BindView(R.id.tvAllErrorDesc)
    TextView tvAllErrorDesc;
    @BindView(R.id.tvAllErrorNum)
    TextView tvAllErrorNum;
    @BindView(R.id.llAllError)
    LinearLayout llAllError;
    @BindView(R.id.tvNumDesc)
    TextView tvNumDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    Map<Integer, List<OneCumpterType>> itemsByType = new HashMap<>();

    private void refreshCounts() {
        // Raw AbstractDao, so the query results below are raw Lists that can be merged with
        // addAll.
        AbstractDao examDao = AppApplication.getDaoSession().getOneLevelExamDao();
        int level = UserPrefs.getLevel2(this);
        // levelFilter is the level used by the base queries. level keeps the original value that
        // chooses the extra ranges.
        int levelFilter = level;
        // levels 1 and 2 read the questions stored under level 0
        if(level == 1 || level == 2){
            levelFilter = 0;
        }

        //是否为错题列表判断
        int todayCount;
        int allCount;
        // Unboxes the tag set by applyType, with 0 meaning wrong answers. Both branches run the
        // same query shapes, one on IsError and ErrorTime, the other on IsCollect and CollectTime.
        if((Integer)llAllError.getTag()==0) {
            //全部错题
            List allExams = examDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(levelFilter)).list();
            // levels 5 to 8 also count level-12 questions of these title types, level 3 level-0 ones
            if(level == 6 || level == 8 || level == 5 || level == 7){
                // between is inclusive at both ends. For example, at level 6 with 4 wrong level-6
                // questions, 2 of level 12 with title type 150 and 1 with type 5003, allCount is 4
                // + 2 + 1 = 7.
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list());
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list());
            } else if(level == 3){
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).list());
            }
            // The extra queries use level 12 or level 0, never the same level as levelFilter for
            // levels 3 and 5 to 8, so no row is counted twice in the list size.
            allCount=allExams.size();

            //今日错题
            List toDayExams = examDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(levelFilter), OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();

            // The base query above and these extras match ErrorTime by exact string equality with
            // today formatted as yyyy-MM-dd. A stored value with a time part or another format is
            // never counted as today.
            if(level == 6 || level == 8 || level == 5 || level == 7) {
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12),
                        OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12),
                        OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
            }else if(level == 3){
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137),OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
            }
            // Holds the same kinds of questions as allCount, restricted to today's date, so it is
            // never larger than allCount for the same data.
            todayCount=toDayExams.size();
        }else{
            //全部收藏
            List allExams = examDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(levelFilter)).list();
            // Bookmark mode adds the same level-12 and level-0 title-type ranges as the
            // wrong-answer branch, filtered on IsCollect.
            if(level == 6 || level == 8 || level == 5 || level == 7){
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list());
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list());
            }else if(level == 3){
                allExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).list());
            }
            allCount=allExams.size();

            //今日收藏
            List toDayExams = examDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(levelFilter), OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
            // Today's bookmarks compare CollectTime with today's yyyy-MM-dd string in the same
            // exact way.
            if(level == 6 || level == 8 || level == 5 || level == 7) {
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12),
                        OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12),
                        OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
            }else if(level == 3){
                toDayExams.addAll(examDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137), OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list());
            }

            todayCount=toDayExams.size();
        }

        // The big number and the "all" counter both show the total. onViewClicked parses these
        // texts back, so they must stay plain integers.
        tvErrorNum.setText(String.valueOf(allCount));
        tvAllErrorNum.setText(String.valueOf(allCount));
        tvToDayErrorNum.setText(String.valueOf(todayCount));
    }

    private void readIntentType() {
        // Without extras, applyType is not called and the labels keep their layout values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when "type" is absent from the extras, which selects wrong-answer
            // mode.
            int type = extras.getInt("type");
            applyType(type);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void applyType(int type) {

        // 0 selects wrong answers, and any other value selects bookmarks.
        if(type == 0){

            // The tag is the mode flag that refreshCounts and onViewClicked read later.
            llAllError.setTag(0);
            tvAllErrorDesc.setText(getResources().getString(R.string.all_error));
            tvErrorNum.setTextColor(Color.parseColor("#FFB606"));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_error));
            tvNumDesc.setText(getResources().getString(R.string.tv_error));
            tvTitle.setText(getResources().getString(R.string.tv_error));
            // Only wrong-answer mode sets this image, so bookmark mode keeps whatever image the
            // layout gives ivNumBg.
            ivNumBg.setImageResource(R.mipmap.ic_error_num_bg);
        }else {

            llAllError.setTag(1);
            tvErrorNum.setTextColor(Color.parseColor("#FF8106"));
            tvAllErrorDesc.setText(getResources().getString(R.string.all_collect));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_collect));
            tvNumDesc.setText(getResources().getString(R.string.tv_collect));
            tvTitle.setText(getResources().getString(R.string.tv_collect));
        }
        // The counts are computed after the tag is set because refreshCounts reads it.
        refreshCounts();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_and_collect);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Runs after binding and setting the status bar, because applyType writes into the bound
        // views.
        readIntentType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the screen first appears, just after onCreate's count. On return from
        // another screen, it recomputes the counts from the database.
        refreshCounts();
    }

    @OnClick({R.id.rlBack,R.id.llToDayError,R.id.llAllError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finishActivityStack();
                break;

            case R.id.llToDayError:

                // The count is read back from the text that refreshCounts wrote, and the empty
                // check guards the parse.
                if(!TextUtils.isEmpty(tvToDayErrorNum.getText().toString())){
                    if(Integer.parseInt(tvToDayErrorNum.getText().toString())>0){
                        Bundle bundle = new Bundle();
                        // Only today's counter passes isToday. The total counter sends just the
                        // type.
                        bundle.putBoolean("isToday",true);
                        if((Integer)llAllError.getTag()==0){
                            // Type 6 is sent in wrong-answer mode and type 7 in bookmark mode, for
                            // both counters.
                            bundle.putInt("type",6);
                        }else {
                            bundle.putInt("type",7);
                        }
                        // A count of zero opens nothing and shows a mode-specific toast instead.
                        openActivityWithBundle(RandomSelectAct.class,bundle);
                    }else {
                        if((Integer)llAllError.getTag()==0){
                            showToast(getString(R.string.not_to_day_error));
                        }else {
                            showToast(getString(R.string.not_to_day_collect));
                        }
                    }
                }
                break;
            case R.id.llAllError:
                if(!TextUtils.isEmpty(tvAllErrorNum.getText().toString())){
                    // Same check on the total. For example, the text "0" leads to the "not error"
                    // or "not collect" toast depending on the tag.
                    if(Integer.parseInt(tvAllErrorNum.getText().toString())>0){
                        Bundle bundle = new Bundle();
                        if((Integer)llAllError.getTag()==0){
                            bundle.putInt("type",6);
                        }else {
                            bundle.putInt("type",7);
                        }
                        openActivityWithBundle(RandomSelectAct.class,bundle);
                    }else {
                        if((Integer)llAllError.getTag()==0){
                            showToast(getString(R.string.not_error));
                        }else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;

        }
    }
}
