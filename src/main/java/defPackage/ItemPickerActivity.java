/*
 * Shows one media item handed over as JSON in the launching intent, and lets the user either
 * recover it or delete it for good after a confirmation dialog. IntentFactory builds the launch
 * intent, and initView parses the item into the shared field selected and fills the views.
 * Recovery runs through RecycleManager.recoverAsync and deletion through deleteRecycledAsync. Each
 * completion callback sets a RESULT_OK result holding the item as a one-element JSON list, then
 * finishes the activity.
 */
package defPackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.common.ui.util.JsonUtils;
import com.bumptech.glide.Glide;

import cleaner.sdk.model.MediaItem;
import toolkit.ui.ext.window.WindowHelper;

import app.gallery.data.recycle.RecycleManager;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DialogUtils;
import app.core.common.support.util.SizeFormatter;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;
import cleaner.core.app.ui.databinding.DetailBinding;
import app.core.common.ui.widget.dialog.CountdownDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.photocleaning.R;

public final class ItemPickerActivity extends ViewBindingActivity<DetailBinding> {

    /**
     * Callers build the launch intent through this shared instance, so the extras it writes match
     * the keys initView reads.
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Kept in a field so showDialog can skip rebuilding a dialog that is still showing, and so
     * every listener callback dismisses this same instance.
     */
    public CountdownDialog progressDialog;

    /**
     * Stays null when the JSON extra is absent or does not parse. Both actions then start no
     * RecycleManager work.
     */
    public MediaItem selected;

    @Override
    public DetailBinding inflateBinding(LayoutInflater layoutInflater) {
        return DetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(final DetailBinding binding, Bundle bundle) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);

        // The returned int is discarded here.
        getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        String itemJson = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (itemJson != null) {
            // Parsing runs only when the extra exists. The views are filled only if the result is
            // non-null.
            selected = JsonUtils.fromJson(itemJson, MediaItem.class);
            if (selected != null) {
                binding.titleText.setText(selected.getName());
                binding.pathText.setText(String.valueOf(SizeFormatter.formatFileSize(selected.getSize())));
                binding.sizeText.setText(selected.getPath());
                binding.dateText.setText(TimeFormatter.formatTimestamp(String.valueOf(selected.getDuration())));
                // Glide ties the load to this activity's lifecycle and loads the image from the
                // item's path asynchronously into the icon view.
                Glide.with(this).load(selected.getPath()).into(binding.icon);
            }
        }
        // thumbnail closes the screen with no result, detailsText starts recovery, and countText
        // opens the delete confirmation.
        binding.thumbnail.setOnClickListener(view -> onCancelClick(view));
        binding.detailsText.setOnClickListener(view -> onConfirmClick(view));
        binding.countText.setOnClickListener(view -> {
            showDialog();
        });
    }


    /**
     * setResult(-1, ...) is Activity.RESULT_OK. This method does not finish; the caller finishes
     * afterwards so the result is set first.
     */
    public final void returnItems(List<MediaItem> items) {
        Intent data = new Intent();
        String itemsJson = JsonUtils.toJson(items);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemsJson);
        setResult(-1, data);
    }

    public final void onConfirmClick(View view) {
        List<MediaItem> recoverList = new ArrayList<>();
        if (this.selected != null) {
            recoverList.add(this.selected);
            // The Kotlin Function0 runs once recovery completes. invoke delegates to invoke_2 and
            // returns Unit because Kotlin lambdas must return a value.
            RecycleManager.INSTANCE.recoverAsync(this, recoverList, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // The result is set before finish(), so the launching screen receives the
                    // recovered list.
                    returnItems(recoverList);
                    ItemPickerActivity.this.finish();
                }
            });
        }
    }

    public final void onCancelClick(View view) {
        finish();
    }

    public final void showDialog() {
        // The field is copied locally so the null check and isShowing check act on one reference.
        CountdownDialog countdownDialog = this.progressDialog;

        // Nothing to do while the dialog is already on screen
        if (countdownDialog == null || !countdownDialog.isShowing()) {
            // The count argument is 1 because this screen always acts on exactly one item.
            String title = getResources().getString(R.string.dialogTitle, 1);
            String message = getResources().getString(R.string.messageTemplate, getResources().getString(R.string.messageArg));
            this.progressDialog = new CountdownDialog(this, title, message, getString(R.string.cancel), getString(R.string.confirm));

            CountdownDialog countdownDialog2 = this.progressDialog;
            if (countdownDialog2 != null) {
                countdownDialog2.setIcon(R.drawable.dialogIcon);
            }

            CountdownDialog countdownDialog3 = this.progressDialog;
            if (countdownDialog3 != null) {
                countdownDialog3.setListener(new CountdownDialog.CountdownListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtils.dismiss(ItemPickerActivity.this.progressDialog);
                    }

                    @Override
                    public void onConfirm() {
                        List<MediaItem> deleteList = new ArrayList<>();
                        if (ItemPickerActivity.this.selected != null) {
                            // The delete callback runs only when an item was parsed. Otherwise
                            // confirming just dismisses the dialog.
                            deleteList.add(ItemPickerActivity.this.selected);

                            RecycleManager.INSTANCE.deleteRecycledAsync(ItemPickerActivity.this, deleteList, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    invoke_2();
                                    return Unit.INSTANCE;
                                }

                                public final void invoke_2() {
                                    setItemsResult(deleteList);
                                    ItemPickerActivity.this.finish();
                                }
                            });
                        }
                        // Dismissal happens immediately after the delete is requested, not after
                        // it finishes. finish() later comes from the async callback.
                        DialogUtils.dismiss(ItemPickerActivity.this.progressDialog);
                    }

                    @Override
                    public void onCancel() {
                        DialogUtils.dismiss(ItemPickerActivity.this.progressDialog);
                    }
                });
            }

            CountdownDialog countdownDialog4 = this.progressDialog;
            if (countdownDialog4 != null) {
                // Disabling the countdown presumably lets confirm be pressed at once rather than
                // after a delay.
                countdownDialog4.setCountdownEnabled(false);
            }

            // DialogUtils.show displays the newly built dialog only after its icon, listener and
            // countdown setting are configured.
            DialogUtils.show(this.progressDialog);
        }
    }

    /**
     * This method writes the same RESULT_OK result as returnItems, under the same key, but is used
     * by the delete path.
     */
    public final void setItemsResult(List<MediaItem> items) {
        Intent data = new Intent();
        String itemsJson = JsonUtils.toJson(items);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemsJson);
        setResult(-1, data);
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        /**
         * actionType and the item's JSON go under separate extras. The item must be serializable
         * by JsonUtils, or initView will find nothing to show.
         */
        public final Intent createIntent(Context context, int actionType, MediaItem item) {
            Intent intent = new Intent(context, ItemPickerActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionType);
            String itemJson = JsonUtils.toJson(item);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemJson);
            return intent;
        }
    }

}
