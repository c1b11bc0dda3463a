/*
 * Dialog button handler that dismisses the dialog without firing its cancel listener. INSTANCE is
 * shared because the handler keeps no state.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	public static final DismissDialogListener INSTANCE = new DismissDialogListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public DismissDialogListener() {
		super();
	}
	
}
