package app.listeners;

/**
 * Actions on a status item; each takes the item's index in the adapter's file list.
 */
public interface StatusActionListener {
	
	void share(int position);
	
	void repost(int position);
	
	void download(int position);
	
}
