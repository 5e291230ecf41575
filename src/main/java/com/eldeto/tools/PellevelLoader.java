/*
 * Starts a LoadTask that runs a PellevelLoadListener, optionally behind a non-cancelable
 * ProgressDialog. create stores the listener. load replaces a null Bundle with an empty one, sets
 * up and shows the dialog when asked, and then executes the task. The static resource ids apply to
 * every loader, and -1 means unset.
 */
package com.eldeto.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.pellevel.listener.PellevelLoadListener;

public class PellevelLoader {

    public static int indeterminateDrawableRes = -1;
    public static int contentViewRes = -1;
    private static String loadingMessage = "数据正在加载中,请稍候...";

    PellevelLoadListener listener;

    private PellevelLoader (){}

    public static PellevelLoader create(PellevelLoadListener listener) {
        PellevelLoader loader = new PellevelLoader();
        loader.listener = listener;
        return loader;
    }

    public void load(Context context, Bundle bundle) {
        load(context, true, bundle);
    }

    public void load(Context context, boolean dialogEnabled, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The dialog is always created and passed to LoadTask, even when it is not shown. LoadTask
        // dismisses it only if it is showing.
        ProgressDialog dialog = new ProgressDialog(context);
        if (dialogEnabled) {
            dialog.setMessage("数据正在加载中,请稍后...");
            if (contentViewRes != -1) {
                dialog.setContentView(contentViewRes);
            }
            if (indeterminateDrawableRes != -1) {
                dialog.setIndeterminateDrawable(context.getResources().getDrawable(indeterminateDrawableRes));
            }
            // Since the dialog is non-cancelable, the user can't back out until the task's result
            // is delivered.
            dialog.setCancelable(false);
            FundUtils.showDialogSafely(dialog);
        }
        new LoadTask(this, dialog).execute(bundle);

    }
}
