/*
 * Gson target for one help entry of Help: a text and an icon string, each null when its key is
 * missing.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scan {

	@SerializedName("text")
	@Expose
	private String text;
	@SerializedName("icon")
	@Expose
	private String icon;

	public String getText() {
		return text;
	}

	public String getIcon() {
		return icon;
	}
}
