/*
 * Shows the user's exam transcript. A server request fills the summary figures and one row per
 * past exam. Local greenDAO queries compute how much of the question bank has been practised.
 * onCreate binds the views, builds the adapter over mList and then calls loadData. The request's
 * callbacks switch between the list with linerDesc and an empty state whose button leads to a
 * test. The nested ViewHolder holds each row's views, and formatDuration turns each exam's seconds
 * into minutes and seconds.
 */
package com.melsaren.oneoffice.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.model.TranscriptBeans;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TranscriptActivity extends BaseActivity {


    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.exam_times)
    TextView examTimes;
    @BindView(R.id.exam_average)
    TextView examAverage;
    @BindView(R.id.exam_highest)
    TextView examHighest;
    @BindView(R.id.recycle_exam)
    RecyclerView recycleExam;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.liner_desc)
    LinearLayout linerDesc;
    /**
     * This is the list handed to the adapter in initList, and loadData refills this same instance
     * instead of assigning a new one.
     */
    private List<TranscriptBeans.HistoryAchievementBean> mList = new ArrayList<>();
    private BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean> adapter;
    /**
     * Holds the raw stored level, which picks the extra-query branch in loadData, while a local
     * copy is collapsed for the base queries.
     */
    private int userLevel;

    /**
     * Holds one row's views, and its constructor binds them through ButterKnife, so
     * createViewHolder only needs to pass the inflated row.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_score)
        TextView itemScore;
        @BindView(R.id.item_total_time)
        TextView itemTotalTime;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_state)
        TextView itemState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_transcript);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initList uses recycleExam.
        initList();
        // This is the only call of loadData, and it sends 2 as the request's "type" parameter.
        loadData(2);
    }

    private void initList() {
        adapter = new BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean>(this, mList, R.layout.item_transcript) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, TranscriptBeans.HistoryAchievementBean model) {
                // The cast holds because createViewHolder above always returns this ViewHolder.
                ViewHolder viewHolder = (ViewHolder) holder;
                // Both branches set the selected state of the score and state views as well as the
                // label, because a recycled holder still carries the previous row's state.
                if (model.getIsPass() == 1) {
                    viewHolder.itemScore.setSelected(false);
                    viewHolder.itemState.setSelected(false);
                    viewHolder.itemState.setText("未通过");
                } else {
                    viewHolder.itemScore.setSelected(true);
                    viewHolder.itemState.setSelected(true);
                    viewHolder.itemState.setText("已通过");
                }
                // The score is shown as the number with a 分 suffix, e.g. 85 becomes "85分".
                viewHolder.itemScore.setText(model.getScore() + "分");
                viewHolder.itemTotalTime.setText(formatDuration(model.getTime()));
                viewHolder.itemTime.setText(model.getCreateTime());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleExam.setLayoutManager(manager);
        recycleExam.setAdapter(adapter);
    }


    private void loadData(int type) {
        // level is the copy used by the two base queries below, with stored levels 1 and 2 both
        // queried as level 0. For example, stored level 2 queries level 0, and stored level 3
        // queries level 3.
        userLevel = UserPrefs.getLevel2(this);//获取等级
        int level = userLevel;
        if (level == 1 || level == 2) {
            level = 0;
        }
        // Every observer callback below calls dismissLoadingDialog, so the dialog opened here is
        // closed on code error, failure and success alike.
        showLoading("加载中...");

        // applyType and softwareType come from inherited helpers, and type is the caller's
        // argument as a decimal string.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType());
        params.put("softwareType", getSoftwareType());
        params.put("type", String.valueOf(type));

        // The request runs on the io scheduler and delivers its callbacks on the main thread,
        // which the callbacks need because each one touches views.
        BaseRequest.getInstance(this).getApiService(ApiConfig.BASE_URL).getTranscript(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranscriptBeans>(this) {
                    // A server error code is handled like an empty history: the summary block and
                    // list are hidden, and the empty state with its test button is shown.
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                        linerDesc.setVisibility(View.GONE);
                        recycleExam.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_transcript);
                        noDataDesc.setText("你还没有成绩哦~");
                        noDataGo.setVisibility(View.VISIBLE);
                        noDataGo.setText("去考试");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<TranscriptBeans> baseResponse) {

                        dismissLoadingDialog();
                        // With null data only the dialog is closed, and the summary figures and
                        // list keep what they showed before.
                        if (baseResponse.getData() != null) {
                            examTimes.setText(String.valueOf(baseResponse.getData().getNum()));
                            examAverage.setText(String.valueOf(baseResponse.getData().getAverage()));
                            examHighest.setText(String.valueOf(baseResponse.getData().getMaxScore()));

                            // The three summary figures are written either way. A non-empty
                            // history replaces mList's content in place and shows the list, while
                            // an empty one shows the same empty state as onCodeError.
                            if (baseResponse.getData().getHistoryAchievement().size() > 0) {
                                mList.clear();
                                mList.addAll(baseResponse.getData().getHistoryAchievement());
                                adapter.notifyDataSetChanged();
                                recycleExam.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                linerDesc.setVisibility(View.VISIBLE);
                            } else {
                                linerDesc.setVisibility(View.GONE);
                                recycleExam.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_transcript);
                                noDataDesc.setText("你还没有成绩哦~");
                                noDataGo.setVisibility(View.VISIBLE);
                                noDataGo.setText("去考试");
                            }

                        }
                    }
                });
        // These local statistics run right after subscribing, on the calling thread, without
        // waiting for the request, and they only feed the percentage text.
        OneLevelExamDao examDao = AppApplication.getDaoSession().getOneLevelExamDao();
        //统计
        List allAllData = examDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(level))
                .list();  //总数量

        // A question counts as practised when its PracticeTimes is at least 1, and this list's
        // size over allAllData's gives the percentage.
        List allOnData = examDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(level),
                        OneLevelExamDao.Properties.PracticeTimes.ge(1)
                ).list();  //做过的总数量

        // Levels 6 and 8, and likewise 5 and 7, add level-12 questions whose Title_type lies in
        // 140..166 or 5000..5005, with greenDAO's between inclusive at both ends. Each added range
        // is queried once for the total and once with PracticeTimes ≥ 1 for the practised count.
        // Level 3 adds level-0 questions in 100..137 the same way, and any other level uses only
        // the base queries.
        if (userLevel == 6 || userLevel == 8) {
            List list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list();
            allAllData.addAll(list);
            List list_demo = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list();
            allAllData.addAll(list_demo);
            List list_zu = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list_zu != null && list_zu.size() > 0) {
                allOnData.addAll(list_zu);
            }
            List list_zu_demo = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list_zu_demo != null && list_zu_demo.size() > 0) {
                allOnData.addAll(list_zu_demo);
            }
        } else if (userLevel == 3) {
            List list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).list();
            allAllData.addAll(list);
            List list_zu = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list_zu != null && list_zu.size() > 0) {
                allOnData.addAll(list_zu);
            }
        } else if (userLevel == 5 || userLevel == 7) {
            List list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list();
            allAllData.addAll(list);
            List list_demo = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list();
            allAllData.addAll(list_demo);
            List list_zu = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list_zu != null && list_zu.size() > 0) {
                allOnData.addAll(list_zu);
            }

            List list_zu_demo = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list_zu_demo != null && list_zu_demo.size() > 0) {
                allOnData.addAll(list_zu_demo);
            }

        }
        //练习百分比
        if (allAllData.size() > 0) {
            // The ratio is computed in double arithmetic, so 30 practised of 120 gives 25.0 before
            // ClipboardUtils.formatPercent. With no questions the text is left unchanged rather
            // than computing 0/0.
            percentage.setText(ClipboardUtils.formatPercent((allOnData.size() * 100.0) / allAllData.size()));
        }

    }


    /**
     * Both ids share this handler: back closes through finishActivityStack, and no_data_go, made
     * visible by the empty state, opens SimulationTestActivity.
     */
    @OnClick({R.id.back, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.no_data_go:
                openActivity(SimulationTestActivity.class);
                break;
        }
    }


    /**
     * Turns a seconds count into "<min>分<sec>秒", whole hours counted as minutes: 125 gives 2分5秒,
     * 3600 gives 60分0秒 and 3725 gives 62分5秒.
     */
    private String formatDuration(int time) {
        int min = 0;
        int sec = 0;

        // Exactly 3600 stays in this branch and gives 60分0秒. A negative count yields negative
        // parts, e.g. -90 gives -1分-30秒, since Java division truncates toward zero.
        if (time <= 3600) {
            min = time / 60;
            sec = time % 60;
            if (sec == 0) {
                sec = 0;
            }
        } else {
            // Above 3600 the whole hours are added as minutes to the remainder within the hour,
            // e.g. 3725 gives 62分5秒 and 7200 gives 120分0秒.
            int remainder = time % 3600;
            // This multiplies the whole hours by 60, so 3630 starts at 60 minutes with remainder
            // 30.
            min = time / 3600 * 60;
            if (remainder != 0) {
                // A remainder under 60 is used as the seconds directly, so 3630 gives 60分30秒. From
                // 60 up it is split further, so 3660 gives 61分0秒. For any non-negative count the
                // result matches time / 60 and time % 60.
                sec = remainder;
                if (remainder >= 60) {
                    min += remainder / 60;
                    sec = remainder % 60;

                    if (sec == 0) {
                        sec = 0;
                    }
                }
            } else {
                sec = 0;
            }
        }

        return min + "分" + sec + "秒";
    }
}
