/*
 * Holds track data read from JSON, with each field mapped by Gson's @SerializedName to a
 * snake_case key and its user object in a UserSoundcloud.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track 
{
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("duration")
	@Expose
	private int duration;
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("stream_url")
	@Expose
	private String stream_url;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("user_id")
	@Expose
	private int user_id;
	@SerializedName("user")
	@Expose
	private UserSoundcloud user;
	
	public String getDescription()
	{
		return description;
	}
	public int getDuration()
	{
		return duration;
	}
	public int getId()
	{
		return id;
	}
	public String getStream_url()
	{
		// A client_id query parameter is appended on each read; the stored field stays bare, so
		// the setter should receive the URL without it.
		return stream_url + "?client_id=YOUR_SOUNDCLOUD_CLIENT_ID";
	}
	public String getTitle()
	{
		return title;
	}
	public UserSoundcloud getUser()
	{
		return user;
	}
	public int getUser_id()
	{
		return user_id;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	/**
	 * Stores the value as given; getStream_url adds the parameter when it is read.
	 */
	public void setStream_url(String streamUrl)
	{
		this.stream_url = streamUrl;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public void setUser(UserSoundcloud user)
	{
		this.user = user;
	}
	public void setUser_id(int userId)
	{
		this.user_id = userId;
	}
}
