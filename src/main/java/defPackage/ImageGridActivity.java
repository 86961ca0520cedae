/*
 * Shows images from an image-type scan in a three-column grid and lets the user delete a selection
 * of them. initView builds the adapter over allImages, registers SelectionStyler with
 * selectedImages, and starts loadImages, whose callback refills allImages from the children of
 * each item of each reported device. A delete tap hands selectedImages to a DeviceScanner, whose
 * callback removes those entries from allImages and clears the selection. Both paths show a
 * progress dialog that their callback dismisses, and the image scan is cancelled when the activity
 * is destroyed.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.feature.cleanup.main.DeviceScanner;
import app.feature.cleanup.main.ScanController;
import app.core.ui.view.databinding.ListScreenBinding;
import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.ImageDialog;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.drakeet.multitype.MultiTypeAdapter;

public final class ImageGridActivity extends ViewBindingActivity<ListScreenBinding> {

    public static final void onDeleteClicked(ImageGridActivity activity, View it) {
        // The dialog is shown before the emptiness check, so an empty or null selection makes it
        // appear and be dismissed at once.
        ImageDialog dialog = new ImageDialog(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, false, 0, 28, null);
        dialog.show();

        ArrayList<MediaItem> selected = activity.selectedImages;
        boolean isEmpty = selected == null || selected.isEmpty();
        if (isEmpty) {
            dialog.dismiss();
            return;
        }

        ArrayList<MediaItem> selectedx = activity.selectedImages;
        // The instance is not stored, and only its onDeviceFound callback acts on the result. The
        // size it receives is not used.
        new DeviceScanner(selectedx) {
            @Override
            public void onDeviceFound(long size) {
                for (MediaItem selected : activity.selectedImages) {
                    // Each selected item is compared with every grid entry by Objects.equals.
                    // Removing through the iterator avoids a concurrent modification error, and
                    // every grid entry equal to a selection is removed. For example, 3 selected
                    // items against 100 entries make 300 comparisons.
                    Iterator<MediaItem> iterator = activity.allImages.iterator();
                    while (iterator.hasNext()) {
                        boolean isSame = Objects.equals(iterator.next(), selected);
                        if (isSame) {
                            iterator.remove();
                        }
                    }
                }

                // The clear must come after the loop, because the loop iterates over
                // selectedImages and clearing first would remove nothing.
                activity.selectedImages.clear();
                RecyclerView.Adapter adapter = activity.adapter;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        };
    }

    public static final void onBackClicked(ImageGridActivity activity, View it) {
        activity.finish();
    }

    public final void loadImages() {
        ImageDialog dialog = new ImageDialog(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, false, 0, 28, null);
        dialog.show();
        ScanType image = ScanType.IMAGE;
        new ScanController(this, image){
            @Override
            public void onDevicesUpdated(ArrayList<BeaconDevice> list) {
                // allImages is cleared before refilling, so each update replaces the grid instead
                // of appending to it. A null list leaves the grid empty.
                allImages.clear();
                if (list != null) {
                    for (BeaconDevice device : list) {
                        Iterable<MediaItem> deviceItems = device.getItems();
                        if (deviceItems == null) {
                            continue;
                        }

                        // Only the children of each item are added, never the item itself, and
                        // items whose children are null are skipped.
                        for (MediaItem item : deviceItems) {
                            ArrayList<MediaItem> children = item.getChildren();
                            if (children == null) {
                                continue;
                            }

                            ImageGridActivity.this.allImages.addAll(children);
                        }
                    }
                }

                RecyclerView.Adapter adapter = ImageGridActivity.this.adapter;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onTick(String deviceName, long size) { }

            @Override
            public void onDevicesFound(ArrayList<MediaItem> list) { }

            @Override
            public void onError(ScanType type, int error) { }

            @Override
            public void onScanComplete() { }
        };
    }

    @Override
    public ListScreenBinding inflateBinding(LayoutInflater inflater) {
        // Uses the activity's own layout inflater, not the inflater passed in.
        return ListScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ListScreenBinding binding, Bundle savedInstanceState) {
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is created before loadImages runs, because the scan callback calls
        // notifyDataSetChanged on it.
        adapter = new MultiTypeAdapter(allImages);
        adapter.register(MediaItem.class, new SelectionStyler(binding, selectedImages));
        this.binding.recyclerView.setAdapter(adapter);
        loadImages();
        binding.iconView.setOnClickListener((v) -> onBackClicked(this, v));
        // The view named emptyView acts as the delete button, and SelectionStyler restyles it as
        // the selection changes.
        binding.emptyView.setOnClickListener((v) -> onDeleteClicked(this, v));
    }

    public MultiTypeAdapter adapter;
    public ArrayList<MediaItem> allImages = new ArrayList<>();
    public ArrayList<MediaItem> selectedImages = new ArrayList<>();

    public static final ImageGridLauncher Companion = new ImageGridLauncher(null);

    public static final class ImageGridLauncher {
        public ImageGridLauncher() {
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, ImageGridActivity.class);
            context.startActivity(intent);
        }
        public ImageGridLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the image-type scan that loadImages started.
        SdkManager.Companion.cancelScan(ScanType.IMAGE);
    }
}
