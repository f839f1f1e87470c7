/*
 * Modal dialog showing only a spinner; it cannot be cancelled by the user, so whoever shows it
 * must dismiss it.
 */
package com.velrarix.caibuting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }
}
