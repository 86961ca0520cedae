/*
 * Lists the media items of a device taken from MultiSelectActivity's pending item as selectable
 * rows and confirms the chosen ones. initView copies the pending device's items into items, binds
 * DateItemAdapter to selectedItems, and preselects everything when the select-all extra is true.
 * The toggle handler switches between selecting all and clearing. Confirming hands the selection
 * to a DeviceScanner, whose callback sets result 1001 and finishes. The pending item is reset to
 * null on destroy.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import app.feature.cleanup.main.DeviceScanner;
import cleaner.core.common.feature.dialog.ImageDialog;
import app.core.tools.ui.common.adapter.DateItemAdapter;
import app.core.ui.view.databinding.RecyclerListBinding;
import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import com.drakeet.multitype.MultiTypeAdapter;

public final class ImagePickerActivity extends ViewBindingActivity<RecyclerListBinding> {

    @Override
    public void initView(RecyclerListBinding binding, Bundle savedInstanceState) {
        binding.type.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // The device comes from shared static state, not from the intent, and if it is null the
        // list stays empty.
        BeaconDevice selected = MultiSelectActivity.Companion.getPendingItem();
        // If selection exists, load items from it
        if (selected != null) {
            Iterable<MediaItem> its = selected.getItems();
            if (its != null) {
                for (MediaItem mediaItem : its) {
                    items.add(mediaItem);
                }
            }
        }

        // Setup adapter
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MediaItem.class, new DateItemAdapter(selectedItems));
        binding.recycler.setAdapter(adapter);

        // This preselection leaves the selectAll field false, so the first toggle tap afterwards
        // takes the select-all branch.
        boolean selectAll = getIntent().getBooleanExtra(EXTRA_SELECT_ALL, false);
        if (selectAll) {
            selectedItems.addAll(items);
            adapter.notifyDataSetChanged();
        }

        binding.status.setOnClickListener((v) -> onConfirmClicked(this, v));
        binding.amountText.setOnClickListener((v) -> onToggleSelectAll(this, adapter, v));
        binding.image.setOnClickListener((v) -> onBackClicked(this, v));
    }

    @Override
    public RecyclerListBinding inflateBinding(LayoutInflater inflater) {
        return RecyclerListBinding.inflate(inflater);
    }

    public static final void onBackClicked(ImagePickerActivity activity, View it) {
        activity.finish();
    }

    public static final void onToggleSelectAll(ImagePickerActivity activity, MultiTypeAdapter adapter, View it) {
        // When the flag is true, the whole selection is dropped. Otherwise each missing item is
        // added once, with the contains check keeping duplicates out. For example, with 5 items
        // and 2 selected, the else branch adds 3 and the list ends with 5.
        if (activity.selectAll) {
            activity.selectedItems.clear();
            activity.selectAll = false;
        } else {
            for (MediaItem item : activity.items) {
                if (!activity.selectedItems.contains(item)) {
                    activity.selectedItems.add(item);
                }
            }

            activity.selectAll = true;
        }

        // initView always passes a non-null adapter here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public boolean selectAll;
    public static final void onConfirmClicked(ImagePickerActivity activity, View it) {
        ImageDialog dialog = new ImageDialog(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, false, 0, 28, null);
        dialog.show();

        ArrayList<MediaItem> selected = activity.selectedItems;
        // The scanner gets selectedItems as it stands at tap time, and an empty selection is not
        // filtered out before the dialog is shown.
        new DeviceScanner(selected) {
            @Override
            public void onDeviceFound(long size) {
                dialog.dismiss();
                // Result code 1001 is set before finish, so the caller receives it when this
                // screen closes.
                activity.setResult(1001);
                activity.finish();
            }
        };
    }

    public ArrayList<MediaItem> items = new ArrayList<>();
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    /**
     * These keys are read by initView, while the launcher builds its keys with separate decrypt
     * calls instead of reading these constants.
     */
    public static final String EXTRA_TITLE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String EXTRA_SELECT_ALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final ImagePickerLauncher Companion = new ImagePickerLauncher(null);

    public static final class ImagePickerLauncher {
        public ImagePickerLauncher() {
        }

        /**
         * The item parameter is not put in the intent, so the device reaches initView only through
         * MultiSelectActivity's pending item.
         */
        public final void launch(Context context, BeaconDevice item, String title, boolean selectAll) {
            Intent intent = new Intent(context, ImagePickerActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), selectAll);
            context.startActivity(intent);
        }
        public ImagePickerLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared pending device so that it is not read again after this screen closes.
        MultiSelectActivity.Companion.setPendingItem(null);
    }
}
