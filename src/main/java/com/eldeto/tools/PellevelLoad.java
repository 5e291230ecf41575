/*
 * Runs caller-supplied work on an AsyncTask and delivers its result on the UI thread, optionally
 * behind a progress dialog. The PellevelLoadListener does the work: its doInBackground runs off
 * the main thread, and its doInUI receives the result after the dialog is dismissed. The
 * Bundle-based load overloads funnel into load(Context, boolean, Bundle). The deprecated Integer
 * overloads start one task per code and close the shared dialog once every task has finished.
 * Dialog text and drawable come from static settings shared by all instances.
 */
package com.eldeto.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.pellevel.listener.PellevelLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PellevelLoad {
    private PellevelLoadListener listener;

    /**
     * 不是单例
     *
     * @param listener
     * @return
     */
    public static PellevelLoad getAloneInstance(PellevelLoadListener listener) {
        // Builds a fresh instance on every call, so its listener is not shared with the instance
        // returned by getInstance.
        PellevelLoad temp = new PellevelLoad();
        temp.listener = listener;
        return temp;
    }

    private static PellevelLoad load;

    private PellevelLoad() {

    }

    /**
     * Lazily creates one shared instance under the class lock. Each call replaces that instance's
     * listener, and tasks read the field when they run, so pending work from an earlier caller
     * reports to the newest listener.
     */
    protected synchronized static PellevelLoad getInstance(PellevelLoadListener listener) {
        if (load == null) {
            load = new PellevelLoad();
        }
        load.listener = listener;
        return load;
    }

    public void setListener(PellevelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no custom value, so the dialog keeps its platform drawable and layout.
     */
    public static int defaultLoadStyle = -1;
    public static int defaultLoadResource = -1;
    private static String dialogMessage = "数据正在加载中,请稍候...";

    public static void setDefaultLoadStyle(int defaultLoadStyle) {
        PellevelLoad.defaultLoadStyle = defaultLoadStyle;
    }

    /**
     * 设置进度条信息
     *
     * @param dialogMessage
     */
    public static void setDialogMessage(String dialogMessage) {
        PellevelLoad.dialogMessage = dialogMessage;
    }

    /**
     * @param hasLoading 是否显示加载框
     * @param bundle
     */
    public void load(Context context, boolean hasLoading, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The dialog is always constructed but shown only when hasLoading is true; otherwise
        // onPostExecute finds it not showing and skips dismissal.
        final ProgressDialog dialog = new ProgressDialog(context);
        if (hasLoading) {
            dialog.setMessage(dialogMessage);
            if (defaultLoadResource != -1) {
                dialog.setContentView(defaultLoadResource);
            }
            if (defaultLoadStyle != -1) {
                dialog.setIndeterminateDrawable(context.getResources().getDrawable(defaultLoadStyle));
            }
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            dialog.setCancelable(false);
            Utils.safeShowDialog(dialog);
        }
        AsyncTask<Bundle, Integer, Bundle> load = new AsyncTask<Bundle, Integer, Bundle>() {

            @Override
            protected Bundle doInBackground(Bundle... bundles) {
                Bundle result = null;
                if (listener != null) {
                    // Only the first element is read, which matches the single bundle passed to
                    // execute; with no listener the result stays null and doInUI is skipped too.
                    result = listener.doInBackground(bundles[0]);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bundle result) {

                if (dialog != null && dialog.isShowing()) {
                    try {
                        // A failing dismiss, for example when the hosting window is gone, is
                        // logged rather than thrown so doInUI still runs.
                        dialog.dismiss();
                    } catch (Exception e) {
                        Log.e("PellevelLoad", "取消加载框时出现异常", e);
                    }
                }

                if (listener != null)
                    listener.doInUI(result);

            }
        };
        load.execute(bundle);
    }

    /**
     * 以my_path 作为key
     */

    public void load(Context context, boolean hasLoading, String my_path) {
        // The listener reads the path back from the "my_path" key of the Bundle it receives in
        // doInBackground.
        Bundle bundle = new Bundle();
        bundle.putString("my_path", my_path);
        load(context, hasLoading, bundle);
    }

    public void load(Context context, String my_path) {
        Bundle bundle = new Bundle();
        bundle.putString("my_path", my_path);
        this.load(context, bundle);
    }

    public void load(Context context, Bundle bundle) {
        this.load(context, true, bundle);
    }

    public void load(Context context, String my_path, int cache_mode) {
        Bundle bundle = new Bundle();
        bundle.putString("my_path", my_path);
        // Adds the mode under "cacheMode" beside "my_path", and the dialog is always shown.
        bundle.putInt("cacheMode", cache_mode);
        this.load(context, bundle);
    }

    public void load(Context context, Bundle bundle, int cache_mode) {
        this.load(context, true, bundle);
    }

    /**
     * 已经弃用 请使用load(Context context, Bundle bundle)
     */
    @Deprecated
    public void load(Context context, Integer... loadCode) {
        this.load(context, true, loadCode);
    }

    /**
     * @param hasloding 是否显示加载框，所有任务完成后关闭
     */
    @Deprecated
    public void load(Context context, boolean hasloding, Integer... loadCode) {
        List<Integer> list;
        final ProgressDialog dialog = new ProgressDialog(context);
        if (hasloding) {

            dialog.setMessage(dialogMessage);
            if (defaultLoadResource != -1) {
                dialog.setContentView(defaultLoadResource);
            }
            if (defaultLoadStyle != -1) {
                dialog.setIndeterminateDrawable(context.getResources().getDrawable(defaultLoadStyle));
            }
            // Unlike the Bundle path, the user may dismiss this dialog with back, though not by
            // touching outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Utils.safeShowDialog(dialog);

        }
        // Acts as a countdown with one entry per code: each finished task removes the head
        // element, and the dialog closes once the list is empty. With codes 3 and 7, the first
        // task to finish leaves size 1 and the second leaves 0 and dismisses.
        list = new ArrayList<Integer>(Arrays.asList(loadCode));
        // Each code gets its own AsyncTask, so completion order is not tied to the order of the
        // codes.
        for (final int i : loadCode) {
            AsyncTask<String, Integer, Object> load = new AsyncTask<String, Integer, Object>() {
                @Override
                protected Object doInBackground(String... s) {
                    Object object = null;
                    if (PellevelLoad.this.listener != null)
                        object = PellevelLoad.this.listener.doInBackground(i);
                    return object;
                }

                @Override
                protected void onPostExecute(Object result) {
                    // If the user has cancelled the dialog, this returns before doInUI, so results
                    // from tasks finishing after cancellation are not delivered.
                    if (hasloding) {
                        if (!dialog.isShowing()) {
                            return;
                        }
                        list.remove(0);
                        if (list.size() == 0) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.e("PellevelLoad", "取消加载框时出现异常", e);
                            }
                        }

                    }
                    // Passes the code along with the result so one listener can tell the tasks
                    // apart.
                    if (listener != null)
                        listener.doInUI(result, i);
                }
            };
            load.execute("");
        }

    }


}
