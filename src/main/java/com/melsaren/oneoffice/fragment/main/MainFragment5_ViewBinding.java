/*
 * Connects MainFragment5's layout to the fragment. Six display views (avatar, name, description
 * and three counters) are looked up, cast and stored into the fragment's fields. Sixteen clickable
 * views are kept in this object, and each sends its clicks through a debouncing listener to the
 * fragment's one onViewClicked method, which gets the clicked view and must tell the views apart
 * by id. unbind undoes all of it: it clears the target first, then the fragment's fields, then
 * every listener. It may run only once per constructed binding.
 */
package com.melsaren.oneoffice.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bindings for one inflated view tree and keeps what unbind needs to tear them down.
 */
public class MainFragment5_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private MainFragment5 target;

    /**
     * The clickable views are kept here rather than in the fragment so that unbind can detach
     * their listeners later.
     */
    private View customerView;//咨询客服
    private View setView;//设置
    private View orderView;
    private View couponsView;//优惠券
    private View activationCodeView;//激活码
    private View recommendView;//推荐好友
    private View courseSwitchView;//课程切换
    private View queryResultsView;//成绩查询
    private View queryCertificateView;//查询证书
    private View performanceAnalysisReportView;//成绩分析报告
    private View noteView;//笔记
    private View errorView;//错题
    private View collectView;//收藏
    private View userLinerView;//用户信息中心
    private View computerDownloadView;//电脑端下载
    private View feedbackView;//反馈

    /**
     * source is the root of the inflated layout; every id below must exist under it, or
     * construction stops at the first one that is missing.
     */
    @UiThread
    public MainFragment5_ViewBinding(MainFragment5 target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the view to the given class, so a layout element of
        // another type fails here instead of later in the fragment; the quoted string names the
        // field in that failure message.
        target.fragment5Head = Utils.findRequiredViewAsType(source, R.id.fragment5_head, "field 'fragment5Head'", CircleImageView.class);
        target.fragment5Name = Utils.findRequiredViewAsType(source, R.id.fragment5_name, "field 'fragment5Name'", TextView.class);
        target.fragment5Desc = Utils.findRequiredViewAsType(source, R.id.fragment5_desc, "field 'fragment5Desc'", TextView.class);
        target.fragment5NotebookNum = Utils.findRequiredViewAsType(source, R.id.fragment5_notebook_num, "field 'fragment5NotebookNum'", TextView.class);
        target.fragment5ErrorNum = Utils.findRequiredViewAsType(source, R.id.fragment5_error_num, "field 'fragment5ErrorNum'", TextView.class);
        target.fragment5CollectNum = Utils.findRequiredViewAsType(source, R.id.fragment5_collect_num, "field 'fragment5CollectNum'", TextView.class);
        // Only a plain View is needed to attach a click listener, so no cast is done; the quoted
        // text names the handler method instead of a field.
        customerView = Utils.findRequiredView(source, R.id.fragment5_customer, "method 'onViewClicked'");
        // The debouncing listener filters out repeated clicks that arrive in quick succession
        // before it calls doClick, so a double tap reaches the handler once.
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view is what lets one shared handler serve all sixteen
                // views, by branching on the view's id.
                target.onViewClicked(p0);
            }
        });
         setView = Utils.findRequiredView(source, R.id.fragment5_set, "method 'onViewClicked'");
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         orderView = Utils.findRequiredView(source, R.id.fragment5_order, "method 'onViewClicked'");
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         couponsView = Utils.findRequiredView(source, R.id.fragment5_coupons, "method 'onViewClicked'");
        couponsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         activationCodeView = Utils.findRequiredView(source, R.id.fragment5_activation_code, "method 'onViewClicked'");
        activationCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         recommendView = Utils.findRequiredView(source, R.id.fragment5_recommend, "method 'onViewClicked'");
        recommendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         courseSwitchView = Utils.findRequiredView(source, R.id.fragment5_course_switch, "method 'onViewClicked'");
        courseSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        queryResultsView = Utils.findRequiredView(source, R.id.fragment5_query_results, "method 'onViewClicked'");
        queryResultsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        queryCertificateView = Utils.findRequiredView(source, R.id.fragment5_query_certificate, "method 'onViewClicked'");
        queryCertificateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        performanceAnalysisReportView = Utils.findRequiredView(source, R.id.fragment5_performance_analysis_report, "method 'onViewClicked'");
        performanceAnalysisReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        noteView = Utils.findRequiredView(source, R.id.fragment5_note, "method 'onViewClicked'");
        noteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        errorView = Utils.findRequiredView(source, R.id.fragment5_error, "method 'onViewClicked'");
        errorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        collectView = Utils.findRequiredView(source, R.id.fragment5_collect, "method 'onViewClicked'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other ids, this one has no fragment5 prefix, so it must match the layout
        // exactly as written.
        userLinerView = Utils.findRequiredView(source, R.id.fragment_liner_user, "method 'onViewClicked'");
        userLinerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        computerDownloadView = Utils.findRequiredView(source, R.id.fragment5_computer_download, "method 'onViewClicked'");
        computerDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.fragment5_feedback, "method 'onViewClicked'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the fragment keeps its view
     * references and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // second call finds null and throws instead of clearing things twice.
        MainFragment5 fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fragment's fields lets the destroyed view tree be collected while the
        // fragment object lives on.
        fragment.fragment5Head = null;
        fragment.fragment5Name = null;
        fragment.fragment5Desc = null;
        fragment.fragment5NotebookNum = null;
        fragment.fragment5ErrorNum = null;
        fragment.fragment5CollectNum = null;

        // Each anonymous listener captured the fragment, so removing it breaks the
        // view-to-fragment reference; the view field is then dropped so this object holds nothing
        // either.
        customerView.setOnClickListener(null);
        customerView = null;
        setView.setOnClickListener(null);
        setView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        couponsView.setOnClickListener(null);
        couponsView = null;
        activationCodeView.setOnClickListener(null);
        activationCodeView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
        courseSwitchView.setOnClickListener(null);
        courseSwitchView = null;
        queryResultsView.setOnClickListener(null);
        queryResultsView = null;
        queryCertificateView.setOnClickListener(null);
        queryCertificateView = null;
        performanceAnalysisReportView.setOnClickListener(null);
        performanceAnalysisReportView = null;
        noteView.setOnClickListener(null);
        noteView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        userLinerView.setOnClickListener(null);
        userLinerView = null;
        computerDownloadView.setOnClickListener(null);
        computerDownloadView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
