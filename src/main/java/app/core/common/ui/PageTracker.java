package app.core.common.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Page views of the pages built on ReportingActivity: page, page id, source, category, screen and
 * type. The analytics back end they were reported to is not part of this tree, so the views stay
 * in memory, newest last.
 */
public final class PageTracker {
    public static final List<String[]> views = new ArrayList<>();

    private PageTracker() {
    }

    public static synchronized void reportPageView(String page, String pageId, String fromSource,
                                                   String category, String screenName, String type) {
        views.add(new String[]{page, pageId, fromSource, category, screenName, type});
    }
}
