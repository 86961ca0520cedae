// Stand-in for the Kuaishou SDK's plug-in library ("solder"): the base of a downloaded SDK plug-in, the
// members that the tree's plug-in loader uses. The plug-in download and update service is not rebuilt:
// a plug-in is loaded from the file it is given, its native libraries beside it.
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public class BasePlugin {
    public final String pluginName;
    public PluginConfig pluginConfig = new PluginConfig();
    public PluginInfo pluginInfo;
    public File nativeLibDir;

    public BasePlugin(String pluginName) {
        this.pluginName = pluginName;
        this.pluginInfo = new PluginInfo(pluginName);
    }

    public void load(Context context, String path) throws PluginError.LoadError {
        nativeLibDir = new File(new File(path).getParentFile(), "lib");
    }

    public static class PluginInfo {
        private final String name;

        public PluginInfo(String name) {
            this.name = name;
        }

        public String getDexDirName() {
            return name + "_dex";
        }
    }
}
