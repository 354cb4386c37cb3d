/*
 * Drives the runtime permission flow for MainActivity, asking for audio recording and external
 * storage together. A check first looks at whether both are held, then chooses between calling
 * askForPermissions, showing the activity's rationale or sending the system request. The request
 * result returns through onRequestPermissionsResult, which picks success, a repeated denial prompt
 * or the never-ask-again snackbar. The rationale step receives a request object that holds the
 * activity weakly and either re-sends the system request or reports a denial.
 */
package com.evberia.uld;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * The code sent with every request here and matched in onRequestPermissionsResult; other codes
   * are ignored.
   */
  private static final int REQUEST_ASKFORPERMISSIONS = 0;

  /**
   * Both permissions are checked and requested as one group, so either one missing counts as not
   * granted.
   */
  private static final String[] PERMISSION_ASKFORPERMISSIONS = new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private MainActivityPermissionsDispatcher() {
  }

  static void askForPermissionsWithCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKFORPERMISSIONS)) {
      target.askForPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKFORPERMISSIONS)) {
        target.showRational(new AskForPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ASKFORPERMISSIONS, REQUEST_ASKFORPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKFORPERMISSIONS:
        // For apps targeting below Android M the grant results are not used; the real permission
        // state is checked instead.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKFORPERMISSIONS)) {
          target.permissionDenied();
          return;
        }
  
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askForPermissions();
        } else {
          // After a denial, a false rationale flag means the user chose never to be asked again,
          // so only the settings route is left.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKFORPERMISSIONS)) {
            target.showNeverAskPermission();
          } else {
            target.permissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale does not keep a destroyed activity alive;
   * each call does nothing once it is gone.
   */
  private static final class AskForPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private AskForPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ASKFORPERMISSIONS, REQUEST_ASKFORPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
