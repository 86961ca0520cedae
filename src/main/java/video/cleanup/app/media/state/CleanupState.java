package video.cleanup.app.media.state;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CleanupState {
    public final static CleanupState INSTANCE = new CleanupState();

    public static final ArrayList<MediaItem> items = new ArrayList<>();

    public static MediaItem currentItem;

    public static final LinkedHashSet<MediaItem> selectedItems = new LinkedHashSet<>();

    // === МЕТОДЫ ДЛЯ СПИСКА МЕДИАФАЙЛОВ ===

    /**
     * Получить все медиафайлы
     */
    public final List<MediaItem> getItems() {
        return items;
    }

    /**
     * Установить список медиафайлов
     */
    public final void setItems(List<MediaItem> items_) {
        items.clear();
        items.addAll(items_);
    }

    /**
     * Очистить все медиафайлы
     */
    public final void clearItems() {
        items.clear();
    }

    // === МЕТОДЫ ДЛЯ ТЕКУЩЕГО ЭЛЕМЕНТА ===

    /**
     * Получить текущий медиафайл
     */
    public final MediaItem getCurrentItem() {
        return currentItem;
    }

    /**
     * Установить текущий медиафайл
     */
    public final void setCurrentItem(MediaItem media) {
        currentItem = media;
    }

    /**
     * Очистить текущий медиафайл
     */
    public final void clearCurrentItem() {
        currentItem = null;
    }

    // === МЕТОДЫ ДЛЯ ВЫБРАННЫХ ЭЛЕМЕНТОВ ===

    /**
     * Получить все выбранные медиафайлы
     */
    public final LinkedHashSet<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Добавить набор медиафайлов к выбранным
     */
    public final void addSelectedItems(Set<MediaItem> set) {
        if (selectedItems.isEmpty()) {
            selectedItems.addAll(set);
        } else {
            for (MediaItem item : set) {
                selectedItems.add(item);
            }
        }
    }

    /**
     * Очистить все выбранные медиафайлы
     */
    public final void clearSelectedItems() {
        selectedItems.clear();
    }
}
