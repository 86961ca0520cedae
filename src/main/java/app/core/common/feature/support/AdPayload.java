package app.core.common.feature.support;

import java.io.Serializable;

/** The ad that the page before hands to the finish page in its intent. */
public class AdPayload implements Serializable {
}
