/*
 * Click handler that opens ViewMediaActivity for one image, passing the file path as "filePath"
 * and "images" as "whichFrag".
 */
package app.listeners.media;

import android.content.Intent;
import android.view.View;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.util.Objects;

public final class OpenImageListener implements View.OnClickListener {
	
	public final ImagesAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		ImagesAdapter imagesAdapter = this.adapter;
		int position = this.position;
		// If the adapter is null, this throws NullPointerException before any Intent is built.
		Objects.requireNonNull(imagesAdapter);
		Intent intent = new Intent(imagesAdapter.context, ViewMediaActivity.class);
		// The file list is read at click time, so if it has shrunk below position, this throws
		// IndexOutOfBoundsException.
		intent.putExtra("filePath", imagesAdapter.files.get(position).toString());
		intent.putExtra("whichFrag", "images");
		imagesAdapter.context.startActivity(intent);
	}

	public OpenImageListener(final ImagesAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

}
