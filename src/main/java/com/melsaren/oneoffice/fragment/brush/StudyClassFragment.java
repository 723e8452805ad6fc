/*
 * Shows a banner and an expandable list of question categories. Each row gives practised and total
 * counts and, once expanded, one child row per question type that opens a practice screen.
 * createContentView binds the views and runs initData, which sets up the banner, the outer adapter
 * and both DAOs. onResume runs loadCounts, which fills three index-aligned nested lists from the
 * database and then rebuilds studyClasses. The type field of each row records which row is
 * expanded.
 */
package com.melsaren.oneoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.greendao.OneCumpterTypeDao;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneCumpterType;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.StudyClass;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudyClassFragment extends BaseFragment {


    private OneLevelExamDao levelExamDao;
    private OneCumpterTypeDao cumpterTypeDao;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    ArrayList<String> typeTitles;


    /**
     * Parallel by index with questionCounts and practiceCounts: questionCounts.get(i).get(j)
     * belongs to typesByCategory.get(i).get(j). Index i counts only the categories that have
     * types, so it is not the category number.
     */
    List<List<OneCumpterType>> typesByCategory = new ArrayList<>();
    // 每个 type 下的各题型题目总数
    List<List<Integer>> questionCounts = new ArrayList<>();
    // 每个 type 下的各题型已练习题目数
    List<List<Integer>> practiceCounts = new ArrayList<>();
    /**
     * Rows given to classAdapter. loadCounts clears and refills this list in place and then
     * notifies the adapter.
     */
    List<StudyClass> studyClasses = new ArrayList<>();
    private BaseRecyclerAdapter<StudyClass> classAdapter;

    private void setupAdapter() {
        // Each row shows its title, count text and difficulty, and every bind builds a fresh inner
        // adapter over that row's child list.
        classAdapter = new BaseRecyclerAdapter<StudyClass>(getActivity(), studyClasses, R.layout.item_brush_question_type1) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder2, final int position, final StudyClass item) {

                ViewHolder holder = (ViewHolder) holder2;
                // Type 1 marks the single expanded row, set by selectItem or on row 0 after a
                // reload. Every other row hides its child list.
                if (item.getType() == 1) {
                    holder.recycle.setVisibility(View.VISIBLE);
                } else {
                    holder.recycle.setVisibility(View.GONE);
                }
                holder.tvBrushQuestionFun1.setText(item.getTitleStr());
                holder.tvBrushQuestionFun2.setText(item.getNumStr());
                // The click handler uses the position captured at this bind to choose which row to
                // expand.
                holder.itemView.setOnClickListener(view -> selectItem(position, view));
                holder.tvBrushQuestionFun3.setText(getActivity().getString(R.string.brush_question_fun3, item.getDifficulty()));
                BaseRecyclerAdapter<StudyClass> dataAdapter
                        = new BaseRecyclerAdapter<StudyClass>(getActivity(), item.getDataLsit(), R.layout.item_brush_question_type2) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int i) {
                        return new ViewHolder2(view);
                    }

                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int position2, final StudyClass child) {
                        final ViewHolder2 holder2 = (ViewHolder2) holder;
                        if (child != null) {
                            holder2.tvBrushQuestionFunType21.setText(child.getTitleStr());
                            holder2.tvBrushQuestionFunType22.setText(child.getNumStr());
                            holder2.tvBrushQuestionFunType23.setText(getActivity().getString(R.string.brush_question_fun3, child.getDifficulty()));
                            // 最后一项不显示分隔
                            if (item.getDataLsit() != null) {
                                // With three children, positions 0 and 1 show viewFun and position
                                // 2 hides it. Visibility is set both ways because row views are
                                // reused.
                                if (position2 == item.getDataLsit().size() - 1) {
                                    holder2.viewFun.setVisibility(View.GONE);
                                } else {
                                    holder2.viewFun.setVisibility(View.VISIBLE);
                                }
                            }
                            holder2.itemView.setOnClickListener(view -> openPractice(child, view));
                        }
                    }

                    private void openPractice(StudyClass child, View view) {
                        Bundle bundle = new Bundle();
                        // RandomSelectAct receives just two extras: 8 under type, and the child's
                        // getType() value under topicType.
                        bundle.putInt("type", 8);
                        bundle.putInt("topicType", child.getType());
                        openPageWithBundle(RandomSelectAct.class, bundle);
                    }
                };
                holder.recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                holder.recycle.setAdapter(dataAdapter);
                holder.recycle.smoothScrollToPosition(0);
            }

            // Clears type on every row and then sets it on the clicked row, so at most one row is
            // expanded. A full data change is needed because the row that was expanded must
            // collapse as well.
            private void selectItem(int position, View view) {
                for (int i = 0; i < studyClasses.size(); i++) {
                    studyClasses.get(i).setType(0);
                }
                studyClasses.get(position).setType(1);
                classAdapter.notifyDataSetChanged();
                recycleView.smoothScrollToPosition(0);
            }
        };
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(classAdapter);
    }

    private void initData() {

        // Category titles: index n serves the category whose Type is n + 1, both here and in
        // loadCounts.
        typeTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.study_class_type)));

        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.icon_banner_bursh);

        // The data list holds one image, which Glide loads into each holder's ImageView.
        if (banner != null) {
            banner.setAdapter(new BannerImageAdapter<Integer>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    Glide.with(holder.imageView).load(data).into(holder.imageView);
                }
            });
            banner.setBannerRound(15f);
            banner.setIndicator(new RoundLinesIndicator(getActivity()));
            // The selected indicator width is 15 dp converted to pixels.
            banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }
        setupAdapter();
        levelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        cumpterTypeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
    }

    /**
     * For each category number from 1 to typeTitles.size(), loads that category's types and skips
     * the category if it has none. For each type it records the total exam count and the count
     * whose PracticeTimes is not zero.
     */
    private void loadCounts() {
        // Clearing first keeps repeated resumes from appending a second copy of every list.
        typesByCategory.clear();
        questionCounts.clear();
        practiceCounts.clear();
        studyClasses.clear();

        for (int i = 0; i < typeTitles.size(); i++) {
            List<OneCumpterType> types = cumpterTypeDao.queryBuilder()
                    .where(OneCumpterTypeDao.Properties.Type.eq(i + 1)).list();
            // A skipped category adds nothing to any of the three lists, so they stay aligned by
            // index.
            if (types == null || types.size() <= 0) {
                continue;
            }
            typesByCategory.add(types);

            List<Integer> counts = new ArrayList<>();
            List<Integer> practiceList = new ArrayList<>();
            for (int j = 0; j < types.size(); j++) {
                // 总题数
                List<OneLevelExam> allExams = levelExamDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.Title_type.eq(types.get(j).getId()))
                        .list();
                counts.add(allExams.size());
                // 已练习题数：
                List<OneLevelExam> practiced = levelExamDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.PracticeTimes.gt(0L),
                                OneLevelExamDao.Properties.Title_type.eq(types.get(j).getId()))
                        .list();
                // This query supplies the practised count that gets stored: exams of this type
                // whose PracticeTimes is not zero.
                practiced = levelExamDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.Title_type.eq(types.get(j).getId()),
                                OneLevelExamDao.Properties.PracticeTimes.notEq(0L)).list();
                practiceList.add(practiced.size());
            }
            questionCounts.add(counts);
            practiceCounts.add(practiceList);
        }

        buildStudyClasses();
    }

    /**
     * Builds one row per category that has types, with one child for each type that has at least
     * one question. Index i addresses typesByCategory; the title is that category's Type - 1.
     */
    private void buildStudyClasses() {


        for (int i = 0; i < typesByCategory.size(); i++) {


            // The third argument is i + 'A', which evaluates to the int 65 + i, so row 0 receives
            // 65.
            studyClasses.add(new StudyClass(typeTitles.get(typesByCategory.get(i).get(0).getType() - 1), buildCountText(i), i + 'A'));
            List<StudyClass> dataList = new ArrayList<>();
            for (int j = 0; j < typesByCategory.get(i).size(); j++) {
                // Types with no questions get no child row, so child position j may not match type
                // index j.
                if (questionCounts.get(i).get(j) > 0) {
                    dataList.add(new StudyClass(typesByCategory.get(i).get(j).getEmphasis(),
                            getResources().getString(R.string.study_class_type_num, practiceCounts.get(i).get(j), questionCounts.get(i).get(j)),
                            i + 30, typesByCategory.get(i).get(j).getId().intValue()));
                }

            }
            // Rows are added in typesByCategory order, so row i is the row just created above.
            studyClasses.get(i).setDataLsit(dataList);
        }
        // Expands the first row after each rebuild. At least one category must have types, because
        // get(0) on an empty list throws IndexOutOfBoundsException.
        studyClasses.get(0).setType(1);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_study_class, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Sums over every type of one category and formats practised, then total. For example, totals
     * [10, 5, 0] with practised [3, 0, 0] give 3 and 15 in study_class_type_num.
     */
    public String buildCountText(int index) {
        int prac = 0;
        int total = 0;
        for (int i = 0; i < questionCounts.get(index).size(); i++) {
            total += questionCounts.get(index).get(i);
            prac += practiceCounts.get(index).get(i);
        }
        return getResources().getString(R.string.study_class_type_num, prac, total);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts whenever the fragment comes back to the
        // foreground.
        loadCounts();
    }

    /**
     * Holds one category row: title, count text, difficulty and the nested list of its types.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tvBrushQuestionFun1)
        TextView tvBrushQuestionFun1;
        @BindView(R.id.tvBrushQuestionFun2)
        TextView tvBrushQuestionFun2;
        @BindView(R.id.tvBrushQuestionFun3)
        TextView tvBrushQuestionFun3;
        @BindView(R.id.recycle)
        RecyclerView recycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one type row inside a category's nested list. viewFun is the divider that the last
     * child hides.
     */
    static class ViewHolder2 extends BaseViewHolder2 {

        @BindView(R.id.tvBrushQuestionFunType2_1)
        TextView tvBrushQuestionFunType21;
        @BindView(R.id.tvBrushQuestionFunType2_2)
        TextView tvBrushQuestionFunType22;
        @BindView(R.id.tvBrushQuestionFunType2_3)
        TextView tvBrushQuestionFunType23;
        @BindView(R.id.llBrushQuestionFunType2)
        ConstraintLayout llBrushQuestionFunType2;
        @BindView(R.id.viewFun)
        ImageView viewFun;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
