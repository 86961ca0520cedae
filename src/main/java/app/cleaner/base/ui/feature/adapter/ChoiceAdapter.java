/*
 * Shows four choice rows in a RecyclerView, each with a label and an icon that reflect its
 * ChoiceItem state, and gives the last row a layout with a free-text field. Clicking a row changes
 * states in the shared items list: a row in state -1 resets every item to 0 and selects itself,
 * while rows in state 0 or 1 toggle. The text field is shown and focused only while the last item
 * is in state 1. Text typed there is kept in inputText and cut back to maxLength characters.
 * getItemCount is fixed at 4, so items must hold at least four entries.
 */
package app.cleaner.base.ui.feature.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.splash.progress.StringDecryptor;
import app.cleaner.base.ui.feature.model.ChoiceItem;
import app.core.common.support.util.ToastHelper;

import java.util.Iterator;
import java.util.List;

import trade.cleanup.matrices.adintercept.R;

public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Shared with the caller and changed in place by the click handler, so whoever supplied the
     * list sees the new states.
     */
    public final List<ChoiceItem> items;
    /**
     * Holds the last field text that fit within maxLength and starts empty. It is only written
     * from the input row's text watcher.
     */
    public String inputText;
    /**
     * Fixed at 200 by the constructor and read by the watcher on each edit.
     */
    public final int maxLength;
    /**
     * Only read while binding, so a change takes effect on the next rebind.
     */
    public boolean darkTheme;

    public ChoiceAdapter(Context context, List<ChoiceItem> items) {
        this.context = context;
        this.items = items;
        this.maxLength = 200;
        this.inputText = "";
    }

    public final String getInputText() {
        return this.inputText;
    }

    public final void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public final boolean getDarkTheme() {
        return this.darkTheme;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<ChoiceItem> getItems() {
        return this.items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // getItemViewType returns 0 for every row except the last, so only the last row gets the
        // layout with the text field.
        if (viewType == 0) {
            layoutId = R.layout.item_choice;
        } else {
            layoutId = R.layout.item_choice_input;
        }

        // With a null parent the root's layout parameters from the XML are not applied.
        View view = RelativeLayout.inflate(this.context, layoutId, null);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The watcher is attached once per holder at creation, so rebinding a holder does not
        // stack more watchers.
        if (viewType != 0) {
            View inputView = holder.itemView.findViewById(R.id.et_input);
            if (inputView == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            EditText inputField = (EditText) inputView;
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // Cut the input back to the limit and tell the user
                    if (text.length() > ChoiceAdapter.this.getMaxLength()) {
                        inputField.setVisibility(View.VISIBLE);
                        // The truncating setText fires this watcher again with exactly maxLength
                        // characters, and that pass stores the text through the else branch. For
                        // example, pasting to 250 characters keeps the first 200.
                        inputField.setText(s.subSequence(0, ChoiceAdapter.this.getMaxLength()));
                        // Moves the cursor to the end of the kept text.
                        Selection.setSelection(inputField.getText(), ChoiceAdapter.this.getMaxLength());
                        ToastHelper.showToast(ChoiceAdapter.this.getContext(), ChoiceAdapter.this.getContext().getString(R.string.input_too_long), 0);
                    } else {
                        ChoiceAdapter.this.setInputText(text);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ChoiceAdapter.ItemViewHolder holder, int position) {
        holder.getTitle().setText(this.items.get(position).getLabel());
        // -1 shows the default icon, 1 the checked icon, and any other value the unchecked icon.
        holder.getIcon().setImageResource(this.items.get(position).getState() == -1 ? R.drawable.ic_choice_default : (this.items.get(position).getState() == 1 ? R.drawable.ic_choice_checked : R.drawable.ic_choice_unchecked));
        // Only the last row's layout contains et_input, so this lookup must stay limited to that
        // position.
        if (position == this.getItemCount() - 1) {
            boolean isFocused = this.items.get(position).getState() == 1;
            EditText inputField = (EditText) holder.itemView.findViewById(R.id.et_input);
            if (isFocused) {
                inputField.requestFocus();
                inputField.setVisibility(View.VISIBLE);
            } else {
                inputField.clearFocus();
                inputField.setVisibility(View.GONE);
            }

            // Hint colour follows darkTheme and is re-applied on every bind of the last row.
            inputField.setHintTextColor(inputField.getContext().getResources().getColor(this.getDarkTheme() ? R.color.hint_dark : R.color.hint_light));
        }

        // A new listener is set on every bind and keeps the position it was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1: nothing chosen yet, the first choice resets all items; 0 and 1 toggle
                int state = items.get(position).getState();
                if (state != -1) {
                    if (state != 0) {
                        // Any state other than -1, 0 or 1 leaves the click with no effect.
                        if (state == 1) {
                            items.get(position).setState(0);
                            notifyItemChanged(position);
                        }
                    } else {
                        items.get(position).setState(1);
                        notifyItemChanged(position);
                    }
                } else {
                    // For example, states [-1,-1,-1,-1] with a click on row 2 become [0,0,1,0].
                    // notifyDataSetChanged is used because every row may have changed.
                    Iterator<ChoiceItem> iterator = items.iterator();

                    while (iterator.hasNext()) {
                        iterator.next().setState(0);
                    }

                    items.get(position).setState(1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count: positions 0 to 3 are always requested, whatever the size of items.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 returns 1 (input row); positions 0 to 2 return 0.
        return position != this.getItemCount() - 1 ? 0 : 1;
    }

    /**
     * Finds title and icon once per inflated view so binds reuse them.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public ItemViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.icon = (ImageView) view.findViewById(R.id.icon);
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getIcon() {
            return this.icon;
        }
    }
}
