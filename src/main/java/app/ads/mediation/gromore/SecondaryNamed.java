package app.ads.mediation.gromore;

import protect.text.codec.impl.StringDecoder;

public final class SecondaryNamed extends CachedName {
    public static final SecondaryNamed INSTANCE = new SecondaryNamed();

    public SecondaryNamed() {
        super(StringDecoder.decrypt(new byte[]{}, new byte[]{}), null);
    }
}
