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
import lib.ui.core.util.StatusBarUtils;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.base.common.widget.VideoControllerView;
import app.core.common.support.util.SizeFormatter;
import app.core.common.support.util.ToastHelper;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import talroto.tuebr.uebuebhtuebs.rekekb.binding.RecordingItemBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanPreviewActivity extends ViewBindingActivity<RecordingItemBinding> {
    public static final String EXTRA_SHOW_VIEW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final Launcher launcher = new Launcher(null);
    public AudioCleanItemBean item;
    public TextDialog dialog;
    public AnimatorSet animator;
    public boolean initialChose;

    public static final TextDialog access$getDialog$p(AudioCleanPreviewActivity $this) {
        return $this.dialog;
    }

    public static final void onChoseChanged(AudioCleanPreviewActivity $this, CompoundButton butt, boolean isChecked) {
        boolean z;
        AudioCleanItemBean it = $this.item;
        if (it == null) {
            z = false;
        } else {
            z = it.getChose();
        }
        boolean initialized = z;
        if (initialized != isChecked) {
            AudioCleanItemBean it2 = $this.item;
            if (it2 != null) {
                it2.setChose(isChecked);
            }
        }
    }

    public static final void onConfirmClick(AudioCleanPreviewActivity $this, View button) {
        boolean z = true;
        boolean initalChoose = $this.initialChose;
        AudioCleanItemBean rangeItem = $this.item;
        if (rangeItem == null) {
            z = false;
        } else {
            z = rangeItem.getChose();
        }
        if (initalChoose != z) {
            returnResultDefault$default($this, false, 1, null);
        }
        $this.finish();
    }

    public static final void finishWithResult(AudioCleanPreviewActivity $this, boolean result) {
        $this.returnResult(result);
    }

    // Bit 0 of the mask selects the default value for the flag
    public static void returnResultDefault$default(AudioCleanPreviewActivity audioCleanPreviewActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        audioCleanPreviewActivity.returnResult(z);
    }

    // Sends the current item back to the caller as JSON
    public final void returnResult(boolean isCleanSucceed) {
        Intent intent = new Intent();
        AudioCleanItemBean current = this.item;
        if (current == null) {
            return;
        }
        Intrinsics.checkNotNull(current);
        String json = JsonUtils.toJson(current);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isCleanSucceed);
        setResult(202, intent);
    }

    @Override
    public void initView(RecordingItemBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        bindData();
        bindListeners();
    }

    @Override
    public RecordingItemBinding inflateBinding(LayoutInflater inflater) {
        return RecordingItemBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        boolean z = true;
        boolean initalChoose = this.initialChose;
        AudioCleanItemBean rangeItem = this.item;
        if (rangeItem == null) {
            z = false;
        } else {
            z = rangeItem.getChose();
        }
        if (initalChoose != z) {
            returnResultDefault$default(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        ((RecordingItemBinding) binding).waveform.release();
        ((RecordingItemBinding) binding).waveform.stop();
        BaseDialog textDialog = this.dialog;
        if (textDialog != null) {
            textDialog.dismiss();
        }
        this.dialog = null;
    }

    public final void bindData() {
        long size;
        String autors = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String fileName = "";
        if (autors == null) {
            autors = "";
        }
        String content = autors;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.item = JsonUtils.fromJson(content, AudioCleanItemBean.class);
        if (this.item == null) {
            return;
        }
        boolean showDel = getIntent().getBooleanExtra(EXTRA_SHOW_VIEW, true);
        ((RecordingItemBinding) binding).deleteButton.setVisibility(showDel ? 0 : 8);
        AudioCleanItemBean it = this.item;
        boolean z = false;
        if (it == null) {
            z = false;
        } else {
            z = it.getChose();
        }
        this.initialChose = z;
        ((RecordingItemBinding) binding).selectBox.setChecked(this.initialChose);
        ((RecordingItemBinding) binding).thumbnail.setImageResource(R.drawable.placeholder_image);
        AudioCleanItemBean it2 = this.item;
        MediaItem item1;
        String itemPath;
        int separatorIndex = (it2 == null || (item1 = it2.getItem()) == null || (itemPath = item1.getPath()) == null) ? 0 : StringsKt.indexOf(itemPath, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        AudioCleanItemBean it3 = this.item;
        if (it3 != null) {
            MediaItem item3 = it3.getItem();
            if (item3 != null) {
                String uri = item3.getPath();
                if (uri != null) {
                    String name = uri.substring(separatorIndex + 1);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    if (name != null) {
                        fileName = name;
                    }
                }
            }
        }
        ((RecordingItemBinding) binding).dateView.setText(fileName);
        String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AudioCleanItemBean it4 = this.item;
        MediaItem item2;
        Long time;
        if (it4 != null && (item2 = it4.getItem()) != null) {
            time = item2.getTime();
        } else {
            time = null;
        }
        String finalLable = Intrinsics.stringPlus(label, simpleDateFormat.format(time));
        ((RecordingItemBinding) binding).timeView.setText(finalLable);
        String finalLable2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        AudioCleanItemBean it5 = this.item;
        MediaItem item4;
        String finalLable3 = Intrinsics.stringPlus(finalLable2, (it5 == null || (item4 = it5.getItem()) == null) ? null : item4.getPath());
        ((RecordingItemBinding) binding).sizeView.setText(finalLable3);
        TextView textView = ((RecordingItemBinding) binding).sizeLabel;
        AudioCleanItemBean it6 = this.item;
        MediaItem item5;
        if (it6 != null && (item5 = it6.getItem()) != null) {
            size = item5.getSize();
        } else {
            size = 0;
        }
        textView.setText(SizeFormatter.formatFileSize(size));
        VideoControllerView controller = new VideoControllerView(this);
        controller.setAudio(true);
        ((RecordingItemBinding) binding).waveform.setMediaController(controller);
        AudioCleanItemBean it7 = this.item;
        MediaItem item7;
        String videoUrl = (it7 == null || (item7 = it7.getItem()) == null) ? null : item7.getUri();
        if (videoUrl != null) {
            AudioCleanItemBean it8 = this.item;
            MediaItem item6;
            ((RecordingItemBinding) binding).waveform.setVideoURI(Uri.parse((it8 == null || (item6 = it8.getItem()) == null) ? null : item6.getUri()));
        } else {
            AudioCleanItemBean it9 = this.item;
            MediaItem item8;
            ((RecordingItemBinding) binding).waveform.setVideoPath((it9 == null || (item8 = it9.getItem()) == null) ? null : item8.getPath());
        }
        AudioCleanItemBean it10 = this.item;
        MediaItem item9;
        int duration = (it10 == null || (item9 = it10.getItem()) == null) ? 0 : (int) item9.getDuration();
        if (duration > 0) {
            controller.setDurationText(duration);
        }
    }

    public final void bindListeners() {
        ((RecordingItemBinding) binding).waveform.setOpenFailErrorCallback(new BadgeView.ErrorCallback() {
            @Override
            public void onOpenFail() {
                ToastHelper.showToast(AudioCleanPreviewActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            }

            @Override
            public void onStateChanged(boolean willOpenError, boolean firstError) {
            }

            @Override
            public void onPrepared() {
            }
        });
        ((RecordingItemBinding) binding).deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AudioCleanPreviewActivity.showConfirmDialog(AudioCleanPreviewActivity.this, v);
            }
        });
        ((RecordingItemBinding) binding).selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AudioCleanPreviewActivity.onChoseChanged(AudioCleanPreviewActivity.this, compoundButton, z);
            }
        });
        ((RecordingItemBinding) binding).icon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AudioCleanPreviewActivity.onConfirmClick(AudioCleanPreviewActivity.this, v);
            }
        });
    }

    public static final void showConfirmDialog(AudioCleanPreviewActivity activity, View button) {
        if (activity.dialog == null) {
            // Runs when the user confirms the dialog
            final class ConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                public final void onConfirm() {
                    AudioCleanPreviewActivity.finishWithResult(activity, true);
                    activity.finish();
                    BaseDialog access$getDialog$p = AudioCleanPreviewActivity.access$getDialog$p(activity);
                    if (access$getDialog$p != null) {
                        access$getDialog$p.dismiss();
                    }
                }

                public ConfirmAction() {
                    super(0);
                }
            }
            activity.dialog = new TextDialog(button.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new ConfirmAction(), 28, null);
        }
        TextDialog textDialog = activity.dialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bit 2 of the mask selects the default value for showDelete
        public static void startActivity$default(Launcher launcher, Activity activity, AudioCleanItemBean audioCleanItemBean, boolean z, int i, Object obj) {
            launcher.startActivity(activity, audioCleanItemBean, (i & 4) != 0 ? true : z);
        }

        public final void startActivity(Activity activity, AudioCleanItemBean item, boolean showDelete) {
            Intent intent = new Intent(activity, AudioCleanPreviewActivity.class);
            String json = JsonUtils.toJson(item);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showDelete);
            activity.startActivityForResult(intent, 101);
        }
    }
}
