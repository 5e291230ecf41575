/*
 * Fragment base that gives subclasses a centered short busy toast and remembers its host only when
 * attached to a SingleFragmentActivity.
 */
package com.eldeto.otheractivity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

public class ToastFragment extends Fragment {

    /**
     * Needs an attached activity, because the toast takes it as its context.
     */
    protected void showBusyToast() {
        Activity activity = this.getActivity();
        Toast toast = Toast.makeText(activity, "服务器忙，请稍后再试_", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private SingleFragmentActivity host;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        if (act instanceof SingleFragmentActivity) {
            host = (SingleFragmentActivity) act;
        }
    }

}
