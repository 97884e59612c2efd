// Stand-in for TedPermission (not served here): a see-through activity that asks for the permissions
// with ActivityCompat, shows the denied message when some are refused, and calls the listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 10;
    private static final Deque<Request> PENDING = new ArrayDeque<>();

    private Request request;

    public static void request(Context context, String[] permissions, String deniedMessage, PermissionListener listener) {
        synchronized (PENDING) {
            PENDING.add(new Request(permissions, deniedMessage, listener));
        }
        context.startActivity(new Intent(context, TedPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (PENDING) {
            // The request comes from a static queue, oldest first, and the intent carries nothing,
            // unlike TedPermission, which hands the permissions and messages to this activity as
            // intent extras.
            request = PENDING.poll();
        }
        if (request == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, request.permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || request == null) return;
        List<String> denied = new ArrayList<>();
        for (String permission : request.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        PermissionListener listener = request.listener;
        if (denied.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
            finish();
        } else if (request.deniedMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(request.deniedMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> {
                        if (listener != null) listener.onPermissionDenied(denied);
                        finish();
                    })
                    .show();
        } else {
            if (listener != null) listener.onPermissionDenied(denied);
            finish();
        }
    }

    private static final class Request {
        final String[] permissions;
        final String deniedMessage;
        final PermissionListener listener;

        Request(String[] permissions, String deniedMessage, PermissionListener listener) {
            this.permissions = permissions;
            this.deniedMessage = deniedMessage;
            this.listener = listener;
        }
    }
}
