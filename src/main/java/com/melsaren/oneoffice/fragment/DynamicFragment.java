/*
 * Shows a pull-to-refresh feed of posts fetched from the server. Each row shows the author, time,
 * text, an optional photo or link preview, a view count and a like toggle. createContentView binds
 * the views, registers for event-bus messages, builds the adapter over the shared dynamics list
 * and starts the first load. Pull-down, the restart button and an UpdateDynamic message with its
 * refresh flag set each call loadDynamics again. Row clicks open the detail, web or photo screen
 * and report the view to the server. Likes are stored per post in UserPrefs, shown at once, and
 * sent to the server.
 */
package com.melsaren.oneoffice.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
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
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.DetailDynamicActivity;
import com.melsaren.oneoffice.activity.PhotoActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.mode.Dynamic;
import com.melsaren.oneoffice.model.UpdateDynamic;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.recycle_dynamic)
    RecyclerView recycleDynamic;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Dismissed, cancelled and released in onDestroy if it is set.
     */
    private LoginChoiceDialog loginDialog;
    /**
     * Backing list shared with the adapter. The shown code only clears and refills it and never
     * reassigns it, so the adapter keeps seeing the current rows.
     */
    private List<Dynamic> dynamics = new ArrayList<>();
    private BaseRecyclerAdapter<Dynamic> adapter;

    @Override
    public View createContentView(LayoutInflater inflater,  ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_dynamic, container, false);
        // Binding must come first, because setupRecycler uses refresh and recycleDynamic.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy. Without it, onUpdateDynamic never receives
        // messages.
        EventBus.getDefault().register(this);
        // The adapter is created before loading starts, because the success callback calls
        // notifyDataSetChanged on it.
        setupRecycler();
        loadDynamics();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a destroyed fragment and from keeping a
        // reference to it.
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Requests the post list with type 1. The call runs on an IO thread and the reply is handled
     * on the main thread, where views may be changed. Every outcome ends the refresh spinner.
     */
    private void loadDynamics() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");

        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.MAIN)
                .getDynamics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<Dynamic>>(getActivity()) {
                    @Override
                    public void onSuccess( BaseResponse<ArrayList<Dynamic>> t) {
                        refresh.finishRefresh(true);
                        // An empty reply leaves the old rows and the current visibility as they
                        // are. Only a non-empty reply swaps in new content and shows the list.
                        if (t.getData().size() > 0) {
                            noNetwork.setVisibility(View.GONE);//网络错误
                            refresh.setVisibility(View.VISIBLE);
                            // clear and addAll act on the same list object, not a new one, because
                            // the adapter was built over this instance.
                            dynamics.clear();
                            dynamics.addAll(t.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        // A server error code hides the list and shows the no-network panel, whose
                        // restart button reloads. finishRefresh(false) marks the pull as failed.
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);//网络错误
                        refresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A transport failure is handled exactly like onCodeError.
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);//网络错误
                        refresh.setVisibility(View.GONE);
                    }
                });

    }


    @SuppressLint("SetTextI18n")
    private void setupRecycler() {
        // The refresh header and pull listener are set up before the adapter. The adapter inflates
        // item_dynamic rows over the dynamics list.
        setupRefresh();
        adapter = new BaseRecyclerAdapter<Dynamic>(getActivity(), dynamics, R.layout.item_dynamic) {
            @Override
            protected BaseViewHolder2 createViewHolder( View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder( RecyclerView.ViewHolder holder2, int position, Dynamic item) {

                // The cast holds because createViewHolder above returns only this ViewHolder type.
                final ViewHolder holder = (ViewHolder) holder2;
                GlideImageLoader.loadUserIcon(getActivity(), item.getUserImg(), holder.headImage);
                holder.name.setText(item.getUserName());
                holder.time.setText(item.getCreateTime());
                holder.content.setText(item.getTitile());

                // An isUrl value of 1 makes a link row, with the link box shown and the photo
                // hidden. Any other value makes a text row with an optional photo and a content
                // click that opens the detail screen.
                if (item.getIsUrl() == 1) {
                    holder.linerLink.setVisibility(View.VISIBLE);
                    holder.photo.setVisibility(View.GONE);
                    holder.linkContent.setText(item.getUrlTitle());
                    // A recycled text row's detail click must not stay on the link row.
                    holder.content.setOnClickListener(null);
                    GlideImageLoader.loadImageSimple(getActivity(), item.getUrlImg(), holder.linkPhoto);
                } else {
                    holder.linerLink.setVisibility(View.GONE);
                    //有图片显示、无显示空
                    if (item.getImgUrl().equals("")) {
                        // An empty image URL hides the photo view, so a recycled row does not keep
                        // an earlier image visible.
                        holder.photo.setVisibility(View.GONE);
                    } else {
                        holder.photo.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImageSimple(getActivity(), item.getImgUrl(), holder.photo);
                    }
                    // position is the index at bind time, and each handler below looks up the post
                    // in dynamics by that index.
                    holder.content.setOnClickListener(v -> openDetail(position, v));
                }

                holder.hot.setText("热度 " + item.getLookTimes() + " ℃");
                holder.fabulous.setText(String.valueOf(item.getLikeNum()));

                // The checked state comes from the per-post flag written by toggleLike, so a like
                // still shows after rebinding. The count text comes from the item's likeNum.
                if (UserPrefs.getFlag(Objects.requireNonNull(getActivity()), dynamics.get(position).getId())) {
                    holder.fabulous.setChecked(true);
                    holder.fabulous.setSelected(true);
                } else {
                    holder.fabulous.setChecked(false);
                    holder.fabulous.setSelected(false);
                }

                //保存数量
                UserPrefs.setKeyLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(dynamics.get(position).getLikeNum()));
                // The count saved just above is what toggleLike reads back; toggleLike keeps the
                // item's likeNum in step, so a rebind shows the toggled count.
                holder.fabulous.setOnClickListener(v -> toggleLike(holder, position, v));
                // The link-box and photo clicks only matter on the row type that shows those
                // views.
                holder.linerLink.setOnClickListener(v -> openWebLink(position, v));
                holder.photo.setOnClickListener(v -> openPhoto(position, holder, v));


            }

            //打开详情页
            private void openDetail(int position, View view) {
                // The view count is raised locally before the item is serialized. Both the detail
                // screen and the redrawn list then show the new count, and recordView reports the
                // view to the server separately.
                dynamics.get(position).setLookTimes(dynamics.get(position).getLookTimes() + 1);
                recordView(dynamics.get(position).getId());//记录点击
                Bundle bundle = new Bundle();
                bundle.putSerializable("dynamic", dynamics.get(position));
                openPageWithBundle(DetailDynamicActivity.class, bundle);
                adapter.notifyDataSetChanged();
            }

            // Flips the like based on the box's current checked state. It writes the new flag,
            // updates the box, and takes the count saved at bind time, plus or minus one. It then
            // puts that count in the text, the item and prefs, and sends 1 to like or 0 to unlike.
            private void toggleLike(ViewHolder holder, int position, View view) {
                // Without login state, nothing changes and the login dialog is shown instead.
                if (UserPrefs.getLoginstate(getActivity())) {
                    if (holder.fabulous.isChecked()) {
                        UserPrefs.setFlag(getActivity(), dynamics.get(position).getId(), false);
                        holder.fabulous.setChecked(false);
                        holder.fabulous.setSelected(false);
                        // Example: a saved count of 12 with the box checked gives 11, which is
                        // shown and saved, and type 0 is sent.
                        int fabulousNum = Integer.parseInt(UserPrefs.getKeyLevel(getActivity(), dynamics.get(position).getId())) - 1;
                        holder.fabulous.setText(String.valueOf(fabulousNum));
                        dynamics.get(position).setLikeNum(fabulousNum);
                        //取消点赞
                        likeDynamic(dynamics.get(position).getId(), "0");
                        //保存数量
                        UserPrefs.setKeyLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(fabulousNum));
                    } else {
                        UserPrefs.setFlag(getActivity(), dynamics.get(position).getId(), true);
                        holder.fabulous.setChecked(true);
                        holder.fabulous.setSelected(true);
                        // Example: a saved count of 12 with the box unchecked gives 13, which is
                        // shown and saved, and type 1 is sent.
                        int fabulousNum = Integer.parseInt(UserPrefs.getKeyLevel(getActivity(), dynamics.get(position).getId())) + 1;
                        holder.fabulous.setText(String.valueOf(fabulousNum));
                        dynamics.get(position).setLikeNum(fabulousNum);
                        //点赞
                        likeDynamic(dynamics.get(position).getId(), "1");
                        //保存数量
                        UserPrefs.setKeyLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(fabulousNum));
                    }

                } else AppActions.showLoginDialog(loginDialog, getActivity());


            }

            // Records the view on the server and opens the link in BaseWebActivity with the url,
            // the title and type 2. It then mirrors the view locally by raising lookTimes and
            // redrawing the list.
            private void openWebLink(int position, View view) {
                recordView(dynamics.get(position).getId());//记录点击
                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("url", dynamics.get(position).getUrl());
                intent.putExtra("title", dynamics.get(position).getUrlTitle());
                intent.putExtra("type", 2);
                startActivity(intent);
                dynamics.get(position).setLookTimes(dynamics.get(position).getLookTimes() + 1);
                adapter.notifyDataSetChanged();
            }

            // Opens the full-size photo with a shared-element transition from the row's photo
            // view. The name passed must match the transition name of the target screen's view for
            // the animation to run.
            private void openPhoto(int position, ViewHolder holder, View view) {
                recordView(dynamics.get(position).getId());//记录点击
                Intent intent = new Intent();
                intent.putExtra("url", dynamics.get(position).getImgUrl());
                intent.setClass(getActivity(), PhotoActivity.class);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), holder.photo, "shareNames").toBundle());
            }


        };
        // This manager only forces vertical scrolling on. setReverseLayout(false) keeps the first
        // post at the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        manager.setReverseLayout(false);
        recycleDynamic.setLayoutManager(manager);
        recycleDynamic.setAdapter(adapter);
    }


    /**
     * Row views for item_dynamic. The fields are package-visible so the binding class can assign
     * them, and ButterKnife.bind in the constructor fills them once per inflated row.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_head_image)
        ImageView headImage;
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_time)
        TextView time;
        @BindView(R.id.item_content)
        TextView content;
        @BindView(R.id.item_photo)
        ImageView photo;
        @BindView(R.id.item_hot)
        TextView hot;
        @BindView(R.id.item_fabulous)
        CheckedTextView fabulous;
        @BindView(R.id.item_fabulous_name)
        TextView fabulousName;
        @BindView(R.id.item_liner_link)

        LinearLayout linerLink;
        @BindView(R.id.item_link_photo)
        ImageView linkPhoto;
        @BindView(R.id.item_link_content)
        TextView linkContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //记录点击
    private void recordView(String id) {
        // Reports one view of a post by id. Every outcome is ignored, so a failed report changes
        // nothing on screen and is not retried.
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.INTERACTION)
                .updateExposureStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess( BaseResponse<String> t) {

                    }

                    @Override
                    public void onCodeError(String message) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });

    }

    //点赞
    private void likeDynamic(String id, String type) {
        // Sends a like (type 1) or an unlike (type 0). A failure only shows a toast, and the local
        // flag and count set by toggleLike stay as they are.
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.INTERACTION)
                .updateLike(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess( BaseResponse<String> t) {

                    }

                    @Override
                    public void onCodeError(String message) {
                        showToast("点赞失败!");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    //下拉刷新
    private void setupRefresh() {
        // requireNonNull fails at once if the fragment has no activity when the header is built.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        // Each pull-down reloads through onRefresh. loadDynamics ends the spinner in every
        // callback.
        refresh.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh( RefreshLayout refreshLayout) {
        loadDynamics();
    }


    /**
     * Restart button on the no-network panel, which retries the load.
     */
    @OnClick(R.id.restart)
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.restart:
                loadDynamics();
                break;
        }
    }

    //监听刷新动态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDynamic( UpdateDynamic msg) {
        // Only messages with the refresh flag set trigger a reload. The subscription mode delivers
        // them on the main thread.
        if (msg.isRefreshDynamic()) {
            loadDynamics();
        }
    }


}
