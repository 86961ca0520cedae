/*
 * Shows one selectable media entry that arrives as JSON in the launching intent, and lets the user
 * toggle its selection, open it, or confirm deleting it. Launcher serializes the item and starts
 * the screen for a result with request code 101. initView runs loadItem to rebuild the item field
 * and fill the binding, then bindListeners. The item field is shared state: the checkbox handler
 * changes its selected flag, and putResult serializes it back with a deleted flag under result
 * code 202. initialChecked records the selection at load, so close and back can tell whether it
 * changed.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.common.ui.util.JsonUtils;
import cleaner.sdk.model.MediaItem;
import lib.ui.core.util.StatusBarUtils;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.ui.binding.ItemRowBinding;
import app.cleaner.core.ui.util.EntryListHelper;
import app.cleaner.core.ui.model.SelectableItem;
import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.common.support.util.FileOpener;
import app.core.common.support.util.SizeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;

public final class ItemDetailActivity extends ViewBindingActivity<ItemRowBinding>
{
    /**
     * Intent key for the boolean that sets whether nameText is shown; loadItem reads it with a
     * default of true.
     */
    public static final String EXTRA_SHOW_ACTIONS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Holder for the launch helpers; the null argument selects the marker constructor.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Built on the first delete click and reused after that; onDestroy dismisses and clears it.
     */
    public TextDialog deleteDialog;
    /**
     * Selection state captured in loadItem, compared with the item's current selection on close
     * and on back.
     */
    public boolean initialChecked;
    /**
     * Ended and cleared in onDestroy when set.
     */
    public AnimatorSet animator;
    /**
     * Stays null until loadItem parses the extra, and stays null if the extra is missing or empty
     * or fromJson returns null; every handler checks for that.
     */
    public SelectableItem item;

    /**
     * Prefers the item's URI, opened through FileOpener.openUri; otherwise opens the item's file
     * path as a File. The URI is read a second time before it is parsed.
     */
    public static final void openAttachment(final ItemDetailActivity activity, final View view) {
        final SelectableItem item = activity.item;
        String location = null;
        String uri;
        MediaItem media;
        if (item != null && (media = item.getItem()) != null) {
            uri = media.getUri();
        }
        else {
            uri = null;
        }
        // TextUtils.isEmpty treats null and "" alike, so an item with no media or no URI takes the
        // file-path branch.
        if (!TextUtils.isEmpty(uri)) {
            final SelectableItem current = activity.item;
            if (current != null) {
                final MediaItem currentMedia = current.getItem();
                if (currentMedia != null) {
                    location = currentMedia.getUri();
                }
            }
            FileOpener.openUri(activity, Uri.parse(location));
        }
        else {
            final SelectableItem current = activity.item;
            if (current != null) {
                final MediaItem currentMedia = current.getItem();
                if (currentMedia != null) {
                    location = currentMedia.getPath();
                }
            }
            FileOpener.openFile(activity, new File(location));
        }
    }

    public static final TextDialog getDeleteDialog(final ItemDetailActivity activity) {
        return activity.deleteDialog;
    }

    /**
     * The first click builds the dialog around the confirm action; later clicks show the same
     * instance again.
     */
    public static final void onDeleteClick(final ItemDetailActivity activity, final View view) {
        if (activity.deleteDialog == null) {
            // Runs when the deletion is confirmed in the dialog
            final class ConfirmDeleteAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                public final void onConfirm() {
                    // The result is set before finish so the caller receives deleted=true together
                    // with the serialized item.
                    ItemDetailActivity.returnResult(activity, true);
                    activity.finish();
                    final BaseDialog dialog = ItemDetailActivity.getDeleteDialog(activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                public ConfirmDeleteAction() {
                    super(0);
                }
            }
            activity.deleteDialog = new TextDialog(view.getContext(),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new ConfirmDeleteAction(),
                    28, null);
        }
        final TextDialog deleteDialog = activity.deleteDialog;
        if (deleteDialog != null) {
            deleteDialog.show();
        }
    }

    /**
     * Writes a result only when the selection changed, with deleted=false, then finishes. With a
     * null item, unchanged is false and putResultDefault runs, but putResult returns early, so no
     * result is set.
     */
    public static final void onCloseClick(final ItemDetailActivity activity, final View view) {
        final boolean initialChecked = activity.initialChecked;
        final SelectableItem item = activity.item;
        // Example: initialChecked is true and the user unchecks the box, so getSelected is false,
        // unchanged is false, and the changed item is posted back.
        final boolean unchanged = item != null && initialChecked == item.getSelected();
        if (!unchanged) {
            putResultDefault(activity, false, 1, null);
        }
        activity.finish();
    }

    /**
     * Updates the item only when the new state differs from its stored flag; nothing happens when
     * the item is null.
     */
    public static final void onCheckedChanged(final ItemDetailActivity activity, final CompoundButton button, final boolean checked) {
        final SelectableItem item = activity.item;
        final boolean same = item != null && item.getSelected() == checked;
        if (!same) {
            final SelectableItem current = activity.item;
            if (current != null) {
                current.setSelected(checked);
            }
        }
    }

    // Uses false for the result when bit 0 of the mask is set
    public static void putResultDefault(final ItemDetailActivity activity, final boolean deleted, final int mask, final Object unused) {
        // Every call here passes a mask of 1, so the posted deleted flag is always false.
        activity.putResult((mask & 1) != 0 ? false : deleted);
    }

    /**
     * Used only on the confirmed-delete path, with deleted=true.
     */
    public static final void returnResult(final ItemDetailActivity activity, final boolean deleted) {
        activity.putResult(deleted);
    }

    @Override
    public ItemRowBinding inflateBinding(final LayoutInflater inflater) {
        return ItemRowBinding.inflate(inflater);
    }

    public final void loadItem() {
        // A missing extra becomes "" and returns early below, leaving the views at their layout
        // defaults.
        String stringExtra = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String name = "";
        if (stringExtra == null) {
            stringExtra = "";
        }
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        final SelectableItem loaded = JsonUtils.fromJson(stringExtra, SelectableItem.class);
        this.item = loaded;
        if (loaded == null) {
            return;
        }
        int nameIndex = 0;
        boolean checked;
        if (loaded == null) {
            checked = false;
        }
        else {
            checked = loaded.getSelected();
        }
        // Recorded before setChecked, so both hold the loaded selection.
        this.initialChecked = checked;
        // No checked-change listener is attached yet, so this call does not reach
        // onCheckedChanged.
        this.binding.checkBox.setChecked(checked);
        // Defaults to true when the caller did not pass the extra.
        final boolean booleanExtra = this.getIntent().getBooleanExtra(EXTRA_SHOW_ACTIONS, true);
        this.binding.nameText.setVisibility(booleanExtra ? View.VISIBLE : View.GONE);
        final SelectableItem item = this.item;
        int iconIndex;
        MediaItem media;
        String path;
        // Finds the first match of a key string in the path, and the text after it selects the
        // icon. Without media or a path the index stays 0, and the icon name then falls back to
        // "".
        if (item != null && (media = item.getItem()) != null && (path = media.getPath()) != null) {
            iconIndex = StringsKt.indexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        }
        else {
            iconIndex = 0;
        }
        final SelectableItem itemForIcon = this.item;
        String iconName;
        if (itemForIcon != null) {
            final MediaItem mediaForIcon = itemForIcon.getItem();
            if (mediaForIcon != null) {
                final String pathForIcon = mediaForIcon.getPath();
                if (pathForIcon != null) {
                    // If indexOf finds no match it returns -1, so substring(0) yields the whole
                    // path. A match at index 5 yields the text from index 6 on.
                    iconName = pathForIcon.substring(iconIndex + 1);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    if (iconName == null) {
                        iconName = "";
                    }
                }
                else {
                    iconName = "";
                }
            }
            else {
                iconName = "";
            }
        }
        else {
            iconName = "";
        }
        // EntryListHelper.drawableFor maps the derived name to a drawable resource.
        this.binding.thumbnail
                .setImageResource(EntryListHelper.INSTANCE.drawableFor(iconName));
        final SelectableItem itemForNameIndex = this.item;
        if (itemForNameIndex != null) {
            final MediaItem mediaForNameIndex = itemForNameIndex.getItem();
            if (mediaForNameIndex != null) {
                final String pathForNameIndex = mediaForNameIndex.getPath();
                if (pathForNameIndex != null) {
                    // Repeats the search with the same arguments; the suffix after the match
                    // becomes the displayed name.
                    nameIndex = StringsKt.indexOf(pathForNameIndex, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
                }
            }
        }
        final SelectableItem itemForName = this.item;
        if (itemForName != null) {
            final MediaItem mediaForName = itemForName.getItem();
            if (mediaForName != null) {
                final String pathForName = mediaForName.getPath();
                if (pathForName != null) {
                    final String substring = pathForName.substring(nameIndex + 1);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    if (substring != null) {
                        name = substring;
                    }
                }
            }
        }
        // The derived name goes into sizeText, and the formatted size goes into metaText further
        // down.
        this.binding.sizeText.setText(name);
        final TextView dateText = this.binding.dateText;
        final String dateLabel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final SelectableItem itemForDate = this.item;
        String fullPath = null;
        Long date;
        MediaItem mediaForDate;
        if (itemForDate != null && (mediaForDate = itemForDate.getItem()) != null) {
            date = mediaForDate.getTime();
        }
        else {
            date = null;
        }
        // A label followed by the item's time, formatted with the pattern built above.
        dateText.setText(Intrinsics.stringPlus(dateLabel, format.format(date)));
        final TextView pathText = this.binding.pathText;
        final String pathLabel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final SelectableItem itemForPath = this.item;
        if (itemForPath != null) {
            final MediaItem mediaForPath = itemForPath.getItem();
            if (mediaForPath != null) {
                fullPath = mediaForPath.getPath();
            }
        }
        // A label followed by the item's full path.
        pathText.setText(Intrinsics.stringPlus(pathLabel, fullPath));
        final TextView fileSizeText = this.binding.metaText;
        final SelectableItem itemForSize = this.item;
        // Stays 0 when there is no item or media, and SizeFormatter formats that value.
        long size = 0L;
        if (itemForSize != null) {
            final MediaItem mediaForSize = itemForSize.getItem();
            if (mediaForSize != null) {
                size = mediaForSize.getSize();
            }
        }
        fileSizeText.setText(SizeFormatter.formatFileSize(size));
    }

    @Override
    public void initView(final ItemRowBinding viewBinding, final Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // loadItem must run before bindListeners, so that its programmatic setChecked does not
        // fire the selection handler.
        this.loadItem();
        this.bindListeners();
    }

    @Override
    public void onBackPressed() {
        // Same changed-selection test as onCloseClick, so back and close report the same way.
        final boolean initialChecked = this.initialChecked;
        final SelectableItem item = this.item;
        boolean b;
        if (item != null && initialChecked == item.getSelected()) {
            b = true;
        }
        else {
            b = false;
        }
        if (!b) {
            putResultDefault(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Ending the animator and dismissing the dialog keeps them from outliving the destroyed
        // window; both fields are cleared afterwards.
        super.onDestroy();
        final AnimatorSet animator = this.animator;
        if (animator != null) {
            animator.end();
        }
        this.animator = null;
        final BaseDialog deleteDialog = this.deleteDialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        this.deleteDialog = null;
    }

    /**
     * Serializes the current item, including any selection change, together with the deleted flag.
     * With a null item it returns before setResult, so the caller gets whatever result was set
     * before.
     */
    public final void putResult(final boolean deleted) {
        final Intent intent = new Intent();
        final SelectableItem item = this.item;
        if (item == null) {
            return;
        }
        Intrinsics.checkNotNull(item);
        final String json = JsonUtils.toJson(item);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deleted);
        // The caller sees result code 202 with both extras; a later call overwrites an earlier
        // one.
        this.setResult(202, intent);
    }

    /**
     * Maps detailText to open, nameText to delete, the checkbox to selection, and icon to close.
     */
    public final void bindListeners() {
        this.binding.detailText.setOnClickListener(view -> openAttachment(this, view));
        this.binding.nameText.setOnClickListener(view -> onDeleteClick(this, view));
        this.binding.checkBox
                .setOnCheckedChangeListener((button, checked) -> onCheckedChanged(this, button, checked));
        this.binding.icon.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Static entry point that packs an item into an intent and starts this screen for a result.
     */
    public static final class Launcher
    {
        public Launcher() {}

        // Uses true for showActions when bit 2 of the mask is set
        public static void startActivityDefault(final Launcher launcher, final Activity activity,
                final SelectableItem item, final boolean showActions, final int mask, final Object unused) {
            // With bit 2 set in the mask, showActions becomes true whatever value was passed.
            launcher.startActivity(activity, item, (mask & 4) != 0 ? true : showActions);
        }

        /**
         * The item is serialized to JSON and put with showActions into the intent; request code
         * 101 comes back to the calling activity's onActivityResult.
         */
        public final void startActivity(final Activity activity, final SelectableItem item, final boolean showActions) {
            final Intent intent = new Intent(activity, ItemDetailActivity.class);
            final String json = JsonUtils.toJson(item);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showActions);
            activity.startActivityForResult(intent, 101);
        }

        /**
         * Exists only so the holder field can be built with a null marker argument; it delegates
         * to the no-argument constructor.
         */
        public Launcher(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
