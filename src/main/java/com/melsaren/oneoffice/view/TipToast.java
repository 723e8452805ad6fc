/*
 * A Toast subclass with a custom centred layout whose text goes into one TextView. The static make
 * methods share a single instance, created on first use. Later calls only replace its text and, in
 * the WithDuration variants, its duration.
 */
package com.melsaren.oneoffice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.oneoffice.R;

public class TipToast extends Toast {
    /**
     * Built with the Context of the first call; later calls reuse it with that context, whatever
     * context they pass.
     */
    private static TipToast instance;
    private final TextView tipsText;
    private Context context;

    public TipToast(Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        tipsText = view.findViewById(R.id.tips_text);
        setView(view);
        // Because the instance is shared, a duration set by a WithDuration call stays in effect
        // for later makeTextRes and makeTextCharSequence calls.
        setDuration(Toast.LENGTH_SHORT);
    }

    public static TipToast makeTextRes(Context context, int resId) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(resId);
        return instance;
    }

    public static TipToast makeTextResWithDuration(Context context, int resId, int duration) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(resId);
        instance.setDuration(duration);
        return instance;
    }

    public static TipToast makeTextCharSequence(Context context, CharSequence s) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(s);
        return instance;
    }

    public static TipToast makeTextCharSequenceWithDuration(Context context, CharSequence s, int duration) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(s);
        instance.setDuration(duration);
        return instance;
    }


    /**
     * Overridden because the custom layout replaces the standard toast text; the resource is
     * resolved through the stored context.
     */
    @Override
    public void setText(int resId) {
        tipsText.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        tipsText.setText(s.toString());
    }

}
