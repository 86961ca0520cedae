package loader.core.api.model.data;

/**
 * The data type of a model loader; its implementations are typed by the data they give.
 */
public interface ByteUnit<T> {
}
