package app.core.shared.ui.components;

/**
 * Marker interface for results passed to {@link Callback2}.
 */
public interface Reportable {
}
