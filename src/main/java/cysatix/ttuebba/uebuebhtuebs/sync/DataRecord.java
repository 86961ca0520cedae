package cysatix.ttuebba.uebuebhtuebs.sync;

/** A record of tagged fields: written to a {@link ByteWriter}, read from a {@link ByteReader}, dumped as text. */
public abstract class DataRecord {
    public abstract void writeTo(ByteWriter out);

    public abstract void readFrom(ByteReader in);

    public abstract void appendTo(StringBuilder out, int indent);
}
