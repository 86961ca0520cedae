package trade.cleanup.matrices.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/** The manifest's Application: Tinker loads any patch, then runs {@link App} as the application-like. */
public final class TinkerApp extends TinkerApplication {
    public TinkerApp() {
        super(ShareConstants.TINKER_ENABLE_ALL, "trade.cleanup.matrices.app.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
