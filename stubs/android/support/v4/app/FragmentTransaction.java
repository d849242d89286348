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

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    /**
     * Always allows state loss; the library's commit throws once the activity's state is saved.
     */
    public int commit() {
        return t.commitAllowingStateLoss();
    }
}
