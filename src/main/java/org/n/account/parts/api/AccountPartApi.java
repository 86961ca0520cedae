package org.n.account.parts.api;

/** The account part that the app hands to {@code app.account.AccountPartHolder} once. */
public interface AccountPartApi {
}
