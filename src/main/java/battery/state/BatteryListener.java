/*
 * Callback that receives a state value with its sequence index, or an error code and message.
 */
package battery.state;

public interface BatteryListener {
  void onUpdate(long state, long sequenceIndex);

  void onError(int code, String message);
}
