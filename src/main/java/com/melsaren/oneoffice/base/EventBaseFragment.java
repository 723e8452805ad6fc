package com.melsaren.oneoffice.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.utils.DialogUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base fragment that is subscribed to the default EventBus from content view creation until
 * onDestroyView. Subclasses supply the view through createContentView.
 */
public abstract class EventBaseFragment extends Fragment {

    private Dialog loadingDialog;

    public void openPage(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        // Called after startActivity so the slide animation applies to that transition. The
        // fragment must be attached, since getActivity() is dereferenced.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void openPageWithBundle(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void openPageForResult(Class clazz, Bundle bundle,int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * The reference is cleared whether or not the dialog is showing, so a dialog hidden with back
     * does not stop the show methods from creating a new one.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogUtils.dismiss(loadingDialog);
        }
        loadingDialog = null;
    }

    public void showLoadingById(int strId) {
        // At most one loading dialog exists at a time; repeat calls keep the first message.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoading(getActivity(), getString(strId));
        }
    }

    public void showLoadingMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoading(getActivity(), msg);
        }
    }

    public void showToast(String strValue) {
        // Throws NullPointerException when the fragment is detached.
        ToastUtils.getInstance(Objects.requireNonNull(getActivity())).show(strValue);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @NonNull
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container, getArguments());
        // Registration follows view creation, so events delivered here find the content view
        // already built. It pairs with the unregister in onDestroyView, so a rebuilt view
        // registers again.
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * 创建内容视图
     *
     * @param inflater  布局扩充器
     * @param container 容器
     * @param bundle    Fragment 的参数
     * @return 内容视图
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    @Subscribe
    public void onMessageEvent(Object event) {

    }

}
