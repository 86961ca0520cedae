/*
 * Four plug kinds; allTypes returns a new array in declaration order on each call.
 */
package battery.state;

public enum PlugType {
  NONE,
  AC,
  USB,
  WIRELESS;

  public static final PlugType[] allTypes() {
    return new PlugType[] {
      NONE,
      AC,
      USB,
      WIRELESS,
    };
  }
}
