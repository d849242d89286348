// Stand-in for support-v4 FragmentTransaction: wraps the framework android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        t.add(containerId, fragment);
        return this;
    }

    public FragmentTransaction a(int containerId, Fragment fragment) {
        return add(containerId, fragment);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction b(int containerId, Fragment fragment) {
        return replace(containerId, fragment);
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    public FragmentTransaction b(Fragment fragment) {
        return show(fragment);
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    public FragmentTransaction a(Fragment fragment) {
        return hide(fragment);
    }

    public int commit() {
        return t.commitAllowingStateLoss();
    }

    public int b() {
        return commit();
    }
}
