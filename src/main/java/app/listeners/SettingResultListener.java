package app.listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * One shared instance is enough because it keeps no state. Only RESULT_OK is logged; any
 * other value returns silently.
 */
public final class SettingResultListener implements ActivityResultCallback<ActivityResult> {
	
	public static final SettingResultListener INSTANCE = new SettingResultListener();
	
	// Intent result
	@Override
	public final void onActivityResult(ActivityResult result) {
		if (result.getResultCode() != Activity.RESULT_OK) {
			return;
		}
		Log.d("SettingIntent", "Success");
	}

	public SettingResultListener() {
		super();
	}
	
}
