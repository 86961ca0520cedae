package app.core.tools.analytics.event;

import app.sdk.analytics.tracking.event.ContentParams;

/**
 * The button event of the tools' report dialog: the tree's event for a dialog's buttons, device and
 * slot, as the consent dialog's agree and revoke actions send it.
 */
public class Params extends ContentParams {
}
