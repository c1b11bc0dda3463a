package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

/**
 * Once the media scanner has indexed the viewer's video, opens the chooser that shares its uri.
 * The scanner calls back on its own thread, so the chooser starts on the UI thread.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	
	public final ViewMediaActivity activity;
	
	@Override
	public final void onScanCompleted(String path, final Uri uri) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("video/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				activity.startActivity(Intent.createChooser(shareIntent, "Select"));
			}
		});
	}

	public ScanCompletedListener(final ViewMediaActivity activity) {
		super();
		this.activity = activity;
	}

}
