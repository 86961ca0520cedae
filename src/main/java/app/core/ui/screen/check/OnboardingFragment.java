/*
 * Shows one of three status pages, chosen by an integer argument. Type 0 shows a Lottie animation
 * with time-related texts and hides the action button; types 1 and 2 hide the animation and show
 * an image, texts and the action button. Factory.newInstance writes the type into the arguments
 * bundle, and onViewCreated reads it back under the key from the same StringDecryptor call. The
 * binding created in onCreateContent is shared by the later lifecycle methods: onVisibleStart
 * starts playback and onDestroyView cancels it if it is still running.
 */
package app.core.ui.screen.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;
import app.core.ui.screen.databinding.FragmentOnboardingBinding;

import trade.cleanup.matrices.adintercept.R;

/**
 * 根据参数类型显示动画或提示图片的 Fragment
 */
public final class OnboardingFragment extends BaseFragment {
    /**
     * Shared factory; building through Companion.newInstance ensures the type argument is present.
     */
    public static final Factory Companion = new Factory();
    /**
     * Assigned in onCreateContent; the other lifecycle methods dereference it without null checks,
     * so they depend on that call having run first.
     */
    public @Nullable FragmentOnboardingBinding binding;

    @Override
    public View onCreateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here; its root is returned to the caller instead.
        binding = FragmentOnboardingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Only the type 0 branch configures an animation through loadAnimation; the other types
        // hide this view.
        binding.animationView.playAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running animation when the view is torn down; an idle one is left alone.
        if (binding.animationView.isAnimating()) {
            binding.animationView.cancelAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 确定此页面的类型
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so arguments without the key select the type
        // 0 page; only absent arguments give null.
        Integer type = bundle == null ? null : bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A null type, or a value other than 0, 1 or 2, matches no branch and leaves the inflated
        // layout unchanged.
        if ((type != null && type == 0)) {
            // 类型 0：显示动画，隐藏按钮
            binding.animationView.setVisibility(View.VISIBLE);
            // A repeat count of -1 equals Lottie's INFINITE, so this animation loops.
            loadAnimation(binding.animationView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            binding.valueText.setText(getString(R.string.system_time_exceeds));
            binding.titleText.setText(getString(R.string.system_time_exceeds_title));
            binding.actionButton.setVisibility(View.GONE);
        } else if ((type != null && type == 1)) {
            // 类型 1：隐藏动画，显示图片和按钮
            binding.animationView.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.permission));
            binding.valueText.setText(getString(R.string.check_right_text));
            binding.titleText.setText(getString(R.string.permission_exceeds_title));
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(getString(R.string.permission));
        } else if ((type != null && type == 2)) {
            // 类型 2：隐藏动画，显示错误图和按钮
            binding.animationView.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.package_error));
            binding.valueText.setText(getString(R.string.check_error_title));
            binding.titleText.setText(getString(R.string.package_not_exceeds_title));
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(getString(R.string.re_open_app));
        }
    }

    /**
     * The name is used twice: a prefix, the name and "/" form the image-assets folder, and a
     * prefix, the name and a suffix form the animation path.
     */
    public final void loadAnimation(LottieAnimationView animationView, String name, int repeat) {
        String parentFolder = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + "/";
        animationView.setImageAssetsFolder(parentFolder);
        String animationPath = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        animationView.setAnimation(animationPath);
        animationView.setRepeatCount(repeat);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * For example, newInstance(2) yields the page with the package error image and the reopen
         * button.
         */
        public final OnboardingFragment newInstance(int type) {
            OnboardingFragment fragment = new OnboardingFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in onViewCreated, since both come from the same
            // decrypt call.
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
