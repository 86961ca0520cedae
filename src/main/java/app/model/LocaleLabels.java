package app.model;

import java.util.HashMap;
import java.util.Map;

/** The name that a scan result shows for its app or file, and its threat type by language. */
public class LocaleLabels {
    public final String label;

    public final Map<String, String> labels = new HashMap<>();

    public LocaleLabels(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
