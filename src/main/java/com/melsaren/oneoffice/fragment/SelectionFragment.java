/*
 * Lists exam-paper entries in a vertical XRecyclerView. createContentView binds the views and
 * fills the shared pages list for the current level. It then builds an adapter over that same
 * list, so the adapter shows whatever the list holds. Each PageMode describes a slice of questions
 * by level, start offset and limit, and its row shows only the title. Pull-to-refresh is turned
 * off.
 */
package com.melsaren.oneoffice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.mode.PageMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选
 */

public class SelectionFragment extends BaseFragment {
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.fl_ad)
    FrameLayout mFlBanner1;
    private BaseRecyclerAdapter adapter;
    /**
     * Chooses the page table in setupPagesByLevel. It starts at 1, which gives ten entries of 50.
     */
    private int level = 1;
    /**
     * Shared with the adapter; createPages clears and refills this same instance rather than
     * replacing it.
     */
    private List<PageMode> pages = new ArrayList<>();
    Unbinder unbinder;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.selection_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        setupPagesByLevel();
        initRecyclerView();
        return v;
    }

    public void initRecyclerView() {
        // Anonymous adapter that inflates item_title for each row. Its holders are always
        // TitleHolder, so the cast in onBindViewHolder holds.
        adapter = new BaseRecyclerAdapter<PageMode>(getActivity(), pages, R.layout.item_title) {
            @Override
            protected BaseViewHolder2 onCreateViewHolder(View v, int viewType) {
                return new TitleHolder(v);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, PageMode item) {
                TitleHolder titleHolder = (TitleHolder) holder;
                // A null item leaves the recycled row's earlier text in place.
                if (item != null) {
                    titleHolder.mTvTitle.setText(item.getTitle());
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
        recyview.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                PageMode mode = pages.get(position - 1);

            }
        });
    }

    /**
     * Binds its own tv_title view with ButterKnife. Being a non-static inner class, it keeps a
     * reference to the fragment.
     */
    class TitleHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public TitleHolder(View v) {

            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyview and mFlBanner1; the fragment must not touch them after this.
        unbinder.unbind();
    }


    /**
     * Builds page - 1 entries, because the loop starts at 1 and stops before page. Example:
     * createPages(11, 1, 50) yields ten entries titled 真题试卷1 to 真题试卷10, with starts 0, 50, ...,
     * 450, each with limit 50. The list is cleared first, so calling this again replaces the
     * entries instead of appending.
     */
    public void createPages(int page, int level, int limit) {
        pages.clear();
        for (int i = 1; i < page; i++) {
            PageMode mode = new PageMode();
            mode.setTitle("真题试卷" + i);
            mode.setLevel(level);
            mode.setStart((i - 1) * limit);
            mode.setLimit(limit);
            pages.add(mode);
        }
    }

    public void setupPagesByLevel() {
        // Maps the level to a page argument and a question limit. A level with no matching case
        // leaves pages as it was.
        switch (level) {
            case 1:
                createPages(11, level, 50);
                break;
            case 2:
                createPages(5, level, 50);
                break;
            case 3:
                createPages(14, level, 50);
                break;
            case 4:
                // Example: createPages(17, 4, 100) gives 16 entries starting at 0, 100, ..., 1500.
                createPages(17, level, 100);
                break;
            case 5:
                createPages(21, level, 100);
                break;
            case 6:
                createPages(16, level, 100);
                break;
            case 7:
                createPages(13, level, 100);
                break;
            case 8:
                createPages(11, level, 50);
                break;
            case 9:
                createPages(16, level, 100);
                break;
            case 10:
                createPages(11, level, 50);
                break;
            case 11:
                createPages(13, level, 50);
                break;
            case 12:
                createPages(13, level, 50);
                break;
            case 13:
                createPages(12, level, 50);
                break;
            case 14:
                createPages(11, level, 80);
                break;
            case 15:
                createPages(11, level, 50);
                break;
            case 17:
                createPages(9, level, 50);
                break;
            case 18:
                createPages(11, level, 100);
                break;
            case 19:
                createPages(13, level, 100);
                break;
            case 20:
                createPages(9, level, 40);
                break;
            case 21:
                createPages(11, level, 100);
                break;
            case 22:
                createPages(12, level, 80);
                break;
        }
    }

}
