/*
 * Card item of type 2, which the adapter shows with a VirusCardHolder.
 */
package app.ui.result;

import app.ui.adapter.CardItem;

public class ResultCard implements CardItem {

  public String label;
  public CardListener callback;

  @Override
  public int getType() {
    return 2;
  }

  public interface CardListener {
  }
}
