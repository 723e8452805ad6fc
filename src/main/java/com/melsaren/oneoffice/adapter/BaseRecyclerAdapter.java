/*
 * Inflates mLayoutId for every row and hands each bind that row's item from mDatas. Creation and
 * binding each pass through two hooks. The RecyclerView callback calls createViewHolder or
 * bindViewHolder, whose default just forwards to the item-level onCreateViewHolder or
 * onBindViewHolder. A subclass that overrides the outer hook therefore bypasses the inner one.
 */
package com.melsaren.oneoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list, one layout per item. Subclasses override either
 * createViewHolder(View, int) and bindViewHolder(holder, position, item), or
 * onCreateViewHolder(View, int) and onBindViewHolder(holder, position, item).
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * The list is held by reference, so callers who change it must call notifyDataSetChanged
     * themselves; a null list shows no rows.
     */
    protected List<T> mDatas;
    protected int mLayoutId;
    private BaseViewHolder2.OnItemClickListener mItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return createViewHolder(view, viewType);
    }

    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    protected BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
        return new BaseViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click listener is reattached on every bind, so a listener set after rows exist
        // reaches them as they are rebound. This requires the holder to be a BaseViewHolder2.
        if (mItemClickListener != null) {
            ((BaseViewHolder2) holder).setOnItemClickListener(mItemClickListener);
        }
        bindViewHolder(holder, position, mDatas.get(position));
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
        onBindViewHolder(holder, position, item);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(BaseViewHolder2.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
