// Stand-in for the Kuaishou SDK plug-in library's load error (a cause and a code).
package com.kwad.library.solder.lib.ext;

public final class PluginError {
    private PluginError() {
    }

    public static class LoadError extends Exception {
        public final int code;

        public LoadError(Throwable cause, int code) {
            super(cause);
            this.code = code;
        }
    }
}
