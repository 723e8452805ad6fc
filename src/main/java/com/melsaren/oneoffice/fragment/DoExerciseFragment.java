/*
 * Shows one multiple-choice exam question. It reads an Exam from the fragment arguments and
 * refreshes its explanation from the stored OneLevelExam row. It then renders the title, images,
 * answer, explanation, practice statistics and note, and lists the options in a RecyclerView that
 * does not scroll vertically. Tapping an option writes its 1-based number into the exam's
 * selectPos array, grades it in checkAnswer, and posts an Event and a NextMode on EventBus. The
 * fragment is registered on EventBus from createContentView until onDestroyView, and receives
 * NoteInfo events to persist notes and SelectMode events to show or hide the analysis area.
 * createContentView must call initState before bindData, and bindData before initRecyclerView.
 */
package com.melsaren.oneoffice.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.EditActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.Event;
import com.melsaren.oneoffice.mode.Exam;
import com.melsaren.oneoffice.mode.NextMode;
import com.melsaren.oneoffice.mode.NoteInfo;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.SelectMode;
import com.melsaren.oneoffice.mode.SelectionInfo;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.HtmlStyleUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.TextSpanHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.liner_model)
    LinearLayout linerModel;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.rl_tishi)
    LinearLayout rlTishi;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    @BindView(R.id.llAnswer)
    LinearLayout llAnswer;
    @BindView(R.id.title_img)
    ImageView mTitleImg;
    @BindView(R.id.title_img2)
    ImageView mTitleImg2;
    @BindView(R.id.desc_img)
    ImageView descImg;
    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView, which nulls
     * every bound view field.
     */
    Unbinder unbinder;
    private ConfirmDialog confirmDialog;
    /**
     * The question on this page. Its selectPos array is mutated in place by option taps, and its
     * counters are changed by checkAnswer.
     */
    private Exam exam;
    /**
     * Backing list for the adapter. The adapter is built over this same instance, so imgStatus
     * changes made by checkAnswer show after notifyDataSetChanged.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Page index from the arguments. It matches NoteInfo replies, is sent to EditActivity as
     * "pos", and goes on each Event as position - 1.
     */
    private int position;
    /**
     * Assigned in initState; bindData and onNoteInfoEvent depend on it being set first.
     */
    private OneLevelExamDao oneLevelExamDao;


    /**
     * Runs before bindData because bindData queries the DAO. The analysis and answer areas start
     * hidden until a recorded choice, a tap or a SelectMode event reveals them.
     */
    private void initState() {
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        linerModel.setVisibility(View.GONE);
        llAnswer.setVisibility(View.GONE);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.do_exercise_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Subscribes onNoteInfoEvent and onSelectModeEvent; paired with the unregister in
        // onDestroyView so each created view registers exactly once.
        EventBus.getDefault().register(this);
        initState();
        // bindData fills selectionInfos before initRecyclerView hands that list to the adapter.
        bindData();
        initRecyclerView();
        return rootView;
    }


    @OnClick({R.id.llAddNote, R.id.tv_click, R.id.tvAddNote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click:
                openPage(ComputerQuestionActivity.class);
                break;
            case R.id.tvAddNote:
            case R.id.llAddNote:
                Bundle bundle = new Bundle();
                String note = tvNote.getText().toString();
                bundle.putInt("pos", position);
                // The placeholder text is not sent as a note, so the editor opens empty when
                // nothing is saved.
                if (!TextUtils.isEmpty(note) && !note.equals(getResources().getString(R.string.tv_no_note))) {
                    bundle.putString("note", note);
                }
                openPageWithBundle(EditActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so EventBus is unregistered here too; otherwise a later
        // event would touch null views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //获取屏幕的宽度
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    public void initRecyclerView() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selectionInfos, R.layout.item_do_exercise) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new TitleHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final SelectionInfo t) {
                final TitleHolder holder1 = (TitleHolder) holder;
                if (t != null) {
                    holder1.mTvTitle.setText(Html.fromHtml(t.getSelection()));
                }
                // Mode 1 colors a row by the imgStatus that checkAnswer sets: 1 is blue (the
                // correct option), 0 is the default color, and any other value, such as 2 for a
                // wrong choice, is red.
                if (t.getMode() == 1) {
                    if (t.getImgStatus() == 1) {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else if (t.getImgStatus() == 0) {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    } else {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                    }
                } else if (t.getMode() == 2) {
                    // Mode 2 reveals the analysis and highlights only the row matching the answer
                    // letter, with no checked state.
                    linerModel.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.VISIBLE);
                    int num = 0;
                    // Maps the letter to a 1-based row number, so "C" gives 3 and row index 2
                    // turns blue. Any other value leaves 0, so no row matches.
                    switch (exam.getAnswer()) {
                        case "A":
                            num = 1;
                            break;
                        case "B":
                            num = 2;
                            break;
                        case "C":
                            num = 3;
                            break;
                        case "D":
                            num = 4;
                            break;
                    }
                    if (position + 1 == num) {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }
                } else {
                    // For other modes, a row is checked when selectPos[0] holds its 1-based
                    // number; 0 means nothing is chosen. Text color follows the checked state.
                    if (exam.getSelectPos()[0] == position + 1) {
                        holder1.mTvTitle.setChecked(true);
                    } else {
                        holder1.mTvTitle.setChecked(false);
                    }
                    if (holder1.mTvTitle.isChecked()) {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else {
                        holder1.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }
                }
                holder1.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectionInfo selectionInfo = selectionInfos.get(position);
                        // Mode 2 rows only display the answer and ignore taps.
                        if (selectionInfo.getMode() == 2) {
                            return;
                        }
                        // Except in mode 3, a tap is ignored once any option has a nonzero
                        // imgStatus, so a question is graded only once.
                        if (selectionInfo.getMode() != 3) {
                            for (SelectionInfo option : selectionInfos) {
                                if (option.getImgStatus() != 0) {
                                    return;
                                }
                            }
                        }
                        Event event = new Event();
                        // Uses the fragment's page position minus one, not the tapped row index.
                        event.setPosition(DoExerciseFragment.this.position - 1);
                        // Tapping the checked row clears the choice to 0; any other row records
                        // its 1-based number. The same array is written back to exam and sent on
                        // the event. Only a choice is checked and counted as an attempt.
                        if (holder1.mTvTitle.isChecked()) {
                            Integer[] selectPos = exam.getSelectPos();
                            selectPos[0] = 0;
                            exam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                        } else {
                            Integer[] selectPos = exam.getSelectPos();
                            selectPos[0] = position + 1;
                            exam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                            checkAnswer(position + 1);
                        }
                        postEvent(event);
                        // Rebinds every row so the checked states and colors set above are
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };

        // Vertical scrolling is turned off for the option list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);

    }

    @SuppressLint("SetTextI18n")
    public void bindData() {
        // Expects "exam" as a Serializable Exam and "position" as an int. Without arguments or an
        // exam, nothing is bound and exam stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
            position = bundle.getInt("position");
            if (exam != null) {
                // Replaces the explanation with the one from the first database row having the
                // same id. If there is no row, the argument's explanation is kept.
                List<OneLevelExam> list = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Id.eq(exam.getId())).list();
                if (list != null && list.size() > 0) {
                    exam.setDesc(list.get(0).getDesc());
                }
                TextSpanHelper spanHelper = new TextSpanHelper(tvTitle);
                spanHelper.enableCompress(true, 100);
                // Eleven &nbsp; entities indent the title, because plain spaces would be collapsed
                // when rendered as HTML.
                String title = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + exam.getTitle();
                tvTitle.setHtml(title, spanHelper);
                // SIZE_ORIGINAL makes Glide load at the source size; each view's max width and
                // height then bound what is shown.
                RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL);
                String img = exam.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // img holds comma-separated sources. One entry fills mTitleImg, two entries
                    // fill both title views, and any other count loads nothing; for example
                    // "a.png,b.png" loads two images.
                    String[] imgs = img.split(",");
                    if (imgs.length == 1) {
                        int screenWidth = getScreenWidth(getActivity());
                        ViewGroup.LayoutParams layoutParams = mTitleImg.getLayoutParams();
                        layoutParams.width = screenWidth;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(layoutParams);
                        mTitleImg.setMaxWidth(screenWidth);
                        // Height is capped at twice the screen width, for example 2160 px on a
                        // 1080 px screen.
                        mTitleImg.setMaxHeight(screenWidth * 2);
                        Glide.with(getActivity()).load(imgs[0]).apply(options).into(mTitleImg);
                    } else if (imgs.length == 2) {
                        int screenWidth = getScreenWidth(getActivity());
                        ViewGroup.LayoutParams layoutParams = mTitleImg.getLayoutParams();
                        layoutParams.width = screenWidth;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(layoutParams);
                        mTitleImg.setMaxWidth(screenWidth);
                        mTitleImg.setMaxHeight(screenWidth * 2);
                        Glide.with(getActivity()).load(imgs[0]).apply(options).into(mTitleImg);

                        ViewGroup.LayoutParams layoutParams2 = mTitleImg2.getLayoutParams();
                        layoutParams2.width = screenWidth;
                        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg2.setLayoutParams(layoutParams2);
                        mTitleImg2.setMaxWidth(screenWidth);
                        mTitleImg2.setMaxHeight(screenWidth * 2);
                        Glide.with(getActivity()).load(imgs[1]).apply(options).into(mTitleImg2);
                    }
                }
                // The explanation image gets the same full-width sizing and the same height cap.
                if (!TextUtils.isEmpty(exam.getDescImg())) {
                    int screenWidth = getScreenWidth(getActivity());
                    ViewGroup.LayoutParams layoutParams2 = descImg.getLayoutParams();
                    layoutParams2.width = screenWidth;
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    descImg.setLayoutParams(layoutParams2);
                    descImg.setMaxWidth(screenWidth);
                    descImg.setMaxHeight(screenWidth * 2);
                    Glide.with(getActivity()).load(exam.getDescImg()).apply(options).into(descImg);
                }
                tvAnswer.setText(exam.getAnswer());
                String color = DeviceUtils.getTextColor(getActivity());
                String str = "      " + HtmlStyleUtils.applyColor(exam.getDesc(), color);
                tvJixie.setText(Html.fromHtml(str));
                long practiceTimes = exam.getPracticeTimes();
                tvPratcise.setText("我已经做过" + practiceTimes + "次");
                // With no attempts the rate is shown as 0% directly, without dividing.
                if (practiceTimes == 0) {
                    tvCorrect.setText("正确率是0%");
                } else {
                    // The double cast avoids integer division; for example 3 correct out of 4
                    // gives 0.75 * 100 = 75.
                    int correctRate = (int) Math.round((double) exam.getCorrectCount() / practiceTimes * 100.0);
                    tvCorrect.setText("正确率是" + correctRate + "%");
                }
                // With no saved note, the placeholder is shown; otherwise the button label
                // switches to editing.
                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.tv_no_note));
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }
                // Any nonzero entry means a choice was recorded earlier, so the analysis is shown
                // right away.
                Integer[] selectPos = exam.getSelectPos();
                for (int x : selectPos) {
                    if (x != 0) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                }
                // This local variable shadows the field. The field is cleared first so a repeat
                // call does not duplicate rows, and a null or empty option list leaves it empty.
                List<SelectionInfo> selectionInfos = exam.getSelectionInfos();
                this.selectionInfos.clear();
                if (selectionInfos == null || selectionInfos.size() == 0) {
                    return;
                } else {
                    this.selectionInfos.addAll(selectionInfos);
                }
            }
        }
    }

    // 接收事件，修改页面展示的笔记并保存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteInfoEvent(NoteInfo noteInfo) {
        // NoteInfo is broadcast, so only the page whose position matches the "pos" it was opened
        // with reacts.
        if (noteInfo.getPos() == position) {
            String note = noteInfo.getNote();
            // An empty note restores the placeholder and the add label and stores the empty note.
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.tv_no_note));
                tvAddNote.setText("点击添加");
                // Rebuilds the whole row from the in-memory exam with the new note and updates it
                // by id, so every column takes exam's current values.
                OneLevelExam oneLevelExam = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                oneLevelExamDao.update(oneLevelExam);
            } else {
                tvNote.setText(note);
                OneLevelExam oneLevelExam = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                oneLevelExamDao.update(oneLevelExam);
                tvAddNote.setText("编辑笔记");
            }
        }
    }

    /**
     * The row holder binds the single CheckedTextView of item_do_exercise so bindViewHolder can
     * set its text, color and checked state.
     */
    class TitleHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 根据选择模式切换答案区域的显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectModeEvent(SelectMode selectMode) {
        // When the SelectMode position is 0, the analysis shows only if a choice is recorded; any
        // other position always shows it.
        if (selectMode.getPosition() == 0) {
            Integer[] selectPos = exam.getSelectPos();
            boolean chosen = false;
            for (int x : selectPos) {
                if (x != 0) {
                    chosen = true;
                }
            }
            if (chosen) {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
            } else {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            }
        } else {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        // Rows are rebound so any mode-dependent coloring is redrawn.
        adapter.notifyDataSetChanged();
    }

    // 选中item后发事件
    public void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts whether to move on and whether the answer was right.
     */
    public void postNextMode(boolean next, boolean right) {
        NextMode nextMode = new NextMode(next, right);
        EventBus.getDefault().post(nextMode);
    }

    @SuppressLint("SetTextI18n")
    public void checkAnswer(int pos) {
        int num = 0;
        switch (exam.getAnswer()) {
            case "A":
                num = 1;
                break;
            case "B":
                num = 2;
                break;
            case "C":
                num = 3;
                break;
            case "D":
                num = 4;
                break;
        }
        // On a correct choice that row is marked 1 and both the correct count and the attempt
        // count go up. The next flag is true only when the UserPrefs setting is on.
        if (pos == num) {
            selectionInfos.get(pos - 1).setImgStatus(1);
            exam.setCorrectCount(exam.getCorrectCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            if (UserPrefs.getIsJeep(Objects.requireNonNull(getActivity()))) {
                postNextMode(true, true);
            } else {
                postNextMode(false, true);
            }
        } else {
            // On a wrong choice that row is marked 2 and the correct row 1. For example, with
            // answer "C" and pos 2, row index 1 turns red and row index 2 turns blue, and both the
            // error count and the attempt count go up.
            selectionInfos.get(pos - 1).setImgStatus(2);
            selectionInfos.get(num - 1).setImgStatus(1);
            exam.setErrorCount(exam.getErrorCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            postNextMode(false, false);
        }
        // A mode 3 choice leaves the analysis area as it was.
        if (selectionInfos.get(pos - 1).getMode() != 3) {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        tvPratcise.setText(exam.getPracticeTimes() + "次");
        // The attempt count is at least 1 after the increment, so the division is defined; for
        // example 2 out of 3 gives 66.7, rounded to 67.
        int correct = (int) Math.round((double) exam.getCorrectCount() / exam.getPracticeTimes() * 100.0);
        tvCorrect.setText(correct + "%");
    }

}
