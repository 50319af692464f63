// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.BaseModel: a model that stores itself through its table's ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel implements g {

    @SuppressWarnings("unchecked")
    private h<BaseModel> getModelAdapter() {
        return (h<BaseModel>) FlowManager.h(getClass());
    }

    /** Inserts the row, or updates it when a row with the same primary key exists. */
    @Override
    public void save() {
        getModelAdapter().save(this);
    }

    public void save(DatabaseWrapper databaseWrapper) {
        getModelAdapter().save(this, databaseWrapper);
    }

    public void delete() {
        getModelAdapter().delete(this);
    }

    public void delete(DatabaseWrapper databaseWrapper) {
        getModelAdapter().delete(this, databaseWrapper);
    }

    public void update() {
        getModelAdapter().update(this);
    }

    public void update(DatabaseWrapper databaseWrapper) {
        getModelAdapter().update(this, databaseWrapper);
    }

    public void insert() {
        getModelAdapter().insert(this);
    }

    public void insert(DatabaseWrapper databaseWrapper) {
        getModelAdapter().insert(this, databaseWrapper);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }
}
