/*
 * A single action that delivers an event when report is called.
 */
package app.analytics.events.report;

public interface Report {
    void report();
}
