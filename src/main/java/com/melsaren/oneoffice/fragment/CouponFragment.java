/*
 * Lists coupons of one state in a RecyclerView. createContentView builds the list and an inline
 * adapter over the coupons field, then requests that state from the coupon API. The response
 * refills the same list in place, so the adapter sees the new rows after notifyDataSetChanged. The
 * empty view appears whenever nothing can be shown: an empty result, an error code or a failed
 * request.
 */
package com.melsaren.oneoffice.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.model.MyCoupon;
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
 * The user's coupons in one state, given by the "type" argument: 1 unused, 2 used, 3 expired.
 */
public class CouponFragment extends BaseFragment {

    /**
     * Final and shared with the adapter by reference. It is always cleared and refilled, never
     * replaced, so the adapter keeps seeing the current data.
     */
    private final List<MyCoupon> coupons = new ArrayList<>();
    private BaseRecyclerAdapter<MyCoupon> adapter;
    private TextView emptyView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        emptyView = view.findViewById(R.id.coupon_empty);
        RecyclerView recyclerView = view.findViewById(R.id.coupon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the item-level bind is overridden, so holders come from the default
        // BaseViewHolder2, and each bind looks up the three text views again in the row.
        adapter = new BaseRecyclerAdapter<MyCoupon>(getActivity(), coupons, R.layout.item_coupon) {
            // The amount gets a ¥ prefix and the end date follows a fixed label, so a sum of 20
            // reads ¥20.
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, MyCoupon item) {
                ((TextView) holder.itemView.findViewById(R.id.coupon_sum)).setText("¥" + item.getSum());
                ((TextView) holder.itemView.findViewById(R.id.coupon_title)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.coupon_end_time)).setText("有效期至 " + item.getEndTime());
            }
        };
        recyclerView.setAdapter(adapter);
        // The state comes from the bundle argument; for example, 2 loads used coupons. The request
        // is made each time the view is created.
        loadCoupons(bundle.getInt("type"));
        return view;
    }

    private void loadCoupons(int type) {
        HashMap<String, String> map = new HashMap<>();
        // The state is sent as a string under "state".
        map.put("state", String.valueOf(type));
        BaseRequest.getInstance(getActivity()).getApiService(ApiConfig.COUPON_API)
                .getMyCoupons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCoupon>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> response) {
                        // Cleared before the null check, so a response without data empties the
                        // list instead of keeping stale coupons.
                        coupons.clear();
                        if (response.getData() != null) {
                            coupons.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCodeError(String info) {
                        // On an error code, rows from an earlier load stay in the list while the
                        // empty view is shown.
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
