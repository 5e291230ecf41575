/*
 * Fragment base that ties each fragment to the application object and to a PellevelLoader created
 * with this fragment as its PellevelLoadListener. doInBackground(Bundle) fetches the URL found
 * under "my_path". doInUI(Bundle) is an empty hook that subclasses override to use the result.
 * Subclasses also supply the view through createView. The int-tag callbacks are deprecated no-ops.
 */
package com.eldeto.otheractivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldeto.IcbcAppcation;
import com.eldeto.tools.PellevelLoader;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;
import com.pellevel.listener.PellevelLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * Base for fragments that load through PellevelLoader. Subclasses supply their view through
 * createView.
 */
public abstract class BaseFragment extends Fragment implements
        View.OnClickListener, PellevelLoadListener {

    protected abstract View createView();

    public PellevelLoader helper;

    public IcbcAppcation app;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Both fields are set before super.onCreate and stay null until onCreate runs, so subclass
        // code must not read them earlier.
        app = (IcbcAppcation) getActivity().getApplication();
        helper = PellevelLoader.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The whole view comes from createView; the inflater and container are not passed on to
        // it.
        return createView();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    @Deprecated
    public Object doInBackground(int tag) {
        return null;
    }

    @Override
    @Deprecated
    public void doInUI(Object result, int tag) {

    }

    @Override
    public Bundle doInBackground(Bundle data) {
        // On success the response body, decoded as UTF-8, goes into this same Bundle under
        // "responseData". On a caught failure the error is only logged, and the Bundle comes back
        // without that key.
        String url = data.getString("my_path");
        try {
            InputStream in = PellevelUrlConnection.getInputStream(getActivity(), url);
            String responseStr = new String(PellevelTools.inputStreamTobyte(in),
                    "UTF-8");
            data.putString("responseData", responseStr);
        } catch (SocketTimeoutException e) {
            PellevelTools.writeLog(e);
        } catch (NoNetworkActivityException e) {
            PellevelTools.writeLog(e);
        } catch (HttpServiceErrorException e) {
            PellevelTools.writeLog(e);
        } catch (IOException e) {
            PellevelTools.writeLog(e);
        }
        return data;
    }

    @Override
    public void doInUI(Bundle data) {

    }
}
