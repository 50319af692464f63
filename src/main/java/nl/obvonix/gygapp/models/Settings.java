/*
 * Holds app settings read from JSON through Gson field names and kept as one JSON string in the
 * default shared preferences under KEY_SETTINGS. save serializes the whole object, nested version,
 * tutorial, help, mobile network and fee data included, and load rebuilds it; the two share only
 * that key. The plain Gson instances used here do not limit themselves to @Expose fields, so
 * unannotated fields of nested types are stored too.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Settings {

	private static final String KEY_SETTINGS = "key_settings";

	@SerializedName("supported_version")
	@Expose
	private SupportedVersion supportedVersion;
	@SerializedName("new_day")
	@Expose
	private int newDay;
	@SerializedName("tutorial")
	@Expose
	private List<ItemTutorial> tutorials = new ArrayList<>();
	@SerializedName("help")
	@Expose
	private Help help;
	@SerializedName("t_mobile")
	@Expose
	private TMobile tMobile;
	@SerializedName("fee")
	@Expose
	private Fee fee;

	public static Settings load(Context context) {
		// An absent key gives the empty default, so load returns null until save has run;
		// malformed stored JSON makes fromJson throw.
		String json = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SETTINGS, "");
		return !json.equals("") ? new Gson().fromJson(json, Settings.class) : null;
	}

	public static void save(Context context, Settings settings) {
		// apply() updates the in-memory preferences at once and writes to disk in the background;
		// toJson(null) stores the text null, which load turns back into null.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SETTINGS, new Gson().toJson(settings)).apply();
	}

	public Fee getFee() {
		return fee;
	}

	public Help getHelp() {

		return help;
	}

	public int getNewDay() {

		return newDay;
	}

	public SupportedVersion getSupportedVersion() {

		return supportedVersion;
	}

	public TMobile getTMobile() {

		return tMobile;
	}

	public List<ItemTutorial> getTutorials() {

		return tutorials;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	public void setHelp(Help help) {

		this.help = help;
	}

	public void setNewDay(int newDay) {

		this.newDay = newDay;
	}

	public void setSupportedVersion(SupportedVersion supportedVersion) {

		this.supportedVersion = supportedVersion;
	}

	public void setTMobile(TMobile tMobile) {

		this.tMobile = tMobile;
	}

	public void setTutorials(List<ItemTutorial> tutorials) {

		this.tutorials = tutorials;
	}
}
