/*
 * Holds one menu section: a title and an ordered list of entries, each with an id, a label and an
 * icon name, where addSectionItem appends each entry in call order.
 */
package com.lordedor.putrajaya;

import java.util.ArrayList;
import java.util.List;

// satu bagian menu: judul dan entri-entrinya
public class Section {

	public final String title;
	public final List<SectionItem> items = new ArrayList<SectionItem>();

	public Section(String title) {
		this.title = title;
	}

	/**
	 * Entries keep their insertion order, and nothing checks for duplicate ids.
	 */
	public void addSectionItem(int id, String label, String icon) {
		items.add(new SectionItem(id, label, icon));
	}

	public static class SectionItem {
		public final int id;
		public final String label, icon;

		SectionItem(int id, String label, String icon) {
			this.id = id;
			this.label = label;
			this.icon = icon;
		}
	}
}
