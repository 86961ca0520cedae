/*
 * Card data for the result header: ResultViewHolder reads action to decide whether to refresh the
 * count, and reads kind to show the button.
 */
package av.result.list;

import app.ui.adapter.CardItem;

import core.module.registry.ModuleRegistry;

public class ResultItem implements CardItem {
    public CharSequence title;
    public CharSequence summary;
    public Action action;
    public ModuleRegistry.ItemKind kind;

    @Override
    public int getType() {
        return 5;
    }

    public interface Action {
    }
}
