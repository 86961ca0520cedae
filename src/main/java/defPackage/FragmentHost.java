package defPackage;

/** The activity that hosts the onboarding guide's pages and moves between them. */
public interface FragmentHost {
    void showOtherFragment();

    void showPaidFragment();

    void finishWithRedirect();
}
