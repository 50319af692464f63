/*
 * AuthResponse carries an authentication reply as Gson maps it from JSON: a token string, a
 * numeric timestamp, and Settings and User objects under the settings and user keys. It has only
 * plain getters and setters, and fields whose keys are absent stay null, or 0 for the timestamp.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponse{
    
    
    @Expose
    @SerializedName("settings")
    private Settings settings;
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("user")
    private User user;
    
    
    public Settings getSettings(){
        return settings;
    }
    
    public long getTimestamp(){
        return timestamp;
    }
    
    public String getToken(){
        return token;
    }
    
    public User getUser(){
        return user;
    }
    
    public void setSettings(Settings settings){
        this.settings = settings;
    }
    
    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }
    
    public void setToken(String token){
        this.token = token;
    }
    
    public void setUser(User user){
        this.user = user;
    }
}
