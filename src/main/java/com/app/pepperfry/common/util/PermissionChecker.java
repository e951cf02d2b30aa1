/*
 * Checks runtime permissions for storage, camera and phone calls, and returns true only when they
 * are already granted. When a permission is missing, the request methods call requestPermissions
 * on the fragment and return false. The request code is 0 for storage, 1 for camera and storage,
 * and 3 for calls, so the answer arrives later in that fragment's onRequestPermissionsResult.
 * checkCameraStoragePermissions does not request anything; it sorts the current state into 1 or 2,
 * using stored counters to tell a first refusal from a lasting one.
 */
package com.app.pepperfry.common.util;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.pepperfry.common.base.ui.ToolbarFragment;

public final class PermissionChecker
{
    public static boolean requestStoragePermission(ToolbarFragment hostFragment)
    {
        int permissionCheck = ContextCompat.checkSelfPermission(hostFragment.getContext(), WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            final String[] permissions = {WRITE_EXTERNAL_STORAGE};
            hostFragment.requestPermissions(permissions, 0);
            return false;
        }
        return true;
    }

    public static boolean requestCameraAndStoragePermissions(Fragment fragment)
    {
        try
        {
            // A detached fragment cannot request permissions, so it reports false without asking.
            if (!fragment.isAdded())
            {
                return false;
            }

            boolean cameraPermissionGranted = fragment.isAdded() && fragment.getActivity() != null && ContextCompat.checkSelfPermission(fragment.getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean storagePermissionGranted = fragment.isAdded() && fragment.getActivity() != null && ContextCompat.checkSelfPermission(fragment.getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // Only the missing permissions are requested; for example, with camera granted and
            // storage not, the array is just {WRITE_EXTERNAL_STORAGE}.
            if (!cameraPermissionGranted || !storagePermissionGranted)
            {
                String[] permissions = null;
                if (!cameraPermissionGranted && !storagePermissionGranted)
                {
                    permissions = new String[]{CAMERA, WRITE_EXTERNAL_STORAGE};
                }
                else if (!cameraPermissionGranted)
                {
                    permissions = new String[]{CAMERA};
                }
                else
                {
                    permissions = new String[]{WRITE_EXTERNAL_STORAGE};
                }

                fragment.requestPermissions(permissions, 1);
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception e)
        {
            // Any exception is treated as not granted, and no request is made.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 1 for a null activity or any exception. Each status below is 0 when granted, 1 when
     * it can still be asked for, and 2 when it seems refused for good.
     */
    public static int checkCameraStoragePermissions(FragmentActivity activity)
    {
        if (activity == null)
        {
            return 1;
        }
        int cameraStatus = 0;
        int storageStatus = 0;
        try
        {
            // Both counters read 0 until the first refusal without a rationale stores 1.
            int cameraCount = PrefUtils.getInt("camera_permission_count");
            int sdCount = PrefUtils.getInt("sd_permission_count");
            int hasCameraPermission = ContextCompat.checkSelfPermission(activity, CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED)
            {
                // No rationale while the permission is denied happens both before the first
                // request and after "don't ask again". The counter tells them apart: the first
                // time stores 1 and reports 1, and later times report 2.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA))
                {
                    //when user click on dont ask again prod code
                    if (cameraCount != 0)
                    {
                        cameraStatus = 2;
                    }
                    else
                    {
                        cameraStatus = 1;
                        PrefUtils.putInt("camera_permission_count", 1);
                    }
                }
                else
                {
                    cameraStatus = 1;
                }
            }
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
            {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE))
                {

                    //when user click on dont ask again prod code
                    if (sdCount != 0)
                    {
                        storageStatus = 2;
                    }
                    else
                    {
                        storageStatus = 1;
                        PrefUtils.putInt("sd_permission_count", 1);
                    }
                }
                else
                {
                    storageStatus = 1;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 1;
        }

        // Returns 2 only when a refused-for-good permission has no partner that can still be asked
        // for. For example, camera 0 with storage 2 gives 2, but camera 1 with storage 2 gives 1.
        if ((cameraStatus == 2 && storageStatus == 2) || cameraStatus == 0 && storageStatus == 2 || cameraStatus == 2 && storageStatus == 0)
        {
            return 2;
        }
        return 1;
    }

    public static boolean requestCallPermission(ToolbarFragment fragment)
    {
        try
        {
            int permissionCheck = ActivityCompat.checkSelfPermission(fragment.getActivity(), CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            {
                final String[] permissions = {CALL_PHONE};
                fragment.requestPermissions(permissions, 3);
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception e)
        {
            // Any exception is reported as not granted, and no request is made.
            e.printStackTrace();
            return false;
        }
    }
}
