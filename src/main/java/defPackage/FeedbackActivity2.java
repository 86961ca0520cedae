/*
 * Drives a feedback form where the user picks a feedback type from a grid, attaches images, enters
 * a name and content, and sends it through ApiClient. initView must run first because it creates
 * presenter, tagAdapter and imagePicker and fills contactEmail and shareLink, which every later
 * handler reads. Images come back from a picker started with request code 1, are decoded at
 * reduced size and added to imagePicker on the UI thread. On submit, submitFeedback and
 * handleUploadResult call each other so that picked bitmaps upload one at a time and their result
 * bodies collect in attachments. When no bitmaps are left, the final request carries those bodies,
 * and a confirm dialog on success closes the screen.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppInfo;
import app.device.support.PackageChecker;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.prefs.remote.PrefsHelper;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.feature.ui.databinding2.FormBinding;
import app.core.ui.screen.check.BaseDialogFragment;
import app.core.ui.screen.stub.Placeholder;
import app.core.shared.ui.components.AdData;
import app.core.shared.ui.components.AdItem;
import app.core.shared.ui.components.ApiClient;
import app.core.shared.ui.components.ChoiceDialogFragment;
import app.core.shared.ui.components.ConfirmDialogFragment;
import app.core.shared.ui.components.NetworkWatcher;
import app.core.shared.ui.components.DownloadConfig;
import app.core.shared.ui.components.ImageAdapter;
import app.core.shared.ui.components.SdkInfo;
import app.core.shared.ui.components.SingleChoiceAdapter;
import tasks.TaskUtils;
import app.util.MainThreadRunner;
import app.core.shared.services.UserSession;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.adintercept.R;

import toolkit.ui.ext.window.WindowHelper;

public final class FeedbackActivity2 extends ViewBindingActivity<FormBinding> implements View.OnClickListener {
    public static final boolean DEBUG = false;
    /**
     * The TAG, EXTRA_POSITION and PREF_KEY strings come from StringDecryptor at class load; only
     * their uses below are relied on.
     */
    public static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Key of the int intent extra that initView reads into position, defaulting to 0 when absent.
     */
    public static final String EXTRA_POSITION = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Gates the debug logging in openImagePicker and handleChoice; it reports DEBUG, which is
     * false, so those branches are skipped.
     */
    public static final DebugFlags debugFlags = new DebugFlags(null);
    /**
     * Set in initView from buildKey, or "" when that returns null; null until then. handleChoice
     * copies it for choice 1.
     */
    public String shareLink;
    public String contactEmail;
    /**
     * Result bodies of successful image uploads, in upload order; buildMessageBody wraps each of
     * them into the final message.
     */
    public final List<String> attachments = new ArrayList<>();
    public int position;
    public SingleChoiceAdapter tagAdapter;
    public ImageAdapter imagePicker;
    /**
     * Created in initView with a DownloadConfig; while null, submitFeedback does nothing.
     */
    public ApiClient presenter;
    /**
     * Created lazily by showChoiceDialog and reused, so later calls only replace its arguments.
     */
    public ChoiceDialogFragment optionsDialog;

    public FeedbackActivity2() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        contactEmail = "";
    }

    /**
     * One link in the upload chain: a non-null result that matches its type adds its body to
     * attachments and re-enters submitFeedback for the next bitmap or the final request. Any other
     * result shows a short toast (duration 0) and ends the chain, so nothing is sent.
     */
    public static final void handleUploadResult(FeedbackActivity2 activity, AdItem result) {
        if (result != null && result.matchesType()) {
            activity.attachments.add(result.getBody());
            activity.submitFeedback();
        } else {
            Toast.makeText(activity, activity.getString(R.string.feedback_submit_failed), 0).show();
        }
    }

    public static final String getShareLink(FeedbackActivity2 activity) {
        return activity.shareLink;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Reached through TaskUtils.run from handlePickedImage. inSampleSize 4 decodes at a quarter of
     * each side, so a 4000x3000 image becomes 1000x750 (1/16 of the pixels). Every Throwable is
     * printed and swallowed, so a failed read simply adds no image.
     */
    public static final void loadImageFromIntent(Intent data, FeedbackActivity2 activity) {
        Uri selectedImage = data.getData();
        ContentResolver resolver = activity.getContentResolver();
        try {
            InputStream stream = resolver.openInputStream(selectedImage);
            if (stream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                if (bitmap != null) {
                    // The adapter is only changed on the UI thread, so the decoded bitmap is
                    // posted there.
                    activity.runOnUiThread(() -> setPickedBitmap(activity, bitmap));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the response of the final request. On a valid result, labelSeven is disabled and
     * a confirm dialog is shown whose confirm action finishes the activity; otherwise the user
     * sees a failure toast and can try again.
     */
    public static final void handleSubmitResult(FeedbackActivity2 activity, AdData result) {
        if (result != null && result.isValid()) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Thread.currentThread().getName()));
            activity.binding.labelSeven.setEnabled(false);
            new ConfirmDialogFragment(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    activity.finish();
                }
            }).showDialog(activity);
        } else {
            Toast.makeText(activity, activity.getString(R.string.feedback_submit_failed), 0).show();
        }
    }

    public static final String getContactEmail(FeedbackActivity2 activity) {
        return activity.contactEmail;
    }

    public final SpannableString highlightSpan(SpannableString text) {
        // colours the single marker character found in the text
        int start = StringsKt.indexOf(text, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        int end = StringsKt.indexOf(text, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false) + 1;
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. Both searches start at 0 with the same
        // string, so start is its first index and end is start + 1. If the string is absent, start
        // is -1 and setSpan throws IndexOutOfBoundsException.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.highlight)), start, end, 33);
        return text;
    }

    public final void handlePickedImage(Intent data) {
        // A picker that returns no Intent is ignored.
        if (data == null) {
            return;
        }
        TaskUtils.run(() -> loadImageFromIntent(data, this));
    }

    /**
     * While emailInput has focus, the parent is told not to intercept touches so the field can
     * scroll its own text. The mask 255 strips the pointer-index bits from the action.
     */
    public static final boolean handleInputTouch(FormBinding binding, View v, MotionEvent event) {
        if (binding.emailInput.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // 8 is MotionEvent.ACTION_SCROLL
            if ((event.getAction() & 255) != 8) {
                return false;
            }
            // Only a scroll event releases the parent and is consumed here; other actions return
            // false and reach the field's normal handling.
            v.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }

    /**
     * Builds a data URI from a fixed prefix plus the address. If no activity accepts it,
     * startActivity throws, which becomes a toast and a false return.
     */
    public final boolean openEmail(String email) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), email)));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.no_email_client), 0).show();
            return false;
        }
    }

    public static final void setPickedBitmap(FeedbackActivity2 activity, Bitmap bitmap) {
        ImageAdapter imageAdapter = activity.imagePicker;
        // Before initView has created the adapter, the bitmap is dropped.
        if (imageAdapter == null) {
            return;
        }
        imageAdapter.addBitmap(bitmap);
    }

    /**
     * Uses the system display density and truncates: 8 dp at density 2.75 gives 22.0, so 22 px; 5
     * dp gives 13.75, so 13 px.
     */
    public final int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (((float) dp) * density);
    }

    public final boolean isAppInstalled(Context context) {
        return PackageChecker.isPackageInstalled(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public final void copyToClipboard(Context context, String text) {
        // When the session reports enabled, nothing is copied.
        if (UserSession.locator.get().isEnabled()) {
            return;
        }
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A null service lookup is turned into a NullPointerException with its own message instead
        // of a failed cast.
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ClipboardManager clipboard = (ClipboardManager) systemService;
        ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * The index travels to the dialog only as an argument under a fixed key. The option the user
     * taps arrives separately as the choice passed to handleChoice.
     */
    public final void showChoiceDialog(int index) {
        if (this.optionsDialog == null) {
            this.optionsDialog = new ChoiceDialogFragment(new ChoiceDialogFragment.ChoiceListener() {
                @Override
                public void onChoiceSelected(int i) {
                    FeedbackActivity2.handleChoice(FeedbackActivity2.this, i);
                }
            });
        }
        Bundle args = new Bundle();
        args.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), index);
        Fragment dialog = this.optionsDialog;
        if (dialog != null) {
            dialog.setArguments(args);
        }
        BaseDialogFragment baseDialog = this.optionsDialog;
        if (baseDialog == null) {
            return;
        }
        baseDialog.showDialog(this);
    }

    /**
     * Wrapper exposing the DEBUG flag through an instance. The DefaultConstructorMarker overload
     * only delegates to the no-arg constructor.
     */
    public static final class DebugFlags {
        public DebugFlags() {
        }

        public final boolean isDebugEnabled() {
            return FeedbackActivity2.isDebug();
        }

        public DebugFlags(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used by openImagePicker, and -1 is Activity.RESULT_OK. Cancelled
        // or foreign results are ignored.
        if (requestCode != 1) {
            return;
        }
        if (resultCode != -1) {
            return;
        }
        handlePickedImage(data);
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every comparison below, so the click is
        // ignored.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        int id = R.id.back_button;
        if (valueOf == null || valueOf.intValue() != id) {
            int id2 = R.id.contact_button;
            if (valueOf == null || valueOf.intValue() != id2) {
                int id3 = R.id.email_button;
                if (valueOf == null || valueOf.intValue() != id3) {
                    int id4 = R.id.submit_button;
                    if (valueOf != null && valueOf.intValue() == id4) {
                        // The raw length counts spaces, but the sent content is trimmed: "   a"
                        // has four characters and passes, yet only "a" is sent. Three characters
                        // or fewer are rejected, the same threshold ReplyTextWatcher uses for the
                        // button background.
                        if (binding.emailInput.getText().length() <= 3) {
                            MainThreadRunner.runOnMainThread(Toast.makeText(this, getString(R.string.feedback_too_short), 0)::show);
                            return;
                        }
                        // Any view in the window shares its window token, so nameInput's token is
                        // enough to hide the keyboard whichever field is focused.
                        IBinder windowToken = binding.nameInput.getWindowToken();
                        NetworkWatcher.hideKeyboard(this, windowToken);
                        submitFeedback();
                        return;
                    }
                    return;
                }
                openEmail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            // Back finishes the screen, contact opens the choice dialog, email opens a mail
            // client, and submit validates and sends. Unknown ids do nothing.
            showChoiceDialog(1);
            return;
        }
        finish();
    }

    /**
     * Each attachment is wrapped in a prefix and suffix, with a separator between items but not
     * after the last, and the whole run sits between an opening and a closing piece. Two
     * attachments give open, p a0 s, sep, p a1 s, close; none give just open and close.
     */
    public final String buildMessageBody() {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int size = this.attachments.size();
        for (int i = 0; i < size; i++) {
            messageBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            messageBuilder.append(this.attachments.get(i));
            messageBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (i != this.attachments.size() - 1) {
                messageBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        messageBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (DEBUG) {
            Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), messageBuilder));
        }
        String messageBody = messageBuilder.toString();
        return messageBody;
    }

    /**
     * Runs once per picked bitmap plus once for the final request: with three images, three
     * uploads each re-enter through handleUploadResult and the fourth call sends the request.
     */
    public final void submitFeedback() {
        Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Thread.currentThread().getName()));
        ImageAdapter imageAdapter = this.imagePicker;
        List<Bitmap> pickedItems;
        if (imageAdapter == null) {
            pickedItems = null;
        } else {
            pickedItems = imageAdapter.getItems();
        }
        if (pickedItems != null && !pickedItems.isEmpty()) {
            // images are uploaded one at a time; each result calls back into this method
            Bitmap bitmap = pickedItems.remove(0);
            ApiClient apiClient = this.presenter;
            if (apiClient != null) {
                apiClient.uploadImage(bitmap, item -> handleUploadResult(this, item));
            }
        } else {
            ApiClient apiClient = this.presenter;
            if (apiClient != null) {
                String name = StringsKt.trim(this.binding.nameInput.getText().toString()).toString();
                int i = R.string.feedback_content_format;
                Object[] formatArgs = new Object[2];
                SingleChoiceAdapter singleChoiceAdapter = this.tagAdapter;
                // Without a tagAdapter the type argument is null, and string formatting renders it
                // as "null".
                formatArgs[0] = singleChoiceAdapter != null ? singleChoiceAdapter.getSelectedItem() : null;
                formatArgs[1] = StringsKt.trim(this.binding.emailInput.getText().toString()).toString();
                // The final request takes an empty first argument, the trimmed name, the formatted
                // type and content, and the attachment body built from attachments.
                apiClient.requestAd("", name, getString(i, formatArgs), buildMessageBody(), info -> handleSubmitResult(this, info));
            }
        }
    }

    @Override
    public FormBinding inflateBinding(LayoutInflater layoutInflater) {
        return FormBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(final FormBinding binding, Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        binding.labelEight.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
        binding.labelSeven.setOnClickListener(this);
        binding.labelOne.setOnClickListener(this);
        TextView textView = binding.labelSix;
        SpannableString spannableString = new SpannableString(getString(R.string.feedback_type_label));
        textView.setText(highlightSpan(spannableString));
        TextView textView2 = binding.labelFour;
        SpannableString spannableString2 = new SpannableString(getString(R.string.feedback_content_label));
        textView2.setText(highlightSpan(spannableString2));
        TextView textView3 = binding.labelTwo;
        textView3.setText(getString(R.string.feedback_app_name_format, AppInfo.getAppName()));
        String decrypt = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String string = getString(R.string.default_contact_email);
        // buildKey receives a key and a resource default; a null result becomes "" so the labels
        // below never show "null".
        String buildKey = UserSession.locator.get().buildKey(decrypt, string);
        this.contactEmail = buildKey == null ? "" : buildKey;
        String key = UserSession.locator.get().buildKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getString(R.string.default_share_link));
        this.shareLink = key == null ? "" : key;
        UserSession.locator.get().buildKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PREF_KEY);
        this.position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Needs position to be read first. It bundles three SdkInfo values, the position, the app
        // version name and the version code as text.
        this.presenter = new ApiClient(this, new DownloadConfig(SdkInfo.INSTANCE.getSecondaryValue(), SdkInfo.INSTANCE.getPrimaryValue(), SdkInfo.INSTANCE.getAlternateValue(), this.position, AppInfo.getVersion(), String.valueOf(AppInfo.getVersionCode())));
        // contactEmail and shareLink must already be resolved above, because these labels are
        // formatted from them once and not refreshed.
        binding.labelNine.setText(getString(R.string.share_link_format, this.shareLink));
        binding.labelFive.setText(getString(R.string.contact_email_format, this.contactEmail));
        String[] titles = getResources().getStringArray(R.array.feedback_types);
        // Three-column grid of feedback types. Besides SpacingItemDecoration, the anonymous
        // decoration adds an 8 dp right and bottom gap to every cell.
        binding.secondList.setLayoutManager(new GridLayoutManager(this, 3));
        this.tagAdapter = new SingleChoiceAdapter(titles);
        binding.secondList.addItemDecoration(new SpacingItemDecoration());
        binding.secondList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parentRecyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parentRecyclerView, state);
                rect.set(0, 0, dpToPx(8), dpToPx(8));
            }
        });
        binding.secondList.setAdapter(this.tagAdapter);
        // Orientation 0 is horizontal, and each image tile gets a 5 dp gap on its right.
        binding.firstList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        binding.firstList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parentRecyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parentRecyclerView, state);
                rect.set(0, 0, dpToPx(5), 0);
            }
        });
        // Tapping the adapter's add tile starts the system picker, whose result comes back through
        // onActivityResult.
        this.imagePicker = new ImageAdapter(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onClick(int i) {
                FeedbackActivity2.openImagePicker(FeedbackActivity2.this, i);
            }
        });
        binding.firstList.setAdapter(this.imagePicker);
        // The watcher only recolours the submit background; the length rule itself is enforced
        // again in onClick.
        binding.emailInput.addTextChangedListener(new ReplyTextWatcher(binding));
        binding.emailInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return FeedbackActivity2.handleInputTouch(binding, view, motionEvent);
            }
        });
        EventBus.getDefault().post(new Placeholder(3));
        PrefsHelper.putBoolean(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
    }

    /**
     * The request code 1 must match the check in onActivityResult. If no activity can handle the
     * intent, the exception is swallowed and logged only in debug builds.
     */
    public static final void openImagePicker(FeedbackActivity2 activity, int index) {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            if (debugFlags.isDebugEnabled()) {
                Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e));
            }
        }
    }

    /**
     * Choice 1 needs the target app to be installed; it then copies shareLink and launches a fixed
     * component. Every other choice copies contactEmail and launches another fixed component.
     */
    public static final void handleChoice(FeedbackActivity2 activity, int which) {
        if (which == 1) {
            if (!activity.isAppInstalled(activity)) {
                Toast.makeText(activity, activity.getString(R.string.app_not_installed), 0).show();
                return;
            } else {
                activity.copyToClipboard(activity, getShareLink(activity));
                Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), 0).show();
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // FLAG_ACTIVITY_NEW_TASK opens the explicit component in its own task rather than
                // on top of this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // A failed launch is silent to the user, but the copy and the toast have
                    // already happened.
                    if (debugFlags.isDebugEnabled()) {
                        e.printStackTrace();
                        return;
                    }
                    return;
                }
            }
        }
        activity.copyToClipboard(activity, getContactEmail(activity));
        Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), 0).show();
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            if (debugFlags.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
    }
}
