package app.base.core.ui.search;

/** Told when the search bar has finished opening. */
public interface SearchListener {
    void onAnimationEnd();
}
