/*
 * Stand-in for the special-permission library's settings (ext.permission.request.special.manager), not served.
 */
package ext.permission.request.special.manager;

public final class PermissionConfig {
    public final int color;
    public final boolean verbose;

    PermissionConfig(int color, boolean verbose) {
        this.color = color;
        this.verbose = verbose;
    }

    public static final class Builder {
        private int color;
        private boolean verbose;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(color, verbose);
        }
    }
}
