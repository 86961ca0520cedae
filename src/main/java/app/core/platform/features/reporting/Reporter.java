/*
 * One-method contract that AbstractReporter implements by sending its bundle.
 */
package app.core.platform.features.reporting;

public interface Reporter
{
    void report();
}
