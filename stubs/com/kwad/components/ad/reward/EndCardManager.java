// Stand-in for the Kuaishou ad SDK core's reward end cards (the page shown after a reward video); ad
// delivery is not rebuilt, so an end card is a plain page of the default style that shows nothing.
package com.kwad.components.ad.reward;

public final class EndCardManager {
    private EndCardManager() {
    }

    public static Page create(RewardContext context, String text) {
        return new Page();
    }

    public static final class Page {
        public int getStyle() {
            return 0;
        }
    }

    public abstract static class Listener {
        public void onStart() {
        }

        public void onBuffer() {
        }

        public void onResume() {
        }

        public void onClose(boolean confirmed) {
        }

        public void onShow() {
        }

        public void onProgress(int progress, int total) {
        }
    }
}
