package app.ads.mediation.gromore;

import protect.text.codec.impl.StringDecoder;

public final class PrimaryNamed extends CachedName {
    public static final PrimaryNamed INSTANCE = new PrimaryNamed();

    public PrimaryNamed() {
        super(StringDecoder.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
