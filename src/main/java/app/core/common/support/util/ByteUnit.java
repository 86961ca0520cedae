package app.core.common.support.util;

/** Unit that a formatted file size is shown in; its label is the unit's symbol. */
public enum ByteUnit {
    B,
    KB,
    MB,
    GB;

    public String getLabel() {
        return name();
    }
}
