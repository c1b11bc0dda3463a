/*
 * Click handler that opens ViewMediaActivity for one saved file, passing the file path as
 * "filePath" and "saved" as "whichFrag".
 */
package app.listeners.media;

import android.content.Intent;
import android.view.View;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.util.Objects;

public final class OpenSavedListener implements View.OnClickListener {
	
	public final SavedAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		SavedAdapter savedAdapter = adapter;
		int position = this.position;
		// If the adapter is null, this throws NullPointerException before any Intent is built.
		Objects.requireNonNull(savedAdapter);
		Intent intent = new Intent(savedAdapter.context, ViewMediaActivity.class);
		// The file list is read at click time, so if it has shrunk below position, this throws
		// IndexOutOfBoundsException.
		intent.putExtra("filePath", savedAdapter.files.get(position).toString());
		intent.putExtra("whichFrag", "saved");
		savedAdapter.context.startActivity(intent);
	}

	public OpenSavedListener(final SavedAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

}
