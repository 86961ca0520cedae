package sdk.core.api;

/**
 * The look an app hands the SDK's purchase page: the layout shown while the page loads or fails
 * ({@link #getPadding()}) and the ids of its reload ({@link #getWidth()}) and retry ({@link #getHeight()}) views.
 */
public interface Dimensions {
    int getWidth();

    int getHeight();

    int getPadding();
}
