/*
 * IOException subtype that HttpCall throws to stop a request once its canceled flag is set.
 */
package app.net;

import java.io.IOException;

public class CancelledException extends IOException {
}
