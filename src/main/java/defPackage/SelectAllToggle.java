package defPackage;

import app.cleaner.main.ui.binding.ListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 条目选中状态变化回调
 * 同步标题与全选复选框的状态
 */
public final class SelectAllToggle extends Lambda implements Function1 {
        public final ListBinding binding;
        public final DocumentListActivity activity;

        public SelectAllToggle(ListBinding binding,DocumentListActivity documentListActivity) {
            super(1);
            this.binding = binding;
            this.activity = documentListActivity;
        }

        @Override
        public Object invoke(Object obj) {
            setSelectedState(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void setSelectedState(boolean selected) {
            if (selected) {
                this.binding.titleView.setSelected(true);
                if (DocumentListActivity.checkAllSelected(this.activity)) {
                    this.binding.selectAllCheckBox.setChecked(true);
                }
            } else {
                this.binding.titleView.setSelected(DocumentListActivity.hasAnySelected(this.activity));
                this.binding.selectAllCheckBox.setChecked(false);
            }
        }

    }
