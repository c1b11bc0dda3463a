package app.listeners;

import android.util.Log;

import b.a.e.a_2;
import b.a.e.b_2;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

/**
 * One shared instance is enough because it keeps no state. Only a c_4 value of -1 is logged; any
 * other value returns silently.
 */
public final class SettingResultListener implements b_2 {
	
	public static final SettingResultListener instance = new SettingResultListener();
	
	// Intent result
	@Override
	public final void a(Object o) {
		a_2 result = (a_2) o;
		int initialTab = MainActivity.initialTab;
		if (result.c_4 != -1) {
			return;
		}
		Log.d("SettingIntent", "Success");
	}

	public SettingResultListener() {
		super();
	}
	
}
