package stats.upload;

/**
 * One part of a report: the name it is filed under and its body.
 */
public interface ReportPart {

    String getUrl();

    byte[] getBody();

    /** Whether the body is sent encrypted. */
    boolean isCompressed();
}
