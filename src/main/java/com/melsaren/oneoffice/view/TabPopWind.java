/*
 * A full-screen popup that lists exam questions in a five-column grid of numbered cells and lets
 * the user jump to one. A cell is checked when its question's first selected position is non-zero.
 * In mode 2, answered cells are white and unanswered ones blue. In any other mode, an answered
 * cell is white when its selection matches the answer letter (A to D map to 1 to 4) and red
 * otherwise. Tapping a cell reports an index to the ItemSelectListener and dismisses; setListener
 * must be called before a cell is tapped.
 */
package com.melsaren.oneoffice.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.mode.Exam;

import java.util.List;

public class TabPopWind extends PopupWindow {
    private View contentView;
    private  XRecyclerView recyclerView;
    private BaseRecyclerAdapter<Exam> adapter;
    private ItemSelectListener listener;
    private Context context;
    /**
     * Stored as passed and handed to the adapter in setupList, with no copy made here.
     */
    private List<Exam> exams;
    /**
     * 2 marks cells only as answered or unanswered; any other value also compares each answer with
     * the correct one.
     */
    private int mode;
    public TabPopWind(Activity context, List<Exam> exams, int mode){

        this.context= context;
        this.exams=exams;
        this.mode=mode;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.andswer_fragment, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Runs after context, exams and mode are assigned, because setupList reads all three.
        initView(contentView);
        AnimationUtils.loadAnimation(context, R.anim.quick_option_close);
        // Taps that reach the root layout instead of a grid cell close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
	}

    public void setupList() {
        adapter=new BaseRecyclerAdapter<Exam>(context,exams,R.layout.item_title_backgroud) {
            @Override
            protected BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
                return new FunctionHolder(view);
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Exam exam) {
                FunctionHolder functionHolder=(FunctionHolder)holder;
                if(null!=exam) {
                    // Numbers shown are 1-based, so position 0 displays "1".
                    functionHolder.mTvFunname.setText(""+(position+1));
                    // 模式为2时只标记是否已作答，不区分对错
                    if(mode==2){
                        // A first selected position of 0 means no option was chosen; the array is
                        // expected to have at least one element.
                        if(exam.getSelectPos()[0]!=0){
                            functionHolder.mTvFunname.setChecked(true);
                            functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else{
                            functionHolder.mTvFunname.setChecked(false);
                            functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        }
                    }else{
                        if(exam.getSelectPos()[0]!=0) {
                            functionHolder.mTvFunname.setChecked(true);
                            functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                            // correct stays 0 for any answer outside A to D, so an answered
                            // question with such an answer always shows red. For answer "B",
                            // correct is 2: a selection of 2 shows white and 3 shows red.
                            int correct = 0;
                            switch (exam.getAnswer()) {
                                case "A":
                                    correct = 1;
                                    break;

                                case "B":
                                    correct = 2;
                                    break;

                                case "C":
                                    correct = 3;
                                    break;

                                case "D":
                                    correct = 4;
                                    break;
                            }

                            if (exam.getSelectPos()[0] == correct) {
                                functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                            } else {
                                functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                            }
                        }else{
                            functionHolder.mTvFunname.setChecked(false);
                            functionHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        }
                    }

                }
            }
        };
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable. With 5 columns,
        // 23 questions fill 5 rows and the last row holds 3.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context,5);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off because the list comes only from the exams passed in.
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener( new BaseViewHolder2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The clicked position is shifted down by one before it reaches the listener, so a
                // click reported as 3 arrives as 2; the popup then closes.
                listener.onItemSelected(position-1);
                dismiss();
            }
        });
    }

    public void initView(View view){
        recyclerView=view.findViewById(R.id.recyview);
        setupList();

    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener{
        void onItemSelected(int position);
    }
    /**
     * mTvFunname is bound from tv_title by ButterKnife in the constructor and is used as the
     * numbered, checkable cell.
     */
    class FunctionHolder extends BaseViewHolder2{
        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;
        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
