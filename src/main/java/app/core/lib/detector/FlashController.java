package app.core.lib.detector;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Turns the camera flash on as a torch (for the lens check) and off again. */
public class FlashController {
    private static final FlashController INSTANCE = new FlashController();
    private CameraManager cameraManager;
    private String cameraId;

    public static FlashController getInstance() {
        return INSTANCE;
    }

    public void turnOnFlash(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameraManager.setTorchMode(id, true);
                    cameraId = id;
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            cameraId = null;
        }
    }

    public void turnOffFlash() {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException | RuntimeException ignored) {
        }
        cameraId = null;
    }
}
