package stats.upload;

import java.util.List;

/**
 * A source of payload parts for a report.
 */
public interface ReportSource {

    /**
     * Resets the state of the source.
     */
    void reset();

    /**
     * @return the request count written into the report header.
     */
    int getRequestCount();

    /**
     * @return whether the encrypted metadata block is written for this source.
     */
    boolean isEncrypted();

    /**
     * @return the kind of the report, written into the report header.
     */
    byte getKind();

    /**
     * @return the token written into the report header, or null.
     */
    String getToken();

    /**
     * @return the parts of this source.
     */
    List<ReportPart> getParts();
}
