/*
 * Builds a home screen as a single RecyclerView whose rows are a level selector, an image carousel
 * and a grid of feature buttons with a practice counter. Rows come from itemList, which
 * refreshItems rebuilds and the adapter redraws. Each bind rereads user preferences and the local
 * question database, so a refresh is how login, VIP or level changes reach the screen. Network
 * calls run on the io scheduler and deliver results on the main thread, where banner data and
 * transcript status trigger a refresh. EventBus events and lifecycle callbacks also trigger
 * refreshes and start, stop or destroy the carousel held in the banner field.
 */
package com.melsaren.oneoffice.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.oneoffice.activity.news.FreeVideoCourseActivity;
import com.melsaren.oneoffice.activity.news.OrderPracticeActivity;
import com.melsaren.oneoffice.activity.news.ReceiveActivity;
import com.melsaren.oneoffice.activity.news.RequiredForTheExamActivity;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.activity.news.TranscriptActivity;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.BuyMode;
import com.melsaren.oneoffice.mode.LinkMode;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.MyMultiItemEntity;
import com.melsaren.oneoffice.mode.SelectTopMode;
import com.melsaren.oneoffice.model.BannerBean;
import com.melsaren.oneoffice.model.TranscriptBeans;
import com.melsaren.oneoffice.model.UpdateVipInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.view.SwitchLevelDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment1 extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    //轮播图
    private Banner<BannerBean, BannerImageAdapter<BannerBean>> banner;

    /**
     * Carousel data, filled by loadBanners; bindBanner adds a single "def" placeholder when it is
     * empty, so the carousel never has zero pages.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    //购买列表
    private List<BuyMode> list = new ArrayList<>();

    private MultiItemAdapter adapter;

    /**
     * Backing list shared with the adapter; refreshItems changes it in place, so it must stay the
     * same instance that was passed to MultiItemAdapter.
     */
    private List<MyMultiItemEntity> itemList = new ArrayList<>();

    private LoginChoiceDialog dialog;
    private SwitchLevelDialog popupHelper;

    private int lastPosition = -1;

    /**
     * Level read from UserPrefs in initRecycler and again on every top-row bind;
     * bindFunctionButtons uses whatever value was stored last.
     */
    private int level;

    /**
     * Fetches link entries for the given type and opens the matching one in BaseWebActivity. The
     * response map is keyed by the type as a string, so openLink(41) looks up "41"; if that key is
     * absent, requireNonNull throws NullPointerException. The loading indicator shown first is
     * dismissed on every outcome before anything else runs.
     */
    private void openLink(int type) {
        showLoadingMessage("");
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.LINK_SERVICE)
                .getLinkModes(String.valueOf(type), String.valueOf(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        // Code errors and transport failures show the same generic toast.
                        showToast(getResources().getString(R.string.data_error_desc));

                    }

                    @Override
                    public void onFailure(Throwable e, String des) throws Exception {
                        dismissLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> t) {
                        dismissLoading();
                        if (t.getData() != null) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url", Objects.requireNonNull(t.getData().get(String.valueOf(type))).getUrl());
                            intent.putExtra("title", Objects.requireNonNull(t.getData().get(String.valueOf(type))).getTitle());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Requests banners with fixed query values and, on success, replaces bannerList and rebuilds
     * the rows, so bindBanner picks up the new images. Errors are ignored, which leaves whatever
     * bannerList already held, possibly the placeholder.
     */
    private void loadBanners(){
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", String.valueOf(3));
        map.put("type", "1");
        map.put("softwareType", "1");
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.MAIN_SERVICE)
                .getBanners(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> t) {
                        // Clearing before adding drops the "def" placeholder that bindBanner may
                        // have inserted.
                        bannerList.clear();
                        bannerList.addAll(t.getData());
                        refreshItems();
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String des) throws Exception {
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind, because it uses recycleView, and before refreshItems, which
     * notifies the adapter created here.
     */
    private void initRecycler() {
        popupHelper = new SwitchLevelDialog();
        level = UserPrefs.getLevel2(getActivity());
        adapter = new MultiItemAdapter(itemList);
        // An 8-span grid in which each row's span comes from its entity's getSize(); an entry of
        // size 8 fills a whole row, while size 4 would take half of it.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8);
        recycleView.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager manager, int viewType, int position) {
                // The lookup indexes itemList directly, so it relies on itemList being the
                // adapter's own data list.
                return itemList.get(position).getSize();
            }
        });
        recycleView.setAdapter(adapter);
    }

    /**
     * Asks for transcript data of the given type. Only the presence of data is checked, and when
     * it is present the rows are rebuilt so bound views reread preferences. Failures are ignored.
     */
    private void loadTranscriptStatus(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", String.valueOf(3));
        map.put("type", String.valueOf(type));
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.MAIN_SERVICE)
                .getTranscript(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranscriptBeans>(getActivity()) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<TranscriptBeans> t) {
                        if (t.getData() != null) {
                            refreshItems();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String des) throws Exception {
                    }
                });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_main1, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initRecycler();
        refreshItems();
        loadBanners();
        return view;
    }

    /**
     * Holder with five bound views; its constructor fills them through ButterKnife.bind, which
     * uses MainFragment1$ZhtView_ViewBinding.
     */
    static class ZhtView extends BaseViewHolder2 {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.rel_zht)
        RelativeLayout relZht;

        ZhtView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Unregisters from EventBus to pair with the registration in createContentView, destroys the
     * last bound carousel and dismisses the dialogs. popupHelper is created in initRecycler, so
     * this relies on that having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (banner != null) {
            //结束轮播,释放资源
            banner.destroy();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        popupHelper.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on resume only for live VIP users, and transcript status is requested
        // with type 2 only when logged in. The carousel restarts if a banner row has been bound.
        if (UserPrefs.isLiveVip(getActivity())) {
            refreshItems();
        }
        if (UserPrefs.getLoginstate(getActivity())) {
            loadTranscriptStatus(2);
        }
        if (banner != null) {
            //开始轮播
            banner.start();
        }
    }

    /**
     * Autoplay also starts here and stops in onStop, so it runs only while the fragment is
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            //开始轮播
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            //停止轮播
            banner.stop();
        }
    }

    /**
     * Maps view types 1 to 4 to their layouts and passes each row to a bind method chosen by type;
     * a type outside 1–4 gets no binding from convert.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<MyMultiItemEntity, BaseViewHolder> implements OnBannerListener<BuyMode> {

        public MultiItemAdapter(List<MyMultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_multi_main1_type_1);
            addItemType(2, R.layout.item_multi_main1_type_2);
            addItemType(3, R.layout.item_multi_main1_type_3);
            addItemType(4, R.layout.item_multi_main1_type_4);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, MyMultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 1:
                    bindTopSelect(helper);
                    break;
                case 2:
                    bindBanner(helper);
                    break;
                case 3:
                    bindStudyDays(helper);
                    break;
                case 4:
                    bindFunctionButtons(helper);
                    break;
            }
        }

        /**
         * Carousel clicks are handled by onBannerClicked, which bindBanner sets, not here.
         */
        @Override
        public void OnBannerClick(BuyMode data, int position) {
        }
    }

    /**
     * Rereads the level on each bind, so a level change followed by refreshItems updates the
     * label. A value without a branch, such as 9, leaves the text as it was. requireNonNull throws
     * if the fragment is detached when the row binds.
     */
    private void bindTopSelect(BaseViewHolder helper) {
        TextView topSelect = helper.itemView.findViewById(R.id.top_select);
        level = UserPrefs.getLevel2(Objects.requireNonNull(getActivity()));
        if (level == 1) {
            topSelect.setText(R.string.main_fragment_fun1);
        } else if (level == 2) {
            topSelect.setText(R.string.main_fragment_fun2);
        } else if (level == 3) {
            topSelect.setText("计算机一级Photoshop");
        } else if (level == 4) {
            topSelect.setText("计算机一级网络安全");
        } else if (level == 5) {
            topSelect.setText("计算机二级C语言程序设计");
        } else if (level == 6) {
            topSelect.setText("计算机二级Python");
        } else if (level == 7) {
            topSelect.setText("计算机二级Java语言设计");
        } else if (level == 8) {
            topSelect.setText("计算机二级WPS Office");
        } else if (level == 12) {
            topSelect.setText("计算机二级MS Office");
        } else if (level == 14) {
            topSelect.setText("计算机三级网络技术");
        }
        topSelect.setOnClickListener(this::onTopSelectClick);
    }

    /**
     * Runs every time the banner row binds. The banner field is reassigned, so the start, stop and
     * destroy calls in the lifecycle methods act on the latest view. Only a newly bound banner view
     * adds a lifecycle observer, so rebinds do not pile them up.
     */
    private void bindBanner(@NotNull BaseViewHolder helper) {
        Banner bound = helper.itemView.findViewById(R.id.banner);
        if (bound != banner) {
            bound.addBannerLifecycleObserver(this);
        }
        banner = bound;
        // With no banner data yet, a single entry marked "def" gives the carousel one page; a
        // later successful loadBanners clears it.
        if (bannerList.size() <= 0) {
            BannerBean item = new BannerBean();
            item.setImg("def");
            bannerList.add(item);
        }
        // A new image adapter is set on every bind, so the carousel always reflects the current
        // bannerList.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data,
                                   int position, int size) {
                // Placeholder and real entries load from different sources; both show the default
                // banner as the thumbnail and on error.
                if (data.getImg().equals("def")) {
                    Glide.with(holder.imageView).load(data.getIsNative())
                            .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView).load(data.getImg())
                            .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                }
            }
        }).setOnBannerListener(this::onBannerClicked);
        banner.setBannerRound(15);
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    /**
     * Shows the stored notice followed by a streak text for logged-in users with a nonzero day
     * count; the number is wrapped in a red font tag and rendered through Html.fromHtml. For
     * example, an empty notice with 5 days gives only the streak sentence, with 5 in red. An empty
     * notice while logged out hides the whole row.
     */
    private void bindStudyDays(BaseViewHolder helper) {
        TextView tvStudy = helper.itemView.findViewById(R.id.tvStudy);
        LinearLayout llStudy = helper.itemView.findViewById(R.id.llStudy);

        String notice = UserPrefs.getNotice1(getActivity());
        // A null notice is treated as empty so the concatenation below cannot produce the text
        // "null".
        if (TextUtils.isEmpty(notice)) {
            notice = "";
        }
        if (UserPrefs.getLoginstate(getActivity())) {
            int studyDays = UserPrefs.getXxts(getActivity());
            if (studyDays != 0) {
                notice += "坚持学习 <font color='#FD3131'>" + studyDays + "</font> 天";
            }
        }
        if (!TextUtils.isEmpty(notice)) {
            tvStudy.setText(Html.fromHtml(notice));
        } else {
            llStudy.setVisibility(View.GONE);
        }

    }

    /**
     * Wires the ten click targets, then counts practiced against available questions in the local
     * greenDAO table and shows both counts through the do_num string, done first and total second.
     */
    private void bindFunctionButtons(BaseViewHolder helper) {
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun1).setOnClickListener(this::onComputerQuestionClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun2).setOnClickListener(this::onReceiveClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun3).setOnClickListener(this::onErrorCollectClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun4).setOnClickListener(this::onFreeVideoClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun5).setOnClickListener(this::onRequiredExamClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun6).setOnClickListener(this::onLinkPracticeClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun7).setOnClickListener(this::onCollectClick);
        helper.itemView.findViewById(R.id.multi_main1_type_4_fun8).setOnClickListener(this::onTranscriptClick);
        helper.itemView.findViewById(R.id.ll_do_exam).setOnClickListener(this::onOrderPracticeClick);
        helper.itemView.findViewById(R.id.ll_exam).setOnClickListener(this::onSimulationTestClick);
        TextView tvDoNum = helper.itemView.findViewById(R.id.tv_do_num);
        int doNum;
        int tempLevel = level;
        // Levels 1 and 2 share the rows stored under level 0.
        if (level == 1 || level == 2) {
            tempLevel = 0;
        }
        OneLevelExamDao oneDao = AppApplication.getDaoSession().getOneLevelExamDao();
        List allNum = oneDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(tempLevel))
                .list();
        List doList = oneDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(tempLevel),
                        OneLevelExamDao.Properties.PracticeTimes.ge(1))
                .list();
        // Levels 5 to 8 also count level-12 rows whose title type falls within 140–166 or
        // 5000–5005, bounds inclusive. For example, 30 own rows plus 27 in the first range and 6
        // in the second give a total of 63. The done count grows by the rows in the same ranges
        // with PracticeTimes of at least 1.
        if (level == 6 || level == 8 || level == 5 || level == 7) {
            allNum.addAll(oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(140, 166)).list());
            allNum.addAll(oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list());
            List list = oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(140, 166),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list != null && list.size() > 0) {
                doList.addAll(list);
            }
            List list5000 = oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(5000, 5005),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list5000 != null && list5000.size() > 0) {
                doList.addAll(list5000);
            }
        } else if (level == 3) {
            // Level 3 also counts level-0 rows with title types 100–137, along with their
            // practiced subset.
            allNum.addAll(oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(0),
                            OneLevelExamDao.Properties.Title_type.between(100, 137)).list());
            List list = oneDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Level.eq(0),
                            OneLevelExamDao.Properties.Title_type.between(100, 137),
                            OneLevelExamDao.Properties.PracticeTimes.ge(1)).list();
            if (list != null && list.size() > 0) {
                doList.addAll(list);
            }
        }
        //直接从数据库中读取做过的题目
        doNum = doList.size();
        // The done count is a row count, so a row practiced several times still counts once.
        tvDoNum.setText(getResources().getString(R.string.do_num, doNum, allNum.size()));
    }

    private void onTopSelectClick(View v) {
        popupHelper.show(getActivity());
    }

    /**
     * position indexes bannerList, the list the carousel adapter was built from; tapping the "def"
     * placeholder opens nothing.
     */
    private void onBannerClicked(Object item, int position) {
        if (!bannerList.get(position).getImg().equals("def")) {
            AppActions.openStudyPage(bannerList.get(position).getIsNative(),
                    getActivity(),
                    bannerList.get(position).getUrl());
        }
    }

    private void onComputerQuestionClick(View v) {
        openPage(ComputerQuestionActivity.class);
    }

    private void onReceiveClick(View v) {
        openPage(ReceiveActivity.class);
    }

    /**
     * This handler and onCollectClick both open ErrorAndCollectActivity and differ only in the
     * "type" value: 0 here and 1 there.
     */
    private void onErrorCollectClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        openPageWithBundle(ErrorAndCollectActivity.class, bundle);
    }

    private void onFreeVideoClick(View v) {
        openPage(FreeVideoCourseActivity.class);
    }

    private void onRequiredExamClick(View v) {
        openPage(RequiredForTheExamActivity.class);
    }

    private void onLinkPracticeClick(View v) {
        openLink(41);
    }

    private void onCollectClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        openPageWithBundle(ErrorAndCollectActivity.class, bundle);
    }

    /**
     * Logged-out users get the login dialog instead; the dialog field is passed as it is, possibly
     * null.
     */
    private void onTranscriptClick(View v) {
        if (UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))) {
            openPage(TranscriptActivity.class);
        } else {
            AppActions.showLoginDialog(dialog, getActivity());
        }
    }

    private void onOrderPracticeClick(View v) {
        openPage(OrderPracticeActivity.class);
    }

    private void onSimulationTestClick(View v) {
        openPage(SimulationTestActivity.class);
    }

    /**
     * Replaces the rows with three entries of size 8, each a full-width row in the 8-span grid.
     * notifyDataSetChanged then makes every visible row rebind and reread preferences, the banner
     * list and the database. Requires the adapter from initRecycler.
     */
    private void refreshItems() {
        itemList.clear();
        itemList.add(new MyMultiItemEntity(1, 8));
        itemList.add(new MyMultiItemEntity(2, 8));
        itemList.add(new MyMultiItemEntity(4, 8));

        adapter.notifyDataSetChanged();
    }

    /**
     * Maps types 0–4 to their shape drawables; any other type returns null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getTypeDrawable(int type) {
        Drawable drawable = null;
        switch (type) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx1);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx2);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx3);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx4);
                break;
        }
        return drawable;
    }

    /**
     * These handlers run on the main thread because they touch the adapter; each rebuilds rows
     * only when its event reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {
            refreshItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipUpdated(UpdateVipInfo updateVipInfo) {
        if (updateVipInfo.isUpdate()) {
            refreshItems();
        }
    }

    /**
     * A non-null level event also reloads banners and asks AppActions to refresh the VIP status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopSelectChanged(SelectTopMode selectTopMode) {
        if (selectTopMode != null) {
            refreshItems();
            loadBanners();
            AppActions.refreshVipStatus(getActivity());
        }
    }

}
