/*
 * Declares getters for three separate content provider authority strings.
 */
package cleaner.provider;

public interface AuthorityInfo {

  String getAuthority();

  String getTableAuthority();

  String getDefaultAuthority();
}
