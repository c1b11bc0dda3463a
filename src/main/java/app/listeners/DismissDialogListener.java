package app.listeners;

import android.content.DialogInterface;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;

/**
 * One shared instance serves every dialog, since the handler keeps no state of its own.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	public static final DismissDialogListener INSTANCE = new DismissDialogListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int initialTab = MainActivity.initialTab;
		dialog.dismiss();
	}

	public DismissDialogListener() {
		super();
	}
	
}
