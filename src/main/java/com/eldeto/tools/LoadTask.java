/*
 * Runs the PellevelLoader listener's doInBackground with the first Bundle off the UI thread. On
 * the UI thread it then dismisses the progress dialog and passes the result to listener.doInUI.
 * With a null listener the result is null and neither callback runs.
 */
package com.eldeto.tools;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

/**
 * 加载任务
 */
class LoadTask extends AsyncTask<Bundle, Void, Bundle> {

    final PellevelLoader owner;
    private final ProgressDialog dialog;

    LoadTask(PellevelLoader owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected Bundle doInBackground(Bundle... bundle) {
        Bundle result = null;
        if (owner.listener != null) {
            result = owner.listener.doInBackground(bundle[0]);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Bundle result) {
        deliverResult(result);
    }


    protected void deliverResult(Bundle result) {
        // The dialog is dismissed only if it is showing, so it is left alone when the loader never
        // showed it. A failed dismissal is logged, so doInUI still runs.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e("PellevelLoad", "取消加载框时出现异常", e);
            }
        }
        if (owner.listener != null) {
            owner.listener.doInUI(result);
        }
    }
}
