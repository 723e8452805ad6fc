/*
 * Installs one click listener on the item view when the holder is created, and reads the callback
 * field only at click time. The adapter can therefore swap or clear the callback on each bind.
 */
package com.melsaren.oneoffice.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of BaseRecyclerAdapter. A click on the item reports the holder's layout position,
 * which in an XRecyclerView counts its refresh header too.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    private OnItemClickListener mOnItemClickListener;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before any listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getLayoutPosition(), v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
