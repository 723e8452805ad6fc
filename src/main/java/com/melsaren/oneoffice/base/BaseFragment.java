/*
 * A shared base for fragments, with activity navigation helpers, one loading dialog, and getters
 * that read stored preferences. Each open method starts an activity, optionally with the given
 * extras, and then applies the same slide-in and slide-out animation to the hosting activity. The
 * loadingDialog field is the only state shared between the show and dismiss methods, so at most
 * one loading dialog is tracked at a time. onCreateView hands the view building to
 * createContentView together with the fragment's arguments. onDestroyView unregisters from the
 * default EventBus, and onDestroy dismisses any loading dialog.
 */
package com.melsaren.oneoffice.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.DialogUtils;
import com.melsaren.oneoffice.utils.PreferenceUtils;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Set only by the show methods while it is null, and set back to null by dismissLoading.
     */
    private Dialog loadingDialog;

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own "status_bar_height" dimension by name, so the height comes
        // from the running system rather than from this app's resources.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public String getApplyType() {
        // Returns the stored "applyType" value, or "3" when nothing has been stored under that
        // key.
        return PreferenceUtils.getString("applyType", "3");
    }

    public String getApplyType2() {
        return PreferenceUtils.getString("applyType2", "3");
    }

    public String getSoftwareType() {
        String type = "";
        // Maps the stored level to a type string. For example, levels 2 and 8 both give "2", and
        // levels 4 and 14 both give "6". Any level not listed, such as 9, falls to default and
        // returns the empty string.
        switch (UserPrefs.getLevel2(getActivity())) {
            case 1:
                type = "1";
                break;
            case 2:
            case 8:
                type = "2";
                break;
            case 5:
                type = "3";
                break;
            case 6:
                type = "4";
                break;
            case 7:
                type = "7";
                break;
            case 3:
                type = "5";
                break;
            case 4:
            case 14:
                type = "6";
                break;
            case 12:
                type = "1";
                break;
            default:
                break;
        }
        return type;
    }


    public void openPage(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        // Called after startActivity so that the slide animation applies to the transition that
        // was just started.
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

    public void openPageForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back through this fragment's onActivityResult with the same
        // requestCode.
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    public void dismissLoading() {
        // A showing dialog is dismissed. A hidden one (cancelled with back) is dropped as well, so
        // the next call can show a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogUtils.dismiss(loadingDialog);
        }
        loadingDialog = null;
    }


    public void showLoadingById(int strId) {
        // A second call while a dialog is held does nothing, so the later message is never shown
        // until dismissLoading has cleared the field.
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
        // Passes the application context rather than the activity, so the toast helper is not tied
        // to this activity's lifetime.
        ToastUtils.getInstance(Objects.requireNonNull(getActivity()).getApplicationContext()).show(strValue);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    @NonNull
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes getArguments() as the bundle, so createContentView receives the fragment's
        // arguments rather than the saved instance state.
        return createContentView(inflater, container, getArguments());
    }

    // Subclasses register in createContentView; unregistering with the view lets a rebuilt view
    // register again.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loading dialog so it does not outlive the fragment.
        dismissLoading();
    }


    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

}
