package client.account.base.net.api;

/**
 * One HTTP request of the account client: its builder collects the settings, execute() sends it.
 */
public interface Job2<T> {
    void execute();

    RequestBuilderApi<T> getBuilder();
}
