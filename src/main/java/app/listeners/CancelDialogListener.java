/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener. INSTANCE is
 * shared because the handler keeps no state.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	
	public static final CancelDialogListener INSTANCE = new CancelDialogListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public CancelDialogListener() {
		super();
	}
	
}
