/*
 * Loads and lists the current user's orders for this app's apply type. onCreate builds a
 * RecyclerView adapter over the orders list and then calls loadOrders. loadOrders refills that
 * list from the order API and tells the adapter to redraw. The empty view is shown when no orders
 * come back and on every error.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.Order;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user's orders (MainFragment5 opens it only when logged in), or an empty view.
 */
public class OrderActivity extends BaseActivity {

    /**
     * The list is given to the adapter and only ever changed in place, with clear and addAll,
     * never replaced.
     */
    private final List<Order.ListBean> orders = new ArrayList<>();
    private BaseRecyclerAdapter<Order.ListBean> adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_order);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        emptyView = findViewById(R.id.order_empty);
        RecyclerView recyclerView = findViewById(R.id.order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows use item_order. Each bind fills name, status, sum, order number and creation time
        // from one Order.ListBean.
        adapter = new BaseRecyclerAdapter<Order.ListBean>(this, orders, R.layout.item_order) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Order.ListBean item) {
                ((TextView) holder.itemView.findViewById(R.id.order_name)).setText(item.getName());
                ((TextView) holder.itemView.findViewById(R.id.order_status)).setText(item.getStatus() == 1 ? "已支付" : "待支付");
                ((TextView) holder.itemView.findViewById(R.id.order_sum)).setText("¥" + item.getSum());
                ((TextView) holder.itemView.findViewById(R.id.order_no)).setText("订单号：" + item.getOrderNo());
                ((TextView) holder.itemView.findViewById(R.id.order_time)).setText(item.getCreateTime());
            }
        };
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // getApplyType() supplies the "applyType" query value, so orders are filtered to this
        // app's type.
        map.put("applyType", getApplyType());
        BaseRequest.getInstance(this).getApiService(ApiConfig.ORDER_API)
                .getOrders(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Order>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Order> response) {
                        dismissLoadingDialog();
                        // Clearing first keeps a reload from appending duplicates. A response
                        // without data or without a list leaves the list empty rather than keeping
                        // stale rows.
                        orders.clear();
                        if (response.getData() != null && response.getData().getList() != null) {
                            orders.addAll(response.getData().getList());
                        }
                        // The adapter is told after the list changes, so the redraw reflects the
                        // new contents.
                        adapter.notifyDataSetChanged();
                        // The empty view follows the list. For example, 0 orders shows it and 3
                        // orders hides it.
                        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCodeError(String info) {
                        dismissLoadingDialog();
                        // A server error code shows the empty view without a toast, while a
                        // network failure below also toasts the message.
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast(errorMsg);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
