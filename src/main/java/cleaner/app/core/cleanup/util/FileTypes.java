package cleaner.app.core.cleanup.util;

import core.engine.DecimalRounder;

/** Tells a file's kind from its extension, with the scan engine's table. */
public final class FileTypes {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean isImage(String suffix) {
            return DecimalRounder.kindOf("f" + suffix) == DecimalRounder.IMAGE;
        }

        public boolean isVideo(String suffix) {
            return DecimalRounder.kindOf("f" + suffix) == DecimalRounder.VIDEO;
        }

        public boolean isAudio(String suffix) {
            return DecimalRounder.kindOf("f" + suffix) == DecimalRounder.AUDIO;
        }
    }
}
