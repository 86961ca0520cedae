package hotfix;

/**
 * What the patch installer hands its state to once Tinker is installed.
 */
public interface PatchCallback {
}
