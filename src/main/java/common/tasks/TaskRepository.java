package common.tasks;

import java.util.ArrayList;
import java.util.List;

import app.core.main.feature.tools.AppCatalog;
import app.core.main.feature.tools.AppItem;
import app.util.AppProvider;

/** The power-save task's list: the user apps that can be launched (from {@link AppCatalog}). */
public final class TaskRepository {
    private TaskRepository() {
    }

    public static List<TaskItem> load() {
        List<TaskItem> items = new ArrayList<>();
        for (AppItem app : AppCatalog.INSTANCE.getApps(AppProvider.getContext())) {
            items.add(new TaskItem(app.getPackageName(), app.getLabel()));
        }
        return items;
    }
}
