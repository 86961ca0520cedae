/*
 * Function1 handed to SelectableAdapter that takes a selection flag and keeps the title view and
 * select-all box in step with the activity's items. A true flag turns the title on and checks the
 * box only once every item is selected. A false flag unchecks the box and keeps the title on only
 * while some item is still selected.
 */
package defPackage;

import app.core.common.ui.binding.ListPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 条目选中状态变化回调
 * 同步标题与全选复选框的状态
 */
public final class SelectAllToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public final ListPanelBinding binding;
        public final DocumentListActivity activity;

        public SelectAllToggle(ListPanelBinding binding,DocumentListActivity documentListActivity) {
            // Arity 1 matches the single Boolean parameter of Function1.
            super(1);
            this.binding = binding;
            this.activity = documentListActivity;
        }

        @Override
        public Unit invoke(Boolean obj) {
            setSelectedState(obj.booleanValue());
            return Unit.INSTANCE;
        }

        public final void setSelectedState(boolean selected) {
            if (selected) {
                this.binding.titleView.setSelected(true);
                if (DocumentListActivity.checkAllSelected(this.activity)) {
                    this.binding.selectBox.setChecked(true);
                }
            } else {
                // The title's state gates the confirm dialog in DocumentListActivity, so clearing
                // it when nothing is selected stops an empty confirmation.
                this.binding.titleView.setSelected(DocumentListActivity.hasAnySelected(this.activity));
                this.binding.selectBox.setChecked(false);
            }
        }

    }
