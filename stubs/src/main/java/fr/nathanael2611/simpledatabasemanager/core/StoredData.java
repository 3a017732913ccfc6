// Stand-in for SimpleDatabaseManager's stored value.
package fr.nathanael2611.simpledatabasemanager.core;

public class StoredData {
	private final Object value;

	public StoredData(Object value) { this.value = value; }

	public Object asUnknownObject() { return value; }
}
