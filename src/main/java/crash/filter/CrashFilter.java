package crash.filter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Decides which uncaught exceptions the reporting handler takes: those with a class in the
 * cause chain that the loaded list names (one class name a line).
 */
public class CrashFilter {

    public final Set<String> classNames = new CopyOnWriteArraySet<>();

    public void load(InputStream stream, String name) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        classNames.clear();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty()) classNames.add(line);
        }
    }

    public boolean shouldReport(CrashReportData data) {
        List<String> names = data.getClassNames();
        for (String className : names) {
            if (classNames.contains(className)) return true;
        }
        return false;
    }
}
