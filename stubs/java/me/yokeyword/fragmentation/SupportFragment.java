/*
 * Stand-in for the Fragmentation library's SupportFragment, which no registry serves.
 * Only what the app uses: _mActivity, set when attached, and onLazyInitView, called once
 * when the fragment's view is first ready.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!lazyInitDone) {
            lazyInitDone = true;
            // Runs directly in onViewCreated; the library waits until the fragment first becomes
            // visible.
            onLazyInitView(savedInstanceState);
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }
}
