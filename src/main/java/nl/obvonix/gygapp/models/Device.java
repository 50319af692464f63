/*
 * Represents one device record of a user, filled by Gson from JSON keys and stored as a DBFlow
 * model in the `Device` table that Device_Adapter describes. saveDevices writes the user's devices
 * whose id has no row yet, in one batch.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

public class Device extends BaseModel {

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("idfv")
    private String idfv;

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("user_id")
    private int userId;


    /**
     * Collects only devices whose id has no row yet, since exists() counts rows with the same id;
     * devices already stored are not rewritten here, so changed fields on them are not saved by
     * this method.
     */
    public static void saveDevices(User user) {
        final ArrayList<Device> devices = new ArrayList<>();
        for (Device device : user.getDevices())
            if (!device.exists())
                devices.add(device);

        // With an empty list no saver is built, so nothing touches the database.
        if (!devices.isEmpty()) {
            com.raizlabs.android.dbflow.structure.o.j.c_2.b_2 saver = com.raizlabs.android.dbflow.structure.o.j.c_2.b(FlowManager.h(Device.class));
            saver.c(devices);
            saver.d();
        }
    }

    public int getId() {
        return this.id;
    }

    public String getIdfv() {
        return this.idfv;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public String getPlatform() {
        return this.platform;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Shows the idfv, which can be null when the JSON or the row lacked it.
     */
    @Override
    public String toString() {
        return getIdfv();
    }
}
