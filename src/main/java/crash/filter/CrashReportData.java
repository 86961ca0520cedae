package crash.filter;

import java.util.List;

/** What a {@link CrashFilter} looks at: the class names along the exception's cause chain. */
public interface CrashReportData {
    List<String> getClassNames();
}
