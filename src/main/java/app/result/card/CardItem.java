/*
 * Card model that always reports type 3 and carries an optional data payload for its holder.
 */
package app.result.card;


public class CardItem implements app.ui.adapter.CardItem {
    public CardData data;

    @Override
    public int getType() {
        return 3;
    }

    public interface CardData {
    }

}
