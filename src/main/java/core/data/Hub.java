/*
 * Supplies a Hub through the static defaultStore, a SingletonHolder that is given HubFactory to
 * build a Hub from a Context. The Hub constructors keep no state.
 */
package core.data;

import android.content.Context;

import core.model.ParcelItem;
import sdk.util.SingletonHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class Hub {
   public static final HubHolder defaultStore = new HubHolder(null);

   public final List<ParcelItem> getItems() {
      return null;
   }

   public Hub(Context context) {
   }

   /**
    * The marker is ignored; HubFactory calls this overload with null.
    */
   public Hub(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   public static final class HubHolder extends SingletonHolder<Hub, Context> {
      public HubHolder() {
         super(HubFactory.INSTANCE);
      }

      public HubHolder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
