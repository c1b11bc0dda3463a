package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull to refresh reloads the page's files from its folder and stops the spinner.
 */
public class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;

    public StatusRefreshListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadClips(fragment.statusDir);
        fragment.refreshLayout.setRefreshing(false);
    }
}
