/*
 * Gives typed access to the views of the list_item layout, whose root is a RelativeLayout. inflate
 * builds the layout detached, optionally adds it to parent, and delegates to bind. bind can also
 * wrap a root inflated elsewhere. It runs twenty lookups in a fixed order, each nested inside the
 * success of the previous one, and constructs the binding only if all of them return a view. When
 * one returns null the chain stops and a NullPointerException names that id, so ids later in the
 * order are never tried.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.videocleaning.R;

public final class ListItemBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The first view bind requires; if it is missing, no other lookup runs and the error names
     * content_frame.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.item_icon, whereas the other bindings in this package use R.id.icon for
     * their icon field.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView badge;

    /**
     * The four row fields map to first_row through fourth_row, and bind looks them up in that
     * order.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final RelativeLayout header;

    /**
     * Found under R.id.recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView actionText;

    public ListItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull FrameLayout extraFrame, @NonNull ImageView icon, @NonNull ImageView arrow, @NonNull ImageView badge, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow, @NonNull RelativeLayout header, @NonNull RelativeLayout footer, @NonNull RecyclerView recyclerView, @NonNull ImageView moreIcon, @NonNull View divider, @NonNull TextView infoText, @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView summaryText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.icon = icon;
        this.arrow = arrow;
        this.badge = badge;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.header = header;
        this.recyclerView = recyclerView;
        this.moreIcon = moreIcon;
        this.summaryText = summaryText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with false so it can provide layout parameters while the attach
        // decision stays with the flag below.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // attachToParent true with a null parent fails at addView, so parent is required in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // id stays outside the nested blocks; on failure it holds the last id tried, which is the
        // one whose lookup returned null.
        View view = rootView;
        id = R.id.content_frame;
        // Each findViewById searches the whole tree under the root, so views may sit at any depth,
        // but an id repeated in the tree yields only the first match found.
        FrameLayout contentFrame = view.findViewById(id);
        if (contentFrame != null) {
            id = R.id.title_text;
            TextView titleText = view.findViewById(id);
            if (titleText != null) {
                id = R.id.extra_frame;
                FrameLayout extraFrame = view.findViewById(id);
                if (extraFrame != null) {
                    id = R.id.item_icon;
                    ImageView icon = view.findViewById(id);
                    if (icon != null) {
                        id = R.id.arrow;
                        ImageView arrow = view.findViewById(id);
                        if (arrow != null) {
                            id = R.id.badge;
                            ImageView badge = view.findViewById(id);
                            if (badge != null) {
                                id = R.id.first_row;
                                LinearLayout firstRow = view.findViewById(id);
                                if (firstRow != null) {
                                    id = R.id.second_row;
                                    LinearLayout secondRow = view.findViewById(id);
                                    if (secondRow != null) {
                                        id = R.id.third_row;
                                        LinearLayout thirdRow = view.findViewById(id);
                                        if (thirdRow != null) {
                                            id = R.id.fourth_row;
                                            LinearLayout fourthRow = view.findViewById(id);
                                            if (fourthRow != null) {
                                                id = R.id.header;
                                                // header and footer are both typed as
                                                // RelativeLayout; a view with either id but of
                                                // another class throws ClassCastException at the
                                                // assignment instead of reaching the null path.
                                                RelativeLayout header = view.findViewById(id);
                                                if (header != null) {
                                                    id = R.id.footer;
                                                    RelativeLayout footer = view.findViewById(id);
                                                    if (footer != null) {
                                                        id = R.id.recycler_view;
                                                        RecyclerView recyclerView = view.findViewById(id);
                                                        if (recyclerView != null) {
                                                            id = R.id.more_icon;
                                                            ImageView moreIcon = view.findViewById(id);
                                                            if (moreIcon != null) {
                                                                id = R.id.divider;
                                                                // divider is typed as plain View, so a view of any
                                                                // class with this id passes this step.
                                                                View divider = view.findViewById(id);
                                                                if (divider != null) {
                                                                    id = R.id.info_text;
                                                                    TextView infoText = view.findViewById(id);
                                                                    if (infoText != null) {
                                                                        id = R.id.count_text;
                                                                        TextView countText = view.findViewById(id);
                                                                        if (countText != null) {
                                                                            id = R.id.date_text;
                                                                            TextView dateText = view.findViewById(id);
                                                                            if (dateText != null) {
                                                                                // Worked case: if every view up to date_text is
                                                                                // present but summary_text is missing, id is
                                                                                // R.id.summary_text when the chain ends, and
                                                                                // action_text is never looked up.
                                                                                id = R.id.summary_text;
                                                                                TextView summaryText = view.findViewById(id);
                                                                                if (summaryText != null) {
                                                                                    id = R.id.action_text;
                                                                                    TextView actionText = view.findViewById(id);
                                                                                    if (actionText != null) {
                                                                                        // Only reached when all twenty lookups succeeded;
                                                                                        // the root cast requires the list_item root to be a
                                                                                        // RelativeLayout.
                                                                                        return new ListItemBinding((RelativeLayout) view, contentFrame, titleText, extraFrame, icon, arrow, badge, firstRow, secondRow, thirdRow, fourthRow, header, footer, recyclerView, moreIcon, divider, infoText, countText, dateText, summaryText, actionText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception text is the decrypted prefix concatenated with the full resource name from
        // getResourceName for the id that failed.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
