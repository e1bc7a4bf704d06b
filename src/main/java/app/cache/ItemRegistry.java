/*
 * Builds sample items once, when the class is loaded, and exposes each one both as a list entry
 * and as a map value keyed by its id. The static block creates the items, and addItem stores the
 * same object in both collections.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
	/**
	 * A list of sample (dummy) items.
	 */
	public static final List<Item> items = new ArrayList<Item>();

	/**
	 * A map of sample (dummy) items, by ID.
	 */
	public static final Map<String, Item> itemsById = new HashMap<String, Item>();

	private static final int ITEM_COUNT = 1;

	static {
		// Add some sample items.
		for (int i = 1; i <= ITEM_COUNT; i++) {
			addItem(createItem(i));
		}
	}

	/**
	 * A repeated id would replace the map entry but leave both items in the list.
	 */
	private static void addItem(Item item) {
		items.add(item);
		itemsById.put(item.id, item);
	}

	private static Item createItem(int position) {
		return new Item(String.valueOf(position), "Item " + position, buildDetails(position));
	}

	private static String buildDetails(int position) {
		StringBuilder builder = new StringBuilder();
		builder.append("Details about Item: ").append(position);
		// Position n adds n extra lines, so item 1 gets exactly one.
		for (int i = 0; i < position; i++) {
			builder.append("\nMore details information here.");
		}
		return builder.toString();
	}

	/**
	 * A dummy item representing a piece of content.
	 */
	public static class Item {
		public final String id;
		public final String title;
		public final String details;

		public Item(String id, String title, String details) {
			this.id = id;
			this.title = title;
			this.details = details;
		}

		@Override
		public String toString() {
			return title;
		}
	}
}
