package sdk.lan.core.net.scan;

/** What a device tells about itself when it is probed. */
public class ScanResponse {

    /** The maker and the product name that a device announces. */
    public static class FirmInfo {
        private final String firmName;
        private final String fileName;

        public FirmInfo(String firmName, String fileName) {
            this.firmName = firmName;
            this.fileName = fileName;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
