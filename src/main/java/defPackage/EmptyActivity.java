/*
 * Hosts a screen that only inflates PagerBinding as its content and sets nothing up on it.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.common.core.base.ViewBindingActivity;
import app.main.modules.screens.databinding.PagerBinding;

public final class EmptyActivity extends ViewBindingActivity<PagerBinding> {

	@Override
	public PagerBinding inflateBinding(LayoutInflater inflater) {
		PagerBinding inflated = PagerBinding.inflate(inflater);
		return inflated;
	}

	/**
	 * Left empty, so the layout shows exactly as inflated.
	 */
	@Override
	public void initView(PagerBinding binding, Bundle savedInstanceState) {
	}
}
