package app.listeners;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

/**
 * One shared instance is enough because it keeps no state. Only a result code of -1 is logged; any
 * other value returns silently.
 */
public final class SettingResultListener implements ActivityResultCallback<ActivityResult> {
	
	public static final SettingResultListener INSTANCE = new SettingResultListener();
	
	// Intent result
	@Override
	public final void onActivityResult(ActivityResult o) {
		ActivityResult result = o;
		int initialTab = MainActivity.initialTab;
		if (result.getResultCode() != -1) {
			return;
		}
		Log.d("SettingIntent", "Success");
	}

	public SettingResultListener() {
		super();
	}
	
}
