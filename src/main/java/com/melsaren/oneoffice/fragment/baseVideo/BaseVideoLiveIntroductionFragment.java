/*
 * Fills a course introduction page from a serialized course passed in the arguments: title, price,
 * buyer count, validity, cover image, and a teacher list that starts collapsed to one entry.
 * createContentView binds the views, then initViews sets per-course-type images and labels and
 * creates the teacher adapter, then bindCourseData loads the course and notifies that adapter, so
 * that order must hold. The adapter renders visibleTeachers, which the expand and collapse paths
 * refill from allTeachers, either on a tap on the more row or on a LiveTeacher event. Other taps
 * open the intro video or a dialog describing a service.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.EventBaseFragment;
import com.melsaren.oneoffice.mode.LiveDiscount;
import com.melsaren.oneoffice.mode.LiveTeacher;
import com.melsaren.oneoffice.model.BaseVideoCourse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's ValidFragment warning is silenced because the only constructor takes the course type.
 */
@SuppressLint("ValidFragment")
public class BaseVideoLiveIntroductionFragment extends EventBaseFragment {
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.click_more)
    LinearLayout clickMore;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;
    @BindView(R.id.introduction_bottom4)
    ImageView introductionBottom4;
    @BindView(R.id.introduction_bottom5)
    ImageView introductionBottom5;

    @BindView(R.id.validity)
    TextView validity;

    @BindView(R.id.live_introduction_guarantee)
    LinearLayout liveIntroductionGuarantee;
    @BindView(R.id.live_introduction_service_one)
    LinearLayout liveIntroductionServiceOne;
    @BindView(R.id.live_introduction_service_five)
    LinearLayout liveIntroductionServiceFive;

    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_zs)
    TextView textZs;
    /**
     * List handed to the adapter; it is refilled in place and never reassigned, and each refill is
     * followed by notifyDataSetChanged.
     */
    private List<BaseVideoCourse.TeacherInfoBean> visibleTeachers = new ArrayList<>();        //当前显示的教师数据
    /**
     * visibleTeachers is copied from this list on every expand or collapse.
     */
    private List<BaseVideoCourse.TeacherInfoBean> allTeachers = new ArrayList<>();            //记录教师列表数据
    /**
     * Assigned in createContentView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.live_introduction_service_three)
    LinearLayout liveIntroductionServiceThree;

    /**
     * Holds only the most recently shown dialog; onDestroy closes that one.
     */
    private ConfirmInfoDialog confirmDialog;

    private BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean> teacherAdapter;
    /**
     * Starts empty, so a play tap before a course loads shows the failure toast instead of opening
     * the player.
     */
    private String videoUrl = "";
    /**
     * Chooses the branch in initViews (1, 3, 4 or 5) and the title used by the service-four
     * dialog.
     */
    private int courseType;

    public BaseVideoLiveIntroductionFragment(int courseType) {
        this.courseType = courseType;
    }

    /**
     * 获取传递过来的数据
     */
    @SuppressLint("SetTextI18n")
    private void bindCourseData() {
        // Nothing is filled when the arguments or the courseBean entry are missing; the views keep
        // their layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            BaseVideoCourse baseVideoCourse = (BaseVideoCourse) arguments.getSerializable("courseBean");
            if (baseVideoCourse != null) {
                validity.setText(AppActions.formatDateUnit(baseVideoCourse.getUnit(), baseVideoCourse.getDeadline()));
                buyPrice.setText("¥" + baseVideoCourse.getSum());
                tvBuyNum.setText("已有" + baseVideoCourse.getNum() + "人购买");
                liveIntroductionTitle.setText(baseVideoCourse.getName());
                GlideImageLoader.loadRoundedImage(getActivity(), baseVideoCourse.getVideoCover(), introductionCover, 10);
                videoUrl = baseVideoCourse.getVideoUrl();

                // Both lists are cleared before refilling so a repeated call does not append
                // duplicates.
                visibleTeachers.clear();
                allTeachers.clear();
                allTeachers.addAll(baseVideoCourse.getTeacherInfo());
                // The collapsed list holds at most the first teacher: with 3 teachers min(1, 3) =
                // 1 keeps one row, with none min(1, 0) = 0 leaves it empty.
                visibleTeachers.addAll(allTeachers.subList(0, Math.min(1, allTeachers.size())));
                // The more row appears only with at least two teachers, so its collapse path never
                // runs subList(0, 1) on an empty list.
                if (allTeachers.size() < 2) {
                    clickMore.setVisibility(View.GONE);
                } else {
                    clickMore.setVisibility(View.VISIBLE);
                }
                // teacherAdapter must already exist here, which is why createContentView runs
                // initViews first.
                teacherAdapter.notifyDataSetChanged();
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        // Defaults for the three service labels; cases 3, 4 and 5 below replace text3.
        text1.setText(getString(R.string.interests1_title));
        text2.setText(getString(R.string.interests2_title));
        text3.setText(getString(R.string.interests3_title));
        // Guarantee, service one and service five rows are hidden for every course type.
        liveIntroductionGuarantee.setVisibility(View.GONE);
        liveIntroductionServiceOne.setVisibility(View.GONE);
        liveIntroductionServiceFive.setVisibility(View.GONE);
        // Any courseType other than 1, 3, 4 or 5 loads no bottom images and keeps the defaults
        // above.
        switch (courseType) {
            case 1:
                // Course type 1 fills only the first five bottom images; introductionBottom5 keeps
                // its layout content.
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.video_bottom_bg, introductionBottom);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.video_bottom_bg1, introductionBottom1);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.video_bottom_bg2, introductionBottom2);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.video_bottom_bg3, introductionBottom3);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.course_xuzi, introductionBottom4);
                // requireNonNull throws if the fragment has no activity; level 1 gets the 30-set
                // label, any other level the 10-set one.
                if (UserPrefs.getLevel2(Objects.requireNonNull(getActivity())) == 1) {
                    textZs.setText("30套历年真题视频解析");
                } else {
                    textZs.setText("10套历年真题视频解析");
                }
                break;
            // Cases 3, 4 and 5 differ only in their image set: each also fills
            // introductionBottom5, hides service three and gives text3 the same title as text2.
            case 3:
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.excel_bottom_bg, introductionBottom);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.excel_bottom_bg1, introductionBottom1);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.excel_bottom_bg2, introductionBottom2);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.excel_bottom_bg3, introductionBottom3);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.excel_bottom_bg4, introductionBottom4);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.course_xuzi, introductionBottom5);
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests2_title));
                break;
            case 4:
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.word_bottom_bg, introductionBottom);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.word_bottom_bg1, introductionBottom1);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.word_bottom_bg2, introductionBottom2);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.word_bottom_bg3, introductionBottom3);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.word_bottom_bg4, introductionBottom4);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.course_xuzi, introductionBottom5);
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests2_title));
                break;
            case 5:
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.ppt_bottom_bg, introductionBottom);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.ppt_bottom_bg1, introductionBottom1);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.ppt_bottom_bg2, introductionBottom2);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.ppt_bottom_bg3, introductionBottom3);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.ppt_bottom_bg4, introductionBottom4);
                ClipboardUtils.loadImageRes(getActivity(), R.mipmap.course_xuzi, introductionBottom5);
                liveIntroductionServiceThree.setVisibility(View.GONE);
                text3.setText(getString(R.string.interests2_title));
                break;
        }
        //教师适配器
        teacherAdapter = new BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean>(getActivity(), visibleTeachers, R.layout.item_live_teacher_desc) {
            @Override
            protected BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
                // Returns the local ViewHolder so the cast in onBindViewHolder holds.
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, BaseVideoCourse.TeacherInfoBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Loads the teacher's picture into the round avatar, then copies each text field
                // of the item into its view.
                GlideImageLoader.loadImageFileOrUrl(BaseVideoLiveIntroductionFragment.this.getActivity(), item.getPic(), viewHolder.item_head);
                viewHolder.item_name.setText(item.getName());
                viewHolder.item_signature.setText(item.getDigest());
                viewHolder.item_score.setText(item.getScore());
                viewHolder.item_num.setText(item.getNum());
                viewHolder.item_time.setText(item.getTeachingTime());
                viewHolder.item_desc.setText(item.getDesc());
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // Keeps rows in list order, first teacher at the top.
        manager.setReverseLayout(false);
        recycleTeacher.setLayoutManager(manager);
        recycleTeacher.setAdapter(teacherAdapter);
    }

    /**
     * Expand copies every teacher into visibleTeachers and marks the more label selected with the
     * collapse text; collapse keeps only the first teacher and restores the expand text.
     * Collapsing needs at least one teacher, or subList(0, 1) throws IndexOutOfBoundsException.
     */
    private void toggleTeacherList(boolean expand) {
        if (expand) {
            visibleTeachers.clear();
            visibleTeachers.addAll(allTeachers);
            teacherAdapter.notifyDataSetChanged();
            tvMore.setSelected(true);
            tvMore.setText("收起");
        } else {
            visibleTeachers.clear();
            visibleTeachers.addAll(allTeachers.subList(0, 1));
            teacherAdapter.notifyDataSetChanged();
            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with a null parent, so the layout's root is not attached to or measured against
        // the container here.
        View view = inflater.inflate(R.layout.live_introduction_fragment, null);
        // Binding must come first because initViews and bindCourseData write to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        bindCourseData();
        return view;
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountEvent(LiveDiscount liveDiscount) {
        // A true discount flag shows the yjLiner row; false hides it.
        if (liveDiscount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherEvent(LiveTeacher liveTeacher) {
        // Only update events of type 0 act, and only when teachers exist; one visible row means
        // collapsed, so it expands, otherwise it collapses.
        if (liveTeacher.isUpdate()) {
            if (liveTeacher.getType() == 0) {           //收起、展开
                if (allTeachers.size() > 0) {
                    if (visibleTeachers.size() == 1) {          //收起
                        toggleTeacherList(false);
                    } else {
                        toggleTeacherList(true);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus and closes the last dialog so neither outlives the
        // fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it pairs with the single bind in createContentView.
        unbinder.unbind();
    }

    @OnClick({R.id.click_more, R.id.introduction_play, R.id.live_introduction_service_four, R.id.live_introduction_service_three,
            R.id.live_introduction_service_two})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the ids listed in the annotation are wired to
        // this method.
        switch (view.getId()) {
            case R.id.click_more:
                // The row is visible only with two or more teachers; with 3, one visible row
                // expands to 3 and three rows collapse back to 1.
                if (visibleTeachers.size() == 1) {          //展开
                    toggleTeacherList(true);
                } else {
                    toggleTeacherList(false);
                }
                break;
            case R.id.introduction_play:
                // Opens PlayActivity with the URL and a fixed title only when the course supplied
                // a URL.
                if (!videoUrl.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", videoUrl);
                    openPageWithBundle(PlayActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }
                break;
            case R.id.live_introduction_service_four:
                // Course type 1 titles this dialog with the third interest title, other types with
                // the second; both pass level 4.
                if (courseType == 1) {
                    showConfirmDialog(getString(R.string.interests3_title), getString(R.string.interests4_tag), getString(R.string.interests4_desc), 4);
                } else {
                    showConfirmDialog(getString(R.string.interests2_title), getString(R.string.interests4_tag), getString(R.string.interests4_desc), 4);
                }
                break;
            case R.id.live_introduction_service_three:
                String desc;
                String tag;
                // Label and description follow level2 as in initViews: 1 gives the 30-set text,
                // anything else the 10-set text.
                if (UserPrefs.getLevel2(Objects.requireNonNull(getActivity())) == 1) {
                    tag = "30套历年真题视频解析";
                    desc = "30套近几年真题视频详解，做题真题，学真题。";
                } else {
                    tag = "10套历年真题视频解析";
                    desc = "10套近几年真题视频详解，做题真题，学真题。";
                }
                showConfirmDialog(getString(R.string.interests2_title), tag, desc, 3);
                break;
            case R.id.live_introduction_service_two:
                showConfirmDialog(getString(R.string.interests1_title), getString(R.string.interests2_tag), getString(R.string.interests2_desc), 3);
                break;
            default:
                break;
        }
    }

    //显示弹窗
    private void showConfirmDialog(String title, String tag, String desc, int level) {
        // Each call creates a new dialog and overwrites the field, so an earlier dialog is no
        // longer tracked.
        confirmDialog = new ConfirmInfoDialog(getActivity(), title, tag, desc, level);
        confirmDialog.setDismissListener(new ConfirmInfoDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Dismisses whichever dialog the field points to when the callback fires.
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Holds the seven views of one teacher row; the fields are package-private so its binding
     * class can assign them.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_signature)
        TextView item_signature;
        @BindView(R.id.item_score)
        TextView item_score;
        @BindView(R.id.item_num)
        TextView item_num;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_desc)
        TextView item_desc;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills this holder's fields from the row view; it throws if any required id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
