/*
 * Stand-in for the component library's default component (lib.component.core), not served.
 */
package lib.component.core;

public class DefaultComponent {
}
