package com.pellevel.listener;

import android.os.Bundle;

/**
 * 加载监听：doInBackground 在工作线程取数据，doInUI 在主线程显示结果
 */
public interface PellevelLoadListener {

    /** "my_path" of data is fetched and its text put under "responseData". */
    Bundle doInBackground(Bundle data);

    /** "load_code" tells which request the "responseData" answers. */
    void doInUI(Bundle data);

    @Deprecated
    Object doInBackground(int tag);

    @Deprecated
    void doInUI(Object result, int tag);
}
