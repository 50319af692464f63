/*
 * Stores one permission grant per row as role, venue and organizer ids, and answers permission
 * questions over all stored rows. The static checks call getAll anew and walk each entry's Role.
 * The Organizer, Role and Venue objects are fetched lazily from their ids on first access, and the
 * result is kept in a field.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * User Role Venue Organizer
 * Weergeeft de permissies van een gebruiker op een organisator of venue
 *
 */
public class Urvo extends BaseModel {

	/**
	 * Both permission checks build on this list of every stored entry.
	 */
	public static List<Urvo> getAll() {
		return n.c()
			.c(Urvo.class)
			.o()
			.f();
	}

	public static boolean hasPermission(String permissionName) {
		return hasPermission(permissionName, null, null);
	}

	/**
	 * A null venue or organizer argument matches any entry, and so does an entry whose own venue
	 * or organizer is null; e.g. an entry for venue A is accepted for venue A or for null, but not
	 * for venue B. Entries without a role are skipped.
	 */
	public static boolean hasPermission(String permissionName, Venue venue, Organizer organizer) {
		for (Urvo urvo : getAll()) {
			Role role = urvo.getRole();
			if (role != null)
				for (Permission permission : role.getPermissions())
					if (permission.getName().equals(permissionName) && (venue == null || urvo.getVenue() == null
							|| urvo.getVenue().equals(venue))
							&& (organizer == null || urvo.getOrganizer() == null || urvo.getOrganizer().equals(organizer)))
						return true;
		}
		return false;
	}

	/**
	 * Returns false for no entries or for any entry whose role is not named "scanner"; entries
	 * with a null role are ignored, so a list where every role is null returns true.
	 */
	public static boolean isDedicatedScanner() {
		List<Urvo> all = getAll();
		if (all.isEmpty())
			return false;
		for (Urvo urvo : all) {
			if (urvo.getRole() != null && !urvo.getRole().getName().equals("scanner"))
				return false;
		}
		return true;
	}

	private int id;

	@Expose
	@SerializedName("organizer_id")
	private int organizerId;

	/**
	 * No Gson annotations on the object fields; they are filled from their ids by the getters.
	 */
	private Organizer organizer;

	@Expose
	@SerializedName("role_id")
	private int roleId;

	private Role role;

	@Expose
	@SerializedName("venue_id")
	private int venueId;

	private Venue venue;

	public int getId() {
		return id;
	}

	/**
	 * Loads by organizerId on first call and caches; a null result from Organizer.get is fetched
	 * again on the next call.
	 */
	public Organizer getOrganizer() {
		if (organizer == null)
			organizer = Organizer.get(organizerId);
		return organizer;
	}

	public int getOrganizerId() {
		return organizerId;
	}

	/**
	 * Same lazy load as getOrganizer, keyed by roleId.
	 */
	public Role getRole() {
		if (role == null)
			role = Role.get(roleId);
		return role;
	}

	public int getRoleId() {
		return roleId;
	}

	/**
	 * Same lazy load, keyed by venueId.
	 */
	public Venue getVenue() {
		if (venue == null)
			venue = Venue.get(venueId);
		return venue;
	}

	public int getVenueId() {
		return venueId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrganizerId(int organizerId) {
		this.organizerId = organizerId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public void setVenueId(int venueId) {
		this.venueId = venueId;
	}

	@Override
	public String toString() {
		// Prints only the ids, so calling it never triggers the lazy loads.
		return "RoleID: " + roleId + "; VenueID: " + venueId + "; OrganizerID: " + organizerId;
	}
}
