/*
 * Holds an Android and an iOS version number read from the supported_version JSON object, plus an
 * id that has no serialized name and is public as well as reachable through its getter and setter.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedVersion {

	public int id;

	@SerializedName("android")
	@Expose
	private int android;

	@SerializedName("ios")
	@Expose
	private int ios;

	public int getAndroid() {
		return android;
	}

	public int getId() {
		return id;
	}

	public int getIos() {
		return ios;
	}

	public void setAndroid(int android) {
		this.android = android;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIos(int ios) {
		this.ios = ios;
	}
}
