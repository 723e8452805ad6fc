/*
 * Shows the chapters of one video course as an expandable list, each chapter holding its own list
 * of videos, and opens PlayActivity for a video the user may watch. createContentView binds the
 * views, builds the outer adapter over courses, and then reads the courseBean and type arguments
 * that fill courses and decide videoVip. Each chapter row binding builds a fresh inner adapter for
 * that chapter's videos. When videoVip is false, type and the chapter title decide how many
 * leading videos are free, which drives both the audition label and what a tap does. An update
 * event reloads the chapters from allCourses.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.EventBaseFragment;
import com.melsaren.oneoffice.mode.LiveTeacher;
import com.melsaren.oneoffice.model.BaseVideoCourse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both adapter levels read the shared fields courses, type and videoVip at bind time and at click
 * time, so changes to them affect rows bound or tapped afterwards.
 */
@SuppressLint("ValidFragment")
public class BaseVideoCourseIntroductionFragment extends EventBaseFragment {

    /**
     * courses is the list handed to courseAdapter and is only refilled in place. allCourses keeps
     * the full set from the arguments so onLiveTeacherUpdate can restore it.
     */
    private List<BaseVideoCourse.CourseBean> courses = new ArrayList<>();
    private List<BaseVideoCourse.CourseBean> allCourses = new ArrayList<>();

    /**
     * Renders courses with one row per chapter; it is created once in initCourseAdapter and
     * notified whenever courses is refilled.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    /**
     * Overwritten each time a chapter row binds, so it refers only to the inner adapter of the
     * most recently bound chapter.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Comes from ButterKnife.bind in createContentView and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Passed to AppActions.showLoginDialog when a logged-out user taps a video, and dismissed in
     * onDestroy when it is not null.
     */
    private LoginChoiceDialog dialog;
    /**
     * Read from the "type" argument; Bundle.getInt returns 0 when that key is missing.
     */
    private int type;
    /**
     * Stays false until arguments() reads the flag matching type from UserPrefs; when true, every
     * video opens directly and the audition label is not touched.
     */
    private boolean videoVip = false;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against a container.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        // Order matters: binding must come first so recycleLive exists for initCourseAdapter().
        // initCourseAdapter() must run before arguments(), because arguments() notifies
        // courseAdapter, which initCourseAdapter() creates.
        unbinder = ButterKnife.bind(this, view);
        initCourseAdapter();
        arguments();
        return view;
    }

    /**
     * Copies the chapters from the serialized BaseVideoCourse into both allCourses and courses,
     * then reads type and picks the VIP flag for it. Clearing both lists first makes a repeated
     * call replace the chapters rather than append to them. Without a bundle nothing changes, and
     * type and videoVip keep their defaults.
     */
    private void arguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            BaseVideoCourse baseVideoCourse = (BaseVideoCourse) bundle.getSerializable("courseBean");
            if (baseVideoCourse != null) {
                allCourses.clear();
                // getCourse() must not return null here, because ArrayList.addAll throws
                // NullPointerException on a null collection.
                allCourses.addAll(baseVideoCourse.getCourse());
                courses.clear();
                courses.addAll(baseVideoCourse.getCourse());
                courseAdapter.notifyDataSetChanged();
            }
            type = bundle.getInt("type");
            // Type 1 reads isVideoVip, 3 reads isExcelVip, 4 reads isWordVip and 5 reads isPptVip.
            // Any other value, including the default 0, matches no case, so videoVip keeps its
            // previous value.
            switch (type){
                case 1:
                    videoVip = UserPrefs.isVideoVip(getActivity());
                    break;
                case 3:
                    videoVip = UserPrefs.isExcelVip(getActivity());
                    break;
                case 4:
                    videoVip = UserPrefs.isWordVip(getActivity());
                    break;
                case 5:
                    videoVip = UserPrefs.isPptVip(getActivity());
                    break;
            }
        }
    }

    /**
     * Builds both adapter levels. The outer adapter binds one chapter per row from courses, and
     * each chapter binding builds an inner adapter over that chapter's videos and attaches it to
     * the row's courseRecycle. No rows appear until arguments() fills courses and notifies.
     */
    private void initCourseAdapter() {
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder1, int position1, BaseVideoCourse.CourseBean courseBean) {
                ViewHolder holder = (ViewHolder) holder1;
                holder.title.setText(courseBean.getTitle());
                // Expanded state is reset from the position on every bind: only position 0 starts
                // checked and open. A toggle made through the title listener therefore lasts only
                // until the row is bound again, for example after notifyDataSetChanged.
                if (position1 == 0) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                    holder.title.setChecked(true);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                    holder.title.setChecked(false);
                }
                // The click listener below also reads this chapter's list, to fetch the tapped
                // video's title and url.
                List<BaseVideoCourse.CourseBean.VideoListBean> videoList = courseBean.getVideoList();
                // A new inner adapter is created on each bind of a chapter row; its callbacks
                // capture position1 and videoList from this bind.
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, BaseVideoCourse.CourseBean.VideoListBean videoListBean) {
                        DetailViewHolder holder2 = (DetailViewHolder) viewHolder;
                        // Without VIP only the first few videos of a course can be previewed
                        if (!videoVip) {
                            // The free count depends on type and on the chapter title found
                            // through position1. For example, with type 1 and the chapter
                            // "演示文稿PPT", positions 0 and 1 show the label (position < 2), and from
                            // position 2 on it is hidden. Types 3, 4 and 5 each handle only their
                            // one matching chapter. Other chapters, and types outside these four,
                            // leave liveAudition's visibility as it was.
                            switch (type) {
                                case 1:
                                    // Titles are matched by exact string equality, so a chapter
                                    // whose title differs even by a space falls through every
                                    // case.
                                    switch (courses.get(position1).getTitle()) {
                                        case "上网邮件题":
                                            if (position < 1) {
                                                holder2.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder2.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "演示文稿PPT":
                                            if (position < 2) {
                                                holder2.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder2.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "文字处理Word":
                                            if (position < 4) {
                                                holder2.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder2.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "电子表格Excel":
                                            if (position < 4) {
                                                holder2.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder2.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        case "Windows 基本操作题":
                                            if (position < 1) {
                                                holder2.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                holder2.liveAudition.setVisibility(View.GONE);
                                            }
                                    }
                                    break;
                                case 3:
                                    if (courses.get(position1).getTitle().equals("电子表格Excel")) {
                                        if (position < 4) {
                                            holder2.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder2.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 4:
                                    if (courses.get(position1).getTitle().equals("文字处理Word")) {
                                        if (position < 4) {
                                            holder2.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder2.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 5:
                                    if (courses.get(position1).getTitle().equals("演示文稿PPT")) {
                                        if (position < 2) {
                                            holder2.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            holder2.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                            }
                        }
                        holder2.detailTitle.setText(videoListBean.getContent());
                        // A minute count of 0 shows "更新中" instead of a length; otherwise a count
                        // such as 12 becomes "12分钟".
                        if (videoListBean.getMinute() == 0) {
                            holder2.detailTime.setText("更新中");
                        } else {
                            holder2.detailTime.setText(videoListBean.getMinute() + "分钟");
                        }
                        // Decides again at click time, using the same thresholds as the label. A
                        // logged-out user gets the login dialog, and a VIP user plays any video.
                        // Otherwise only the free leading positions play, and the rest show a
                        // purchase toast.
                        holder2.play.setOnClickListener(v -> {
                            // requireNonNull throws NullPointerException if the fragment is no
                            // longer attached to an activity when the tap arrives.
                            if (UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))) {
                                Bundle bundle = new Bundle();
                                // The play page receives only "title" and "url", read from
                                // videoList at the position captured when this row was bound.
                                if (videoVip) {
                                    bundle.putString("title", videoList.get(position).getContent());
                                    bundle.putString("url", videoList.get(position).getUrl());
                                    openPageWithBundle(PlayActivity.class, bundle);
                                } else {
                                    // For a non-VIP user, a type outside 1, 3, 4 and 5, or a
                                    // chapter matching no title, reaches no branch, so the tap
                                    // neither plays a video nor shows a toast.
                                    switch (type) {
                                        case 1:
                                            switch (courses.get(position1).getTitle()) {
                                                case "上网邮件题":
                                                    // Example: in the chapter "上网邮件题" only position 0
                                                    // plays, and tapping position 1 shows the purchase
                                                    // toast.
                                                    if (position < 1) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        openPageWithBundle(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "演示文稿PPT":
                                                    if (position < 2) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        openPageWithBundle(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "文字处理Word":
                                                    if (position < 4) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        openPageWithBundle(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "电子表格Excel":
                                                    if (position < 4) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        openPageWithBundle(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                                case "Windows 基本操作题":
                                                    if (position < 1) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        openPageWithBundle(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                            }
                                            break;
                                        case 3:
                                            if (courses.get(position1).getTitle().equals("电子表格Excel")) {
                                                if (position < 4) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    openPageWithBundle(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                        case 4:
                                            if (courses.get(position1).getTitle().equals("文字处理Word")) {
                                                if (position < 4) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    openPageWithBundle(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (courses.get(position1).getTitle().equals("演示文稿PPT")) {
                                                if (position < 2) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    openPageWithBundle(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                    }
                                }
                            } else {
                                AppActions.showLoginDialog(dialog, getActivity());
                            }
                        });
                    }
                };
                // The inner list reports that it cannot scroll vertically, so it does not take
                // vertical drags itself.
                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager1.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(manager1);
                holder.courseRecycle.setAdapter(videoAdapter);
                // Flips the title's checked state and makes the video list follow it: checked
                // shows courseRecycle, and unchecked hides it.
                holder.title.setOnClickListener(v -> {
                    if (holder.title.isChecked()) {
                        holder.title.setChecked(false);
                    } else {
                        holder.title.setChecked(true);
                    }
                    if (holder.title.isChecked()) {
                        holder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };
        // The outer chapter list uses the same non-scrolling manager.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        // The adapter is attached while courses is still empty; the rows appear once arguments()
        // fills the list and calls notifyDataSetChanged.
        recycleLive.setAdapter(courseAdapter);
    }

    /**
     * Unregisters from the default EventBus so onLiveTeacherUpdate is not delivered to a destroyed
     * fragment, then dismisses and drops any login dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * Releases the fragment's bound views, leaving recycleLive and noNetwork null until
     * createContentView binds again. Calling unbind twice on the same binder throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One chapter row: a checkable title acting as the header, and courseRecycle holding that
     * chapter's videos.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;
        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * One video row: title, length, audition label, and the play area that receives the click
     * listener.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.live_state_limit)
        CheckedTextView liveStateLimit;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Delivered on the main thread, where adapter notifications must happen. Only an update event
     * with type 1 restores the full course list saved in allCourses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTeacherUpdate(LiveTeacher liveTeacher) {
        // Both conditions are required; any other event leaves courses unchanged. If arguments()
        // found no course, allCourses is empty and this empties the list.
        if (liveTeacher.isUpdate() && liveTeacher.getType() == 1) {
            courses.clear();
            courses.addAll(allCourses);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
