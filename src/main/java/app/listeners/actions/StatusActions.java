package app.listeners.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sends one status file on: to any app through a chooser, or to WhatsApp alone.
 */
public final class StatusActions {

	public static void share(Context context, String path, boolean isVideo) {
		context.startActivity(Intent.createChooser(sendIntent(path, isVideo), "Select"));
	}

	/**
	 * If WhatsApp is missing, startActivity throws ActivityNotFoundException, which is turned
	 * into a toast.
	 */
	public static void repost(Context context, String path, boolean isVideo) {
		Intent intent = sendIntent(path, isVideo);
		intent.setPackage("com.whatsapp");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "Install WhatsApp", Toast.LENGTH_SHORT).show();
		}
	}

	private static Intent sendIntent(String path, boolean isVideo) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(isVideo ? "video/*" : "image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

}
