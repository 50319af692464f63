/*
 * ItemTutorial describes one tutorial step parsed by Gson: the screen and element it applies to,
 * its trigger and ignore actions, its message and delays, and an optional nested action step.
 * Completion is not part of the JSON. It is kept in the default SharedPreferences under a per-id
 * key, and shouldIgnore combines that flag with the navigation manager's recorded user actions.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Object voor tutorial
 */
public class ItemTutorial {

    private static final String DEFAULTS_TUTORIAL_ITEM = "DefaultsTutorialItem";

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("screen")
    private EnumScreen screen;

    @Expose
    @SerializedName("element")
    private EnumTutorialElement element;

    @Expose
    @SerializedName("on_object")
    private int onObject;

    @Expose
    @SerializedName("type")
    private EnumTutorialPresentationType type;

    /**
     * Gson builds this object through its no-argument constructor, so the empty list remains when
     * the JSON lacks the key.
     */
    @Expose
    @SerializedName("trigger")
    private List<String> triggers = new ArrayList<>();

    @Expose
    @SerializedName("ignore")
    private List<String> ignores = new ArrayList<>();

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("delay")
    private String delay;

    @Expose
    @SerializedName("retry_delay")
    private String retryDelay;

    @Expose
    @SerializedName("action")
    private ItemTutorial action;

    // Returns key voor de preferences manager om object actuele status op te halen
    private String getDefaultsKey() {
        // With id "intro" the key is "DefaultsTutorialItem-intro"; steps that share an id share
        // one completion flag.
        return String.format("%s-%s", DEFAULTS_TUTORIAL_ITEM, getId());
    }

    public ItemTutorial getAction() {
        return action;
    }

    public int getDelay() {
        // The delay is parsed on each call and truncated, so "2.5" gives 2. A null delay throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        return (int)Double.parseDouble(delay);
    }

    public EnumTutorialElement getElement() {
        return element;
    }

    public String getId() {
        return id;
    }

    public List<String> getIgnores() {
        return ignores;
    }

    public String getMessage() {
        return message;
    }

    public int getRetryDelay() {
        // Unlike getDelay, this rejects decimals: "2.5" throws NumberFormatException.
        return Integer.parseInt(retryDelay);
    }

    public EnumScreen getScreen() {
        return screen;
    }

    // Lijst met triggers
    public List<String> getTriggers() {
        return triggers;
    }

    public EnumTutorialPresentationType getType() {
        return type;
    }

    // Kijkt in de Preferences Manager of het tutorial item voltooid is
    public boolean isComplete(Context context){
        // Returns false until setComplete stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(getDefaultsKey(), false);
    }

    // Gebruikt om tutorial object als (on)voltooid te markeren
    public void setComplete(Context context, boolean complete){
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(getDefaultsKey(), complete).apply();
    }

    public boolean shouldBeOnObject() {
        // Only 1 means true; 0 or any other value gives false.
        return onObject == 1;
    }

    // Method voor te bepalen als de tutorialitem genegeerd moet worden
    public boolean shouldIgnore(Context context){
        if(isComplete(context))
            return true;
        // The step is not yet complete here, so any ignore action recorded for this step's screen
        // still suppresses it.
        for(String ignore:getIgnores()){
            if(MyApp.getNavigationManager().hasUserAction(ignore, getScreen()))
                return true;
        }
        return false;
    }

    // Method voor te bepalen als Tutorialobject wordt geactiveerd bij een gebruikersactie op dit scherm
    public boolean shouldTriggerOnUserAction(String event, EnumScreen screen){
        for(String trigger:getTriggers()){
            // Needs both an exact event match and the same screen constant; an empty trigger list
            // never fires.
            if(trigger.equals(event) && screen == getScreen())
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return getId() + " - " + getScreen() + " - " + getElement();
    }
}
