/*
 * An empty abstract base type with no members or behaviour.
 */
package cleaner.app.main.ui.tree;

public abstract class FileItemBase {
}
