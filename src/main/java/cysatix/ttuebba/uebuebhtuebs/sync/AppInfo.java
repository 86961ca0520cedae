/*
 * A name and value pair of strings, written as tagged fields 0 and 1 and read back by the same
 * tags; it adds nothing to text dumps.
 */
package cysatix.ttuebba.uebuebhtuebs.sync;

public final class AppInfo extends DataRecord
        implements Cloneable
{

    public String name = "";
    public String value = "";


    // contributes nothing to text dumps
    @Override
    public final void appendTo(StringBuilder out, int indent) {
    }


    @Override
    public final void writeTo(ByteWriter out) {
        out.writeString(name, 0);
        out.writeString(value,1);
    }



    @Override
    public final void readFrom(ByteReader in) {
        name = in.readString(0, true);
        value = in.readString(1, true);
    }
}
