package ads.listener;

/**
 * The kind of an ad failure.
 */
public interface Key {
    int getCode();
}
