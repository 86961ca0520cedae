/*
 * Holds static constants that a static initializer assigns once and static getters expose: two
 * millisecond durations, four small integers and four strings produced by StringDecryptor.decrypt.
 * Every field is final, so callers can only read them, and the values stay fixed once the class is
 * initialised.
 */
package monitor.feature.usage.ui.constants;

import app.ui.splash.progress.StringDecryptor;

/** Shared constants. */
public final class TimeConstants {

  public static final long dayMillis;

  public static final long weekMillis;

  public static final String textA;

  public static final int numTwo;

  public static final int numThree;

  public static final String textB;

  public static final String textC;

  public static final int numFourteen;

  public static final int numFifteen;

  public static final String textD;

  static {
    // One day in milliseconds is 24 * 60 * 60 * 1000 = 86,400,000. The L suffix makes the last
    // factor a long, so the product is computed in long arithmetic.
    dayMillis = 24 * 60 * 60 * 1000L;
    // This is derived from dayMillis, so it must be assigned after it: 86,400,000 * 7 =
    // 604,800,000 ms.
    weekMillis = dayMillis * 7;
    textA = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    numTwo = 2;
    numThree = 3;
    textB = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    textC = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    numFourteen = 14;
    numFifteen = 15;
    textD = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
  }

  public static final String getTextB() {
    return textB;
  }

  public static final long getWeekMillis() {
    return weekMillis;
  }

  public static final String getTextA() {
    return textA;
  }

  public static final String getTextC() {
    return textC;
  }

  public static final long getDayMillis() {
    return dayMillis;
  }

  public static final int getNumThree() {
    return numThree;
  }

  public static final int getNumTwo() {
    return numTwo;
  }

  public static final int getNumFifteen() {
    return numFifteen;
  }

  public static final String getTextD() {
    return textD;
  }

  public static final int getNumFourteen() {
    return numFourteen;
  }
}
