/*
 * Gson target for a user's SoundCloud account: the username, and the profile link that Gson reads
 * from the permalink_url key.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSoundcloud {

	@SerializedName("username")
	@Expose
	private String username;
	@SerializedName("permalink_url")
	@Expose
	private String permalink;

	public String getUsername() {
		return username;
	}

	public String getPermalink() {
		return permalink;
	}
}
