package client.account.base.net.api;

/**
 * Transforms a request before it is sent and reads the response after it arrives.
 */
public interface Converter<Q, P> {
    Q transformRequest(Q request) throws Exception;

    P transformResponse(P response) throws Exception;
}
