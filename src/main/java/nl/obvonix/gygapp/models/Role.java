/*
 * DBFlow model for a role, filled from JSON by Gson and stored in the Role table, with static
 * lookups by id and over all rows. The role stores only a list of permission ids; the Permission
 * objects are loaded on demand from those ids and cached in the permissions field. save() itself
 * chooses between insert and update.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import c.e.a.a.e.e.n;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Role extends BaseModel {

    //region fields

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Raw list of permission ids, stored as a single TEXT column through IntegerListConverter in
     * Role_Adapter.
     */
    @Expose
    @SerializedName("permission_ids")
    private List permissionIds;

    /**
     * Not exposed to Gson. It is public so Role_Adapter can reset it to null after a delete.
     */
    public List<Permission> permissions;

    //endregion


    // region Queries

    public static List<Role> getAll() {
        return n.c().c(Role.class).o()
                .f();
    }

    public static Role get(int role_id) {
        return n.c().c(Role.class)
                .p(Role_Table.id.l(role_id))
                .h();
    }

    //endregion

    // region Getters/Setters

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List getPermissionIds() {
        return permissionIds;
    }

    public void setPermissionIds(List<Integer> permissionIds) {
        this.permissionIds = permissionIds;
    }

    public List<Permission> getPermissions() {
        // An empty cached list counts as unloaded, so a role without permissions queries again on
        // every call. A non-empty cache is not refreshed when permissionIds changes.
        if (permissions == null || permissions.isEmpty()) {
            permissions = Permission.getAll(permissionIds);
        }
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    @Override
    public String toString() {
        String out = "RoleID: " + getId();
        out += "; name: " + getName();
        out += "; displayName: " + getDisplayName();
        out += "; description: " + getDescription();
        return out;
    }

    @Override
    public void save() {
        // A single exists() query picks the path: rows that are absent go through super.save(),
        // and rows that are present go through super.update().
        if (!this.exists()) {
            super.save();
        } else {
            super.update();
        }
    }

    // endregion

}
