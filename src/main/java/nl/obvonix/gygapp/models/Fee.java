/*
 * Gson target for three integer values read from the first, next and max keys; it has getters
 * only, so deserialization sets them.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fee {

	@SerializedName("first")
	@Expose
	private int first;
	@SerializedName("next")
	@Expose
	private int next;
	@SerializedName("max")
	@Expose
	private int max;

	public int getFirst() {
		return first;
	}

	public int getNext() {
		return next;
	}

	public int getMax() {
		return max;
	}
}
