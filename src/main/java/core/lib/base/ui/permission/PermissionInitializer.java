/*
 * Configures PermissionManager at application start. It builds a PermissionConfig with the app's
 * primary color and verbose output, adds one name to the ignored set, and registers
 * AllFilesPermission under another name so requests for that name go through the special handler.
 */
package core.lib.base.ui.permission;

import android.app.Application;

import androidx.core.content.ContextCompat;

import cleanup.matrix.common.base.R;

import app.ui.splash.progress.StringDecryptor;

import ext.permission.request.special.manager.PermissionConfig;
import ext.permission.request.special.manager.PermissionManager;

public final class PermissionInitializer {
    public static final PermissionInitializer INSTANCE = new PermissionInitializer();

    public final void initialize(Application app) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PermissionConfig.Builder configBuilder = new PermissionConfig.Builder();
        configBuilder.setColor(ContextCompat.getColor(app, R.color.primary));
        configBuilder.setVerbose(true);
        PermissionManager.init(configBuilder.build());
        PermissionManager.addIgnored(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        PermissionManager.registerPermission(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new AllFilesPermission());
    }
}
