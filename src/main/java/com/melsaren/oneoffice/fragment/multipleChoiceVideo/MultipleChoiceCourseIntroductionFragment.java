/*
 * Shows a subject's courses as an expandable list: each course is a checkable title over a nested
 * list of key points with their durations in minutes. createContentView binds the views, builds
 * the outer adapter over courses, then fills courses and allCourses from the Serializable
 * "courseBean" argument. Playing a key point requires login; users who are not multiple-choice
 * VIPs may play only the first five points of the first course and get a toast otherwise. A
 * LiveTeacher event of type 1 with its update flag set refills courses from allCourses. Views are
 * unbound in onDestroyView; onDestroy unregisters from EventBus and dismisses any login dialog.
 */
package com.melsaren.oneoffice.fragment.multipleChoiceVideo;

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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.EventBaseFragment;
import com.melsaren.oneoffice.mode.LiveTeacher;
import com.melsaren.oneoffice.model.MultipleChoiceVideo;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class MultipleChoiceCourseIntroductionFragment extends EventBaseFragment {

    /**
     * Set in createContentView and used in onDestroyView, so the two calls must pair once per
     * created view.
     */
    Unbinder binder;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Wraps the courses list object itself, so courses is only changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean> courseAdapter;
    private List<MultipleChoiceVideo.CourseBean> courses = new ArrayList<>();//显示的课程
    private List<MultipleChoiceVideo.CourseBean> allCourses = new ArrayList<>();//学科下的所有课程
    /**
     * Replaced each time a course row binds, so it ends up holding the nested adapter of the most
     * recently bound row, not of any fixed course.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> emphasisAdapter;
    /**
     * Assigned in showLoginDialog and handed to AppActions.showLoginDialog; onDestroy dismisses it
     * if set.
     */
    private LoginChoiceDialog loginDialog;



    /**
     * Must run after initCourseAdapter, because it refreshes courseAdapter. It does nothing when
     * there are no arguments or no "courseBean" entry; otherwise both lists end up holding the
     * same course objects.
     */
    private void loadArgumentCourse() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            MultipleChoiceVideo courseBean = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (courseBean != null) {
                allCourses.clear();
                allCourses.addAll(courseBean.getCourse());
                //显示的课程
                courses.clear();
                courses.addAll(courseBean.getCourse());
                courseAdapter.notifyDataSetChanged();
            }

        }
    }



    /**
     * Needs recycleLive already bound, so it is called only after ButterKnife.bind in
     * createContentView.
     */
    private void  initCourseAdapter() {
        courseAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int type) {
                return new ViewHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, MultipleChoiceVideo.CourseBean bean) {
                ViewHolder holder1 = (ViewHolder) holder;
                holder1.title.setText(bean.getTitle());
                if (position == 0) {
                    holder1.courseRecycle.setVisibility(View.VISIBLE);
                    holder1.title.setChecked(true);
                } else {
                    holder1.courseRecycle.setVisibility(View.GONE);
                    holder1.title.setChecked(false);
                }
                // This check uses live VIP status, unlike the multiple-choice VIP checks below.
                // For non-VIPs the badge shows only on index 3, the fourth course; for VIPs its
                // visibility is left as it was.
                if (!UserPrefs.isLiveVip(getActivity())){
                    if (position==3){
                        holder1.freeAudition.setVisibility(View.VISIBLE);
                    }else {
                        holder1.freeAudition.setVisibility(View.GONE);
                    }
                }
                List<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> emphasis = bean.getEmphasisVoList();//重点
                // A new nested adapter over this course's key points is built on every bind. Its
                // handlers read both the outer position and the inner position1.
                emphasisAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean>(getActivity(), emphasis, R.layout.item_detail_live) {


                    @Override
                    protected BaseViewHolder2 createViewHolder(View itemView, int type) {
                        return new DetailViewHolder(itemView);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder baseHolder, int position1, MultipleChoiceVideo.CourseBean.EmphasisVoListBean bean) {
                        DetailViewHolder holder2 = (DetailViewHolder) baseHolder;
                        // For non-VIPs the audition marker marks the points that can be played
                        // free. For example, position 0 with position1 4 shows it, while position1
                        // 5 or any position above 0 hides it.
                        if (!UserPrefs.isMultipleChoiceVip(getActivity())) {
                            if (position==0&&position1<5){
                                holder2.liveAudition.setVisibility(View.VISIBLE);
                            }else {
                                holder2.liveAudition.setVisibility(View.GONE);
                            }
                        }
                        holder2.detailTitle.setText(bean.getEmphasis());
                        // Duration is shown as the minutes value followed by the Chinese word for
                        // minutes.
                        holder2.detailTime.setText(bean.getMinutes() + "分钟");
                        // Click rules: a logged-in VIP plays any point; a logged-in non-VIP plays
                        // only the same first five points of the first course and otherwise gets a
                        // toast asking them to buy first; a logged-out user gets the login dialog.
                        holder2.play.setOnClickListener(v -> {
                            FragmentActivity activity = getActivity();
                            // Throws if the fragment has lost its activity by the time of the
                            // click.
                            Objects.requireNonNull(activity);
                            if (UserPrefs.getLoginstate(activity)) {
                                if (UserPrefs.isMultipleChoiceVip(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    // The player gets the point's title and video address under
                                    // the keys "title" and "url".
                                    bundle.putString("title", emphasis.get(position1).getEmphasis());
                                    bundle.putString("url", emphasis.get(position1).getVideo());
                                    openPageWithBundle(PlayActivity.class, bundle);
                                    // Returning here keeps a VIP from reaching the free-preview
                                    // check below.
                                    return;
                                }
                                if (position ==0&&position1<5) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", emphasis.get(position1).getEmphasis());
                                    bundle.putString("url", emphasis.get(position1).getVideo());
                                    openPageWithBundle(PlayActivity.class, bundle);
                                } else {
                                    showToast("请先购买后在观看");
                                }

                            } else {
                                AppActions.showLoginDialog(loginDialog, getActivity());
                            }

                        });
                    }

                };
                // Vertical scrolling is turned off for the nested list, so it does not scroll by
                // itself inside its course row.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                holder1.courseRecycle.setLayoutManager(manager);
                holder1.courseRecycle.setAdapter(emphasisAdapter);
                // The toggle flips the checked state first, then sets visibility from the new
                // state; for example, a checked title becomes unchecked and its key points become
                // GONE.
                holder1.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder1.title.isChecked()) {
                            holder1.title.setChecked(false);
                        } else {
                            holder1.title.setChecked(true);
                        }
                        if (holder1.title.isChecked()) {
                            holder1.courseRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder1.courseRecycle.setVisibility(View.GONE);
                        }
                    }
                });

            }
        };

        // The outer course list is likewise set to not scroll vertically by itself.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setReverseLayout(false);
        recycleLive.setLayoutManager(manager1);
        recycleLive.setAdapter(courseAdapter);

    }



    /**
     * Order matters: binding sets recycleLive, initCourseAdapter attaches the adapter to it, and
     * loadArgumentCourse then refreshes that adapter.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        binder = ButterKnife.bind(this, view);
        initCourseAdapter();
        loadArgumentCourse();
        return view;
    }

    /**
     * Cleans up EventBus registration and any login dialog still shown when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it twice for one binding throws
        // IllegalStateException.
        binder.unbind();
    }

    // 收到类型为1的更新事件时恢复显示全部课程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherUpdate(LiveTeacher liveTeacher) {
        // Both conditions must hold; any other LiveTeacher event is ignored. The MAIN thread mode
        // keeps the adapter refresh on the UI thread.
        if (liveTeacher.isUpdate() && liveTeacher.getType() == 1) {
            courses.clear();
            courses.addAll(allCourses);
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new dialog on each call and stores it so onDestroy can dismiss it. Each choice
     * closes the dialog after it starts its login path.
     */
    public void showLoginDialog() {
        loginDialog = new LoginChoiceDialog(getActivity(), true);
        loginDialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            @Override
            public void onAccountLogin() {
                openPage(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                // Asks WeChat for user-info authorization. The request is sent only if the app has
                // a WeChat API instance, but the dialog closes either way.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /**
     * Holder for one course row; ButterKnife.bind fills the annotated fields by id when the holder
     * is built.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one key-point row, bound the same way as ViewHolder.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
