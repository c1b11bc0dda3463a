package app.listeners;

import b.m.b.c0;
import b.m.b.j0;

public class MainPagerAdapter extends j0 {
	
	public MainPagerAdapter(c0 paramFragmentManager) {
		// Mode value 1 always goes to the base constructor, and callers cannot change it.
		super(paramFragmentManager, 1);
	}
	
}
