package app.base.core.ui.search;

import java.util.ArrayList;

/** Receives the entries that a search filter kept for a query. */
public interface FilterResultListener {
    void onResult(String query, ArrayList data);
}
