package tasks;

/**
 * What runs after a task has finished.
 */
public interface TaskCallback<T> {
    Object onComplete(Task<T> task) throws Exception;
}
