/*
 * Gson target for help content: a list of Scan entries that stays empty, not null, when the scans
 * key is missing.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Help {

	@SerializedName("scans")
	@Expose
	private List<Scan> scans = new ArrayList<>();

	public List<Scan> getScans() {
		return scans;
	}
}
