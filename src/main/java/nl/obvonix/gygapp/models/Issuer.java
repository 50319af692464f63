/*
 * Gson target for an issuer's id and name; it has getters only, so deserialization sets both
 * values.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Issuer {

	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("name")
	@Expose
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
