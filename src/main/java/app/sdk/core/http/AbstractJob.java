/*
 * Empty base type through which OkHttpRequest takes on the Job2 contract.
 */
package app.sdk.core.http;

import client.account.base.net.api.Job2;

public abstract class AbstractJob<T> implements Job2<T> {

}
