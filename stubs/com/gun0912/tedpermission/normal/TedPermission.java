// Stand-in for TedPermission (not served here): checks the permissions with ContextCompat; those not
// yet granted are requested with ActivityCompat through TedPermissionActivity, which calls the
// listener with the outcome.
package com.gun0912.tedpermission.normal;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
    private TedPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private String deniedMessage;
        private String[] permissions = new String[0];

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * A missing listener is skipped and an empty permission list counts as granted in this
         * stub, unlike TedPermission, which throws IllegalArgumentException for either.
         */
        public void check() {
            Context context = ActivityThread.currentApplication();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
            } else {
                TedPermissionActivity.request(context, missing.toArray(new String[0]), deniedMessage, listener);
            }
        }
    }
}
