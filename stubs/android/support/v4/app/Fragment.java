// Stand-in for support-v4 Fragment over the framework android.app.Fragment (f() = getChildFragmentManager, final there).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }

    public FragmentManager f() {
        return new FragmentManager(getChildFragmentManager());
    }
}
