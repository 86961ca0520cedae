/*
 * Progress listener; AsyncCall calls onStart before re-enqueueing a failed request.
 */
package app.net;

public interface StepListener {
    void onStart();

    void onStep(String str, long j);
}
