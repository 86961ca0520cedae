package app.sdk.core.api;

/** A view that a presenter ({@link BasePresenter}) is attached to and detached from. */
public interface PresenterView {
}
