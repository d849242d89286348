// Stand-in for support-v4 Fragment (ProGuard names) over the framework android.app.Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }

    public Context c() {
        return getContext();
    }

    public FragmentActivity d() {
        return (FragmentActivity) getActivity();
    }

    public Resources e() {
        return getResources();
    }

    public FragmentManager f() {
        return new FragmentManager(getChildFragmentManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        l();
    }

    @Override
    public void onResume() {
        super.onResume();
        m();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        p();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void l() {
    }

    public void m() {
    }

    public void p() {
    }

    public void q() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
