/*
 * Adds nothing to LoginEventAdapter; initLoginSdk hands one to the SDK builder.
 */
package com.sdk.core.module.setup;

import sdk.auth.core.api.login.LoginEventAdapter;

public final class DefaultLoginEventAdapter extends LoginEventAdapter {
}
