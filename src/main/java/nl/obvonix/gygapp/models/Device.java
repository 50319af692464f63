package nl.obvonix.gygapp.models;

import com.google.gson.u.a;
import com.google.gson.u.c_2;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.b_2;

import java.util.ArrayList;

public class Device extends b_2 {

    @a
    @c_2("deleted")
    private boolean deleted;

    @a
    @c_2("id")
    private int id;

    @a
    @c_2("idfv")
    private String idfv;

    @a
    @c_2("manufacturer")
    private String manufacturer;

    @a
    @c_2("model")
    private String model;

    @a
    @c_2("name")
    private String name;

    @a
    @c_2("platform")
    private String platform;

    @a
    @c_2("user_id")
    private int userId;


    /**
     * Saves only the user's devices that exists() reports as absent, so stored rows are not
     * written again. A null device list throws NullPointerException.
     */
    public static void saveDevices(User user) {
        final ArrayList<Device> devices = new ArrayList<>();
        for (Device device : user.getDevices())
            if (!device.exists())
                devices.add(device);

        // If every device already exists, the saver is never built.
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

    @Override
    public String toString() {
        return getIdfv();
    }
}
