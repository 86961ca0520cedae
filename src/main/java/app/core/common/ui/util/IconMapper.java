/*
 * Maps a category string to a drawable resource id, with a fallback drawable for any unrecognised
 * category. The single INSTANCE is the shared entry point. Lookup first switches on the string's
 * hashCode and then confirms with equals, so only an exact, case-sensitive match returns a
 * specific drawable. Several categories share the same drawable.
 */
package app.core.common.ui.util;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class IconMapper {
  public static final IconMapper INSTANCE = new IconMapper();

  public final int getIconResource(String category) {
    // A null category throws NullPointerException here. When a hash matches but the equals check
    // fails, the code breaks out of the switch and returns the fallback, so a hash collision with
    // another string cannot pick the wrong icon.
    switch (category.hashCode()) {
      case 3682393:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.tër;
        }
        break;
      case 1827:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.ëteëses;
        }
        break;
      case 99640:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.eb;
        }
        break;
      case 3088960:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.eb;
        }
        break;
      case 110834:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.rekekb;
        }
        break;
      case 3447940:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.hënëmes;
        }
        break;
      case 114597:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.ëteëses;
        }
        break;
      case 120609:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.ëteëses;
        }
        break;
      case 111220:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.hënëmes;
        }
        break;
      case 118783:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.tër;
        }
        break;
      case 115312:
        if (category.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
          return R.drawable.bakkëkmë;
        }
        break;
    }
    // Returned for any category that matched no case.
    return R.drawable.ëëhtës;
  }
}
