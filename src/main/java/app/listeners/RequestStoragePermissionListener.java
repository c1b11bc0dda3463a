/*
 * Dialog button handler that asks the system to grant WRITE_EXTERNAL_STORAGE on behalf of
 * MainActivity.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

public final class RequestStoragePermissionListener implements DialogInterface.OnClickListener {
	
	public final MainActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The result returns to the activity's onRequestPermissionsResult with request code 1, so
		// the handler there must check for 1.
		ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
	}

	public RequestStoragePermissionListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}

}
