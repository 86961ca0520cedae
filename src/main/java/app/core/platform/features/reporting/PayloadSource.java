/*
 * Turns a payload into a Reporter: createReporter takes the bundle from toBundle once and returns
 * an AbstractReporter whose typeCode and kind call back into this source at report time.
 */
package app.core.platform.features.reporting;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class PayloadSource
{
    public final Reporter createReporter()
    {
        final Bundle bundle = toBundle();
        return new AbstractReporter(bundle)
        {
            @Override
            public int typeCode()
            {
                return PayloadSource.this.typeCode();
            }

            @NonNull
            @Override
            public String kind()
            {
                return PayloadSource.this.kind();
            }
        };
    }

    public abstract int typeCode();

    @NonNull
    public abstract String kind();

    @NonNull
    public abstract Bundle toBundle();
}
