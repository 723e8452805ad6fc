/*
 * Shows a full-screen dialog with ten level options and a close image, and records which option
 * the user picks. show builds a new Dialog and inflates its layout, then runs bindViews,
 * highlightLevel and bindListeners in that order. Each option's click handler stores two
 * preference strings and passes an option number and a level number to selectLevel. selectLevel
 * restyles the options, saves the level through UserPrefs, posts a SelectTopMode event on the
 * default EventBus and dismisses the dialog. The dialog and its views are held in fields that
 * every method shares, and each show call replaces them.
 */
package com.melsaren.oneoffice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.mode.SelectTopMode;
import com.melsaren.oneoffice.utils.PreferenceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Not thread-safe UI helper: it touches views and the Dialog, so its methods belong on the main
 * thread, and it can hold only one dialog at a time because show overwrites the dialog and view
 * fields.
 */
public class SwitchLevelDialog {
    /**
     * Root of the inflated switch_level_dialog layout, set by show; bindViews looks up every
     * option view inside it, so it must be set first.
     */
    private View rootView;
    /**
     * Option 1: clicking calls selectLevel(1, context, 1), and highlightLevel styles it when the
     * saved level is 1.
     */
    private TextView lineTestView;
    /**
     * Option 2: clicking calls selectLevel(2, context, 2), and it is styled as chosen when the
     * saved level is 2.
     */
    private TextView publicFoundationView;
    /**
     * Option 3: clicking calls selectLevel(3, context, 3), and it is styled as chosen when the
     * saved level is 3.
     */
    private TextView onePsView;
    /**
     * Option 4: clicking calls selectLevel(4, context, 4), and it is styled as chosen when the
     * saved level is 4.
     */
    private TextView oneNetView;
    /**
     * Option 5: clicking calls selectLevel(5, context, 12), so the saved level is 12, not 5, and
     * highlightLevel's level 12 branch styles it.
     */
    private TextView twoMsView;
    /**
     * Option 6: clicking calls selectLevel(6, context, 8), so highlightLevel styles this view when
     * the saved level is 8.
     */
    private TextView twoWpsView;
    /**
     * Option 8: clicking calls selectLevel(8, context, 5), so highlightLevel styles this view when
     * the saved level is 5.
     */
    private TextView twoCView;
    /**
     * Option 7: clicking calls selectLevel(7, context, 7), and highlightLevel styles it when the
     * saved level is 7.
     */
    private TextView twoJavaView;
    /**
     * Option 9: clicking calls selectLevel(9, context, 6), so highlightLevel styles this view when
     * the saved level is 6.
     */
    private TextView twoPythonView;
    /**
     * Option 10: clicking calls selectLevel(10, context, 14), so highlightLevel styles this view
     * when the saved level is 14.
     */
    private TextView threeNetView;
    /**
     * Created anew by each show call and set to null by the public dismiss; selectLevel and the
     * close listener call dismiss on it directly.
     */
    private Dialog dialog;
    /**
     * Close control: its listener only dismisses the dialog, with no preference write, no level
     * save and no event.
     */
    private ImageView closeDialogView;

    /**
     * Fills the view fields from rootView, so it may run only after show has inflated the layout;
     * any id the layout lacks gives a null field, and the first styling call on that field in
     * highlightLevel would throw.
     */
    private void bindViews() {
        lineTestView = rootView.findViewById(R.id.line_test);
        publicFoundationView = rootView.findViewById(R.id.public_foundation);
        onePsView = rootView.findViewById(R.id.one_ps);
        oneNetView = rootView.findViewById(R.id.one_net);
        twoMsView = rootView.findViewById(R.id.two_ms);
        twoWpsView = rootView.findViewById(R.id.two_wps);
        twoJavaView = rootView.findViewById(R.id.two_java);
        twoCView = rootView.findViewById(R.id.two_c);
        threeNetView = rootView.findViewById(R.id.three_net);
        twoPythonView = rootView.findViewById(R.id.two_python);
        closeDialogView = rootView.findViewById(R.id.close_dialog);
    }

    // Highlights the option that matches the saved level
    private void highlightLevel(Context context) {
        // Any value other than 1 to 8, 12 or 14 matches no branch below (the set is 1, 2, 3, 4, 5,
        // 6, 7, 8, 12, 14), so the options keep the styling the layout itself gives them.
        int level = UserPrefs.getLevel2(context);
        // In every branch the chosen view gets shape_switch_level_true with white text and every
        // other option gets shape_switch_level_false with gray_font, so exactly one option looks
        // selected when a branch matches.
        if (level == 1) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_true);
            lineTestView.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 2) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_true);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.white));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 3) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            onePsView.setTextColor(context.getResources().getColor(R.color.white));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 4) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_true);
            oneNetView.setTextColor(context.getResources().getColor(R.color.white));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 5) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoCView.setTextColor(context.getResources().getColor(R.color.white));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 6) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.white));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 8) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.white));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 12) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoMsView.setTextColor(context.getResources().getColor(R.color.white));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 7) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.white));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (level == 14) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_true);
            threeNetView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    // Highlights the clicked option, saves the level, notifies subscribers and closes the dialog
    @SuppressLint("ResourceAsColor")
    private void selectLevel(int option, Context context, int level) {
        // The option number says which view was clicked and the level number is what gets stored;
        // they differ for options 5 to 10, for example option 5 stores 12. An option outside 1 to
        // 10 matches no branch, so nothing is styled or saved and the dialog stays open.
        if (option == 1) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_true);
            lineTestView.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            // Saves the level handed in by the listener, not the option number, so for option 1
            // the stored value is 1.
            UserPrefs.setLevel(context, level);
            // Option 1 is the only branch that posts SelectTopMode(1); every other option posts
            // SelectTopMode(2), so subscribers can tell this option from the rest only by that
            // value.
            EventBus.getDefault().post(new SelectTopMode(1));
            // Closes the dialog right after the save and the post, so the restyling above is
            // visible only until dismissal; the dialog field itself is left non-null here.
            dialog.dismiss();
        } else if (option == 2) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_true);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.white));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 3) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            onePsView.setTextColor(context.getResources().getColor(R.color.white));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 4) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_true);
            oneNetView.setTextColor(context.getResources().getColor(R.color.white));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 5) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoMsView.setTextColor(context.getResources().getColor(R.color.white));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 6) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.white));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 7) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.white));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 8) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoCView.setTextColor(context.getResources().getColor(R.color.white));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 9) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_true);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.white));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            threeNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        } else if (option == 10) {
            lineTestView.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestView.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationView.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationView.setTextColor(context.getResources().getColor(R.color.gray_font));
            onePsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            onePsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            oneNetView.setBackgroundResource(R.drawable.shape_switch_level_false);
            oneNetView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoMsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoMsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoWpsView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoWpsView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoCView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoCView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoPythonView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoPythonView.setTextColor(context.getResources().getColor(R.color.gray_font));
            twoJavaView.setBackgroundResource(R.drawable.shape_switch_level_false);
            twoJavaView.setTextColor(context.getResources().getColor(R.color.gray_font));
            threeNetView.setBackgroundResource(R.drawable.shape_switch_level_true);
            threeNetView.setTextColor(context.getResources().getColor(R.color.white));
            UserPrefs.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(2));
            dialog.dismiss();
        }

    }

    /**
     * Attaches one listener per option plus the close listener; each option listener writes its
     * two preference strings before calling selectLevel, so those strings are stored before the
     * level is saved and the dialog closes. The context captured here is the one passed to show.
     */
    private void bindListeners(Context context) {
        lineTestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first four options all store the same pair, "3" with "applyType" and "1"
                // with "applyType2"; only the level passed to selectLevel tells them apart.
                PreferenceUtils.saveValue("3","applyType");
                PreferenceUtils.saveValue("1","applyType2");
                // For the first four options the option number and the level are equal, here both
                // 1.
                selectLevel(1, context, 1);
            }
        });
        publicFoundationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preference pair as option 1; the option and the level are both 2.
                PreferenceUtils.saveValue("3","applyType");
                PreferenceUtils.saveValue("1","applyType2");
                selectLevel(2, context, 2);
            }
        });
        onePsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preference pair as option 1; the option and the level are both 3.
                PreferenceUtils.saveValue("3","applyType");
                PreferenceUtils.saveValue("1","applyType2");
                selectLevel(3, context, 3);
            }
        });
        oneNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preference pair as option 1; the option and the level are both 4.
                PreferenceUtils.saveValue("3","applyType");
                PreferenceUtils.saveValue("1","applyType2");
                selectLevel(4, context, 4);
            }
        });
        twoMsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // twoMs, twoWps, twoJava, twoC and twoPython share the pair "11" with "applyType"
                // and "4" with "applyType2".
                PreferenceUtils.saveValue("11","applyType");
                PreferenceUtils.saveValue("4","applyType2");
                // Option 5 stores level 12, the value highlightLevel checks for twoMsView.
                selectLevel(5, context, 12);
            }
        });
        twoWpsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.saveValue("11","applyType");
                PreferenceUtils.saveValue("4","applyType2");
                // Option 6 stores level 8, the value highlightLevel checks for twoWpsView.
                selectLevel(6, context, 8);
            }
        });
        twoJavaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.saveValue("11","applyType");
                PreferenceUtils.saveValue("4","applyType2");
                // Option 7 stores level 7, the value highlightLevel checks for twoJavaView.
                selectLevel(7, context, 7);
            }
        });
        twoCView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.saveValue("11","applyType");
                PreferenceUtils.saveValue("4","applyType2");
                // Option 8 stores level 5, the value highlightLevel checks for twoCView.
                selectLevel(8, context, 5);
            }
        });
        twoPythonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.saveValue("11","applyType");
                PreferenceUtils.saveValue("4","applyType2");
                // Option 9 stores level 6, the value highlightLevel checks for twoPythonView.
                selectLevel(9, context, 6);
            }
        });
        threeNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only threeNet stores this pair, "12" with "applyType" and "9" with "applyType2".
                PreferenceUtils.saveValue("12","applyType");
                PreferenceUtils.saveValue("9","applyType2");
                // Option 10 stores level 14, the value highlightLevel checks for threeNetView.
                selectLevel(10, context, 14);
            }
        });
        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the saved level and both preference strings as they were and posts no
                // event.
                dialog.dismiss();
            }
        });
    }

    /**
     * Public close that also drops the dialog reference; the null check makes a second call, or a
     * call before any show, do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            // Dismiss hides the dialog and the cancel call that follows runs on the same instance
            // before the reference is cleared.
            dialog.dismiss();
            dialog.cancel();
            // Clearing the field releases the Dialog and, through it, the Context it was built
            // with.
            dialog = null;
        }
    }

    /**
     * Each call builds a new Dialog and view tree and replaces the old fields, so a dialog still
     * open from an earlier call is no longer reachable through this object. The steps run in a
     * fixed order: window flags, view lookup, highlighting, listeners, content, layout params,
     * then show.
     */
    public void show(Context context) {
        // SwitchDialogStyle is the theme resource passed to the Dialog constructor.
        dialog = new Dialog(context, R.style.SwitchDialogStyle);
        // Inflated with no parent; the view gets its parent only when setContentView attaches it
        // below.
        rootView = View.inflate(context, R.layout.switch_level_dialog, null);
        //设置window属性
        Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clearing translucent status lets the system-bar background flag set just above take
        // effect for the status bar.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The navigation bar stays translucent, so content can show behind it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The outer check is implied by the inner one; the light status bar flag exists from API
        // 23 (M) and asks for dark status bar icons, and older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Must come before highlightLevel and bindListeners, which use the view fields this fills.
        bindViews();

        // Styles the options from the saved level before the dialog appears, so the current choice
        // is visible on open.
        highlightLevel(context);

        // The listeners capture this context and use it when they save the level.
        bindListeners(context);

        // The views were styled and wired while detached; attaching them here keeps those
        // settings.
        dialog.setContentView(rootView);

        //设置点击外面关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        // Same window that the flags were set on above.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog布局大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions fill the screen, so the layout decides where its content sits inside the
        // window.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        //设置居中，具体可以看Gravity类
        params.gravity = Gravity.CENTER;

        // The attributes are written back to the window before show, so the dialog opens at full
        // size.
        window.setAttributes(params);
        // Shows the dialog; it then stays open until an option is picked, the close image is
        // tapped, the user touches outside it, or dismiss is called.
        dialog.show();
    }
}
