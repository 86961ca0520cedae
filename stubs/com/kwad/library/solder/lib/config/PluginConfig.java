// Stand-in for the Kuaishou SDK plug-in library's plug-in settings: the host classes that a plug-in takes
// from the host (none set).
package com.kwad.library.solder.lib.config;

import java.util.ArrayList;
import java.util.List;

public class PluginConfig {
    public List<String> hostClassNames = new ArrayList<>();
    public List<String> hostClassPrefixes = new ArrayList<>();
}
