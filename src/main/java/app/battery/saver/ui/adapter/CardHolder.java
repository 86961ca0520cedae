/*
 * Binds a CardModel to a card row. The text is computed by calling the card's text provider with
 * the holder's context, while the subtitle, icon and background come straight from the model.
 * Tapping the card container runs the card's image provider with the tapped view's context.
 */
package app.battery.saver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.battery.saver.ui.list.ItemBinder;
import app.battery.saver.ui.list.ItemViewHolder;

import trade.battery.matrices.batterysave.R;

public abstract class CardHolder extends ItemBinder<CardModel> {
   /**
    * The provider's Unit result is discarded; only its side effect matters.
    */
   public static final void onCardClicked(CardModel card, View view) {
      card.getImageProvider().invoke(view.getContext());
   }

   public CardHolder() {
      super(R.layout.item_card);
   }

   @Override
   public void bind(final ItemViewHolder<CardModel> holder, CardModel card) {
      TextView textView = (TextView)holder.requireView(R.id.tv_card_text);
      TextView subtitleView = (TextView)holder.requireView(R.id.tv_card_subtitle);
      ConstraintLayout container = (ConstraintLayout)holder.requireView(R.id.card_container);
      ImageView iconView = (ImageView)holder.requireView(R.id.iv_card_icon);
      textView.setText(card.getTextProvider().invoke(holder.getContext()));
      subtitleView.setText(card.getSubtitle());
      iconView.setImageResource(card.getIconRes());
      container.setBackgroundResource(card.getBackgroundRes());
      // The listener is replaced on every bind, so a recycled container always refers to the card
      // bound last.
      container.setOnClickListener(view -> onCardClicked(card, view));
   }

   @Override
   public void onHolderReady(final ItemViewHolder<CardModel> holder) {
      // Adds nothing to the base setup; the click listener needs the card and so is attached in
      // bind instead.
      super.onHolderReady(holder);
   }
}
