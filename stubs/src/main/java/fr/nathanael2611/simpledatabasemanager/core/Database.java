// Stand-in for SimpleDatabaseManager's database: values by key.
package fr.nathanael2611.simpledatabasemanager.core;

import java.util.HashMap;
import java.util.Map;

public class Database {
	private final Map<String, StoredData> values = new HashMap<>();

	public StoredData get(String key) { return values.getOrDefault(key, new StoredData(null)); }

	public void set(String key, StoredData data) { values.put(key, data); }
}
