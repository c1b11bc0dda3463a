package app.listeners.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends one status file on: to any app through a chooser, or to WhatsApp alone.
 */
public final class StatusActions {

	public static void share(Context context, String path, boolean isVideo) {
		context.startActivity(Intent.createChooser(sendIntent(context, path, isVideo), "Select"));
	}

	/**
	 * If WhatsApp is missing, startActivity throws ActivityNotFoundException, which is turned
	 * into a toast.
	 */
	public static void repost(Context context, String path, boolean isVideo) {
		Intent intent = sendIntent(context, path, isVideo);
		intent.setPackage("com.whatsapp");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "Install WhatsApp", Toast.LENGTH_SHORT).show();
		}
	}

	private static Intent sendIntent(Context context, String path, boolean isVideo) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(isVideo ? "video/*" : "image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri(context, new File(path)));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	/**
	 * The file as a content uri from the app's FileProvider, which the receiving app can open; a
	 * bare path it cannot.
	 */
	public static Uri uri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

}
