package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.decorkit.core.builder.DividerDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.viewkit.ui.ext.ViewClicks;

import app.common.core.base.ViewBindingActivity;
import app.common.core.base.ViewBindingUtils;
import app.feature.paid.home.databinding.PaidBannerBinding;
import app.feature.paid.home.databinding.RecyclerBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import trade.cleanup.matrices.paidhome.R;

public final class PaidMenuActivity extends ViewBindingActivity<RecyclerBinding> {
   public final Lazy items$delegate;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public PaidMenuActivity() {
      this.items$delegate = LazyKt.lazy(new Function0() {
         public final List<MenuItem> invoke() {
            return CollectionsKt.listOf(new MenuItem[]{new MenuItem(R.drawable.astkketët, PaidMenuActivity.this.getString(R.string.rekekb), new Function0() {
               public Object invoke() {
                  this.launch();
                  return Unit.INSTANCE;
               }

               public final void launch() {
                  PaidMenuActivity menuActivity = PaidMenuActivity.this;
                  menuActivity.startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
               }
            }), new MenuItem(R.drawable.mkkkts, PaidMenuActivity.this.getString(R.string.eënbk), new Function0() {
               public Object invoke() {
                  this.launch();
                  return Unit.INSTANCE;
               }

               public final void launch() {
                  PaidMenuActivity menuActivity = PaidMenuActivity.this;
                  menuActivity.startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
               }
            }), new MenuItem(R.drawable.hasnkkëe, PaidMenuActivity.this.getString(R.string.hënëmes), new Function0() {
               public Object invoke() {
                  this.launch();
                  return Unit.INSTANCE;
               }

               public final void launch() {
                  PaidMenuActivity menuActivity = PaidMenuActivity.this;
                  menuActivity.startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
               }
            })});
         }
      });
   }

   public final List<MenuItem> getItems() {
      return (List)this.items$delegate.getValue();
   }

   @Override
   public RecyclerBinding inflateBinding(LayoutInflater inflater) {
      return RecyclerBinding.inflate(inflater);
   }

   @Override
   public void initView(RecyclerBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      ViewBindingUtils.applyStatusBarPadding(binding);
      // 0L with mask 1 selects the default click interval
      ViewClicks.onThrottledClick((binding.frameLayout), 0L, (Function1)(new Function1() {
         public Object invoke(Object view) {
            this.invoke((View)view);
            return Unit.INSTANCE;
         }

         public final void invoke(View it) {
            PaidMenuActivity.this.finish();
         }
      }), 1, (Object)null);
      RecyclerView recyclerView = binding.recyclerView;
      DividerDecoration dividerBuilder = new DividerDecoration(recyclerView.getContext());
      dividerBuilder.setSize(AutoSizeUtils.dp2px(this, (float)12));
      dividerBuilder.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.tër));
      recyclerView.addItemDecoration(dividerBuilder.build());
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
      recyclerView.setAdapter(new RecyclerView.Adapter<PaidMenuActivity.BindingHolder>() {
         @Override
         public int getItemCount() {
            return PaidMenuActivity.this.getItems().size();
         }

         @Override
         public PaidMenuActivity.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new PaidMenuActivity.BindingHolder(PaidBannerBinding.inflate(inflater));
         }

         @Override
         public void onBindViewHolder(PaidMenuActivity.BindingHolder holder, final int i) {
            holder.getBinding().image.setImageResource(((PaidMenuActivity.MenuItem)PaidMenuActivity.this.getItems().get(i)).getIconRes());
            holder.getBinding().title.setText(((PaidMenuActivity.MenuItem)PaidMenuActivity.this.getItems().get(i)).getTitle());
            ViewClicks.onThrottledClick((holder.getBinding().getRoot()), 0L, (Function1)(new Function1() {
               public Object invoke(Object view) {
                  this.invoke((View)view);
                  return Unit.INSTANCE;
               }

               public final void invoke(View it) {
                  ((PaidMenuActivity.MenuItem)PaidMenuActivity.this.getItems().get(i)).getAction().invoke();
               }
            }), 1, (Object)null);
         }
      });
   }

   public static final List access$getItems$p(PaidMenuActivity activity) {
      return activity.getItems();
   }

   public static final class BindingHolder extends RecyclerView.ViewHolder {
      public final PaidBannerBinding binding;

      public final PaidBannerBinding getBinding() {
         return this.binding;
      }

      public BindingHolder(PaidBannerBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public static final class Companion {
      public final void start(Context context) {
         Intent intent = new Intent(context, PaidMenuActivity.class);
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public static final class MenuItem {
      public final int iconRes;
      public final CharSequence title;
      public final Function0<Unit> action;

      public final int getIconRes() {
         return this.iconRes;
      }

      public final CharSequence getTitle() {
         return this.title;
      }

      public final Function0<Unit> getAction() {
         return this.action;
      }

      public MenuItem(@DrawableRes int iconRes, CharSequence title, Function0<Unit> action) {
         super();
         this.iconRes = iconRes;
         this.title = title;
         this.action = action;
      }

      public String toString() {
         return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.iconRes + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.title + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.action + ")";
      }

      public int hashCode() {
         return (this.iconRes * 31 + this.title.hashCode()) * 31 + this.action.hashCode();
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PaidMenuActivity.MenuItem) {
               PaidMenuActivity.MenuItem item = (PaidMenuActivity.MenuItem)other;
               if (this.iconRes == item.iconRes && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.action, item.action)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
