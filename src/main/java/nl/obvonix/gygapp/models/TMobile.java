/*
 * Keeps mobile network data as a nested map, either filled directly from JSON or rebuilt on demand
 * from a stored JSON string. toMap and toList walk an org.json tree recursively, turning each
 * JSONObject into a HashMap and each JSONArray into an ArrayList. getMobileNetworks uses them to
 * parse jsonString when the map is missing or empty.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMobile {

	@SerializedName("mobile_networks")
	@Expose
	private Map<String, Object> mobileNetworks = new HashMap<>();
	private int id;
	private String jsonString;

	public static Map<String, Object> toMap(JSONObject object) throws JSONException {

		Map<String, Object> map = new HashMap<>();
		Iterator<String>    keysItr = object.keys();
		while (keysItr.hasNext()) {
			String key   = keysItr.next();
			Object value = object.get(key);
			// Recursion with toList covers any depth; values that are neither arrays nor objects,
			// the JSONObject.NULL marker included, are stored as they are. Example:
			// {"a":[1,{"b":2}]} becomes a -> [1, {b=2}].
			if (value instanceof JSONArray) value = toList((JSONArray) value);
			else if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			}
			map.put(key, value);
		}
		return map;
	}

	public static List<Object> toList(JSONArray array) throws JSONException {

		List<Object> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			Object value = array.get(i);
			if (value instanceof JSONArray) value = toList((JSONArray) value);
			else if (value instanceof JSONObject) value = toMap((JSONObject) value);
			list.add(value);
		}
		return list;
	}

	public int getId() {
		return id;
	}

	public String getJsonString() {
		return jsonString;
	}

	public Map<String, Object> getMobileNetworks() {
		// The parsed map replaces the field, so it is built once; when parsing fails the stack
		// trace is printed, the old null or empty map is returned, and the next call tries again.
		if ((mobileNetworks == null || mobileNetworks.isEmpty()) && jsonString != null) {
			try {
				mobileNetworks = toMap(new JSONObject(jsonString));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mobileNetworks;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJsonString(String jsonString) {
		this.jsonString = jsonString;
	}

	public void setMobileNetworks(Map<String, Object> mobileNetworks) {
		this.mobileNetworks = mobileNetworks;
	}
}
